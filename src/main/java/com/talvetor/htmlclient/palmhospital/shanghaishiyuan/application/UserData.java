/*
 * Serializable record of the user's token, patient name, city, chosen hospital and card number.
 * The application writes the whole object to a file and reads it back. Because of that, the city
 * and hospital types must be serializable too, or the save fails.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application;

import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;

import java.io.Serializable;

public class UserData implements Serializable {

	/**
	 * Files saved earlier keep loading after compatible class changes because this value stays the
	 * same. Changing it makes older files fail to read, which falls back to a fresh default
	 * profile.
	 */
	private static final long serialVersionUID = -2049828529494814445L;

	private String token;
	private String patientName;
	private CityEntity city;
	private HospitalDetailEntity hospital;
	private String cardNo;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public CityEntity getCity() {
		return city;
	}
	public void setCity(CityEntity city) {
		this.city = city;
	}
	public void setHospital(HospitalDetailEntity hospital) {
		this.hospital = hospital;
	}
	public HospitalDetailEntity getHospital() {
		return hospital;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
