/*
 * Declares how server replies, held as JSONObject, are either checked for failure or turned into
 * app entities. The handle methods return nothing, so a normal return is their only sign of
 * success. The parse methods return a single entity, a List, or a PageResult. Every method except
 * parseVersionInfo declares OperationFailedException. The four methods that read shifts,
 * appointment orders or doctor pages also declare java.text.ParseException, and so do the
 * ServerApi methods that return those same types.
 */
package com.talvetor.guahao.server.api;

import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.DiagnoseEntity;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.DoctorDetailEntity;
import com.talvetor.guahao.server.entity.HelpItem;
import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.server.entity.NoticeEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.guahao.server.entity.PayInfoEntity;
import com.talvetor.guahao.server.entity.PersonalInfo;
import com.talvetor.guahao.server.entity.PrescriptionInfoEntity;
import com.talvetor.guahao.server.entity.PrescriptionRecordEntity;
import com.talvetor.guahao.server.entity.RecordEntity;
import com.talvetor.guahao.server.entity.ReportDetailInfoEntity;
import com.talvetor.guahao.server.entity.ReportInfoEntity;
import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.server.entity.SubmitOrderResult;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.guahao.server.entity.VersionInfo;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.plamHospital.entity.MedicalRecordEntity;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser {

	/**
	 * Like every void handle method here, its only outcomes are a normal return or one of the
	 * declared exceptions.
	 */
	public void handleAck(JSONObject json) throws OperationFailedException,
			JSONException;

	public List<OrganEntity> parseOrgans(JSONObject json)
			throws OperationFailedException, JSONException;

	public List<SymptomEntity> parseSymptoms(JSONObject json)
			throws OperationFailedException, JSONException;

	/**
	 * Declares java.text.ParseException alongside JSONException, so callers handle a failed text
	 * parse as a separate case from malformed JSON.
	 */
	public List<ShiftTable> parseShifts(JSONObject json)
			throws OperationFailedException, ParseException, JSONException;

	public void handleSave(JSONObject json)
			throws OperationFailedException, JSONException;

	public void handleCancel(JSONObject json)
			throws OperationFailedException, JSONException;
	
	/**
	 * Returns the shared PageResult wrapper, written with its full name because it is not
	 * imported. parseMedicalRecords, parseDoctors, parseOrders and parseHospSearchList return the
	 * same wrapper.
	 */
	public com.talvetor.guahao.server.entity.PageResult<HospitalBriefEntity> parseHospitals(JSONObject data)
			throws OperationFailedException, JSONException;

	public List<ContactEntity> parseContacts(JSONObject data)
			throws OperationFailedException, JSONException;

	public List<NoticeEntity> parseNotices(JSONObject data)
			throws OperationFailedException, JSONException;

	public void handleUpdate(JSONObject json)
			throws OperationFailedException, JSONException;

	public void handleDelete(JSONObject json)
			throws OperationFailedException, JSONException;

	/**
	 * The single-contact counterpart of parseContacts; both give ContactEntity, the type that
	 * ServerApi.getContact returns.
	 */
	public ContactEntity parseContact(JSONObject data)
			throws OperationFailedException, JSONException;

	public PersonalInfo parsePersonalInfo(JSONObject data)
			throws OperationFailedException, JSONException;

	public void handleNotify(JSONObject json)
			throws OperationFailedException, JSONException;

	public void handleBind(JSONObject json)
			throws OperationFailedException, JSONException;
	
	public void handleLogout(JSONObject json)
	throws OperationFailedException, JSONException;

	public AdviceEntity parseAdvice(JSONObject data)
			throws OperationFailedException, JSONException;

	public void handleReset(JSONObject json)
			throws OperationFailedException, JSONException;

	public void handleClear(JSONObject json)
			throws OperationFailedException, JSONException;

	public OrderInfo parseOrderInfo(JSONObject data)
			throws OperationFailedException, JSONException;

	public List<PrescriptionRecordEntity> parsePrescriptions(JSONObject data)
			throws OperationFailedException, JSONException;

	public HospitalDetailEntity parseHospitalDetail(JSONObject data)
			throws OperationFailedException, JSONException;

	public DoctorDetailEntity parseDoctorDetail(JSONObject data)
			throws OperationFailedException, JSONException;

	public PrescriptionInfoEntity parsePrescription(JSONObject data)
			throws OperationFailedException, JSONException;

	public ReportDetailInfoEntity parseReportDetail(JSONObject data)
			throws OperationFailedException, JSONException;

	public DiagnoseEntity parseDiagnose(JSONObject data)
			throws OperationFailedException, JSONException;
	
	/**
	 * The element type matches ServerApi.searchDepts, which returns a List of
	 * SearchDoctDeptResEntity.
	 */
	public List <SearchDoctDeptResEntity> parseDepartments(JSONObject data)
			throws OperationFailedException, JSONException;

	/**
	 * MedicalRecordEntity comes from the plamHospital entity package, not the guahao entity
	 * package that the other results use.
	 */
	public com.talvetor.guahao.server.entity.PageResult<MedicalRecordEntity> parseMedicalRecords(JSONObject data)
			throws OperationFailedException, JSONException;

	public ReportInfoEntity parseReportInfo(JSONObject data)
			throws OperationFailedException, JSONException;

	/**
	 * parseMessage and parseValue share one signature, a JSONObject in and a String out, so
	 * calling one in place of the other compiles.
	 */
	public String parseMessage(JSONObject data)
			throws OperationFailedException, JSONException;

	/**
	 * Returns one AppointmentOrder, the type ServerApi.getOrderDetail returns, and declares the
	 * same ParseException as that method.
	 */
	public AppointmentOrder parseAppointmentOrder(JSONObject data)
			throws OperationFailedException, ParseException, JSONException;

	public void handleSubmit(JSONObject json)
			throws OperationFailedException, JSONException;

	/**
	 * Gives the PayInfoEntity type that ServerApi.getPayInfo returns.
	 */
	public PayInfoEntity parsePayInfo(JSONObject data)
			throws OperationFailedException, JSONException;

	public List<HelpItem> parseHelpItems(JSONObject data)
			throws OperationFailedException, JSONException;

	public void handleSync(JSONObject json)
			throws OperationFailedException, JSONException;

	/**
	 * Gives the same guahao RecordEntity type that ServerApi.fetchDetail takes and returns.
	 */
	public RecordEntity parseRecord(JSONObject data)
			throws OperationFailedException, JSONException;

	public void handleRemove(JSONObject json)
			throws OperationFailedException, JSONException;

	public void handleRefresh(JSONObject json)
			throws OperationFailedException, JSONException;

	/**
	 * This is the only method here without OperationFailedException, matching
	 * ServerApi.getVersionInfo, which declares JSONException alone.
	 */
	public VersionInfo parseVersionInfo(JSONObject json)
			throws JSONException;

	public com.talvetor.guahao.server.entity.PageResult<DoctorBriefEntity> parseDoctors(JSONObject data)
			throws OperationFailedException, ParseException, JSONException;

	public String parseValue(JSONObject data)
			throws OperationFailedException, JSONException;

	public com.talvetor.guahao.server.entity.PageResult<AppointmentOrder> parseOrders(
			JSONObject data) throws OperationFailedException, ParseException,
			JSONException;

	/**
	 * Gives the SubmitOrderResult type that ServerApi.payOrder and submitOrder both return.
	 */
	public SubmitOrderResult parseOrderResult(JSONObject data)
			throws OperationFailedException, JSONException;
	
	/**
	 * Unlike parseDoctors and parseOrders, this declares no ParseException. The same holds for
	 * ServerApi.searchHospDoctorList, which returns this PageResult type.
	 */
	public com.talvetor.guahao.server.entity.PageResult<SearchDoctHospResEntity> parseHospSearchList(
			JSONObject data) throws OperationFailedException, JSONException;

}
