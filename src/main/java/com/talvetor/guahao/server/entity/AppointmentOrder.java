/*
 * Holds one appointment order: its fee and status, the hospital and department, the doctor and
 * patient, and the clinic date, time, place and queue number. Every field is private and has only
 * a getter, with no setters or constructor, so values can only be filled by Java deserialization
 * or by reflection. getDept and getName are aliases that return the same fields as
 * getDepartmentName and getDoctorName. Time values come in two forms: takeTime and clinicDate are
 * Date, while time and clinicTime are kept as text.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.Date;

public class AppointmentOrder implements Serializable {
    private String orderNo;
    private double fee;
    private Date takeTime;
    private String clinicTime;
    private String status;
    private String time;
    private String hospital;
    private String departmentName;
    private String takePeople;
    private String avatar;
    private String academicTitle;
    private String techTitle;
    private String doctorName;
    private String patientName;
    private String cardNo;
    private Date clinicDate;
    private String clinicType;
    private String queueNo;
    private String clinicAddress;
    private String hospitalSerialNo;
    private String payMethod;

    public String getOrderNo() {
        return orderNo;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Returns the stored Date instance itself, not a copy.
     */
    public Date getTakeTime() {
        return takeTime;
    }

    public String getClinicTime() {
        return clinicTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Alias of getDepartmentName, so this class offers the same getDept accessor that
     * DoctorBriefEntity has.
     */
    public String getDept() {
        return getDepartmentName();
    }

    public String getTakePeople() {
        return takePeople;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAcademicTitle() {
        return academicTitle;
    }

    public String getTechTitle() {
        return techTitle;
    }

    public String getDoctorName() {
        return doctorName;
    }

    /**
     * Returns the doctor's name, not the patient's, and matches DoctorBriefEntity.getName.
     */
    public String getName() {
        return getDoctorName();
    }

    public String getPatientName() {
        return patientName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Date getClinicDate() {
        return clinicDate;
    }

    public String getClinicType() {
        return clinicType;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    public String getHospitalSerialNo() {
        return hospitalSerialNo;
    }

    public String getPayMethod() {
        return payMethod;
    }
}
