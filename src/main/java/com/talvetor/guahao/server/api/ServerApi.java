/*
 * Declares the app's operations against the server. Going by their result types, they cover organs
 * and symptoms, hospitals, doctors and shifts, appointment orders and payments, contacts and
 * notices, prescriptions and reports, and the account. Most methods declare
 * OperationFailedException and JSONException, and add ParseException where the result holds
 * shifts, appointment orders or doctor pages. Five methods declare no exception: isLoggedIn,
 * getCurrentCity, saveCity, getUserId and clearSession. loadCities declares IOException and
 * ClassNotFoundException instead. Many methods share one parameter list, so arguments have to be
 * matched by name, because the compiler cannot tell them apart.
 */
package com.talvetor.guahao.server.api;

import android.app.Activity;

import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.DiagnoseEntity;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.DoctorDetailEntity;
import com.talvetor.guahao.server.entity.HelpItem;
import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.server.entity.NoticeEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.guahao.server.entity.PersonalInfo;
import com.talvetor.guahao.server.entity.PrescriptionInfoEntity;
import com.talvetor.guahao.server.entity.PrescriptionRecordEntity;
import com.talvetor.guahao.server.entity.RegisterRule;
import com.talvetor.guahao.server.entity.ReportDetailInfoEntity;
import com.talvetor.guahao.server.entity.ReportEntity;
import com.talvetor.guahao.server.entity.ReportInfoEntity;
import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.server.entity.SubmitOrderResult;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.guahao.server.entity.VersionInfo;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.plamHospital.entity.MedicalRecordEntity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public interface ServerApi {
	/**
	 * This method takes no argument, and the parameter types chain from it: an OrganEntity from
	 * its list is what listSymptoms takes, and a SymptomEntity from that list is what
	 * queryDiagnoseBySymptom takes.
	 */
	public List<OrganEntity> listOrgans() throws OperationFailedException,
			JSONException;

	public List<SymptomEntity> listSymptoms(OrganEntity organ)
			throws OperationFailedException, JSONException;

	public DiagnoseEntity queryDiagnoseBySymptom(SymptomEntity symptom)
			throws OperationFailedException, JSONException;

	/**
	 * The page is given as an offset and a length, not as the page number and size that the search
	 * methods take, and latlon is passed as one String.
	 */
	public com.talvetor.guahao.server.entity.PageResult<HospitalBriefEntity> listHospitals(int type, int offset,
			String latlon, int length) throws OperationFailedException,
			JSONException;

	public HospitalDetailEntity getHospitalDetail()
			throws OperationFailedException, JSONException;

	/**
	 * This is the only method that takes an Activity, and the only one that returns a concrete
	 * ArrayList rather than a List.
	 */
	public ArrayList<CityEntity> loadCities(Activity activity)
			throws IOException, ClassNotFoundException;

	public ReportInfoEntity getReportInfo(String userId)
			throws OperationFailedException, JSONException;

	public com.talvetor.guahao.server.entity.PageResult<AppointmentOrder> listAppointmentOrders(
			int type, int pageIdx, int pageSize)
			throws OperationFailedException, ParseException, JSONException;

	public VersionInfo getVersionInfo() throws JSONException;

	public List<ShiftTable> listShiftsByDate(String doctorId, String date)
			throws OperationFailedException, ParseException, JSONException;

	/**
	 * Takes two String ids and two int flags, so the ids can be swapped, and so can the flags,
	 * without a compile error.
	 */
	public List<ShiftTable> listShifts(String doctorId, String userID, int dateFlag,
			int shiftFlag) throws OperationFailedException, ParseException, JSONException;

	/**
	 * All four arguments are Strings and the result is void, so success shows only as a normal
	 * return, and swapping any two arguments still compiles.
	 */
	public void submitAppointment(String userId, String contact_id,
			String shift_id, String symptom) throws OperationFailedException, JSONException;

	/**
	 * payOrder and submitOrder share one signature, an OrderSubmitEntity in and a
	 * SubmitOrderResult out, so the compiler cannot catch a call to the other one.
	 */
	public SubmitOrderResult payOrder(OrderSubmitEntity mo)
			throws OperationFailedException, JSONException;
	
	public SubmitOrderResult submitOrder(OrderSubmitEntity order) throws OperationFailedException, JSONException;

	/**
	 * getOrderInfo, getOrderById, getOrderDetailByNo and getPaymentOrder all return OrderInfo.
	 * getOrderInfo and getOrderDetailByNo both take two Strings, and getOrderById and
	 * getPaymentOrder both take one, so within each pair the compiler treats the two as
	 * interchangeable.
	 */
	public OrderInfo getOrderInfo(String shiftId, String type)
			 throws OperationFailedException, JSONException;
	
	public OrderInfo getOrderById(String id) throws OperationFailedException, JSONException;

	public OrderInfo getOrderDetailByNo(String orderNo, String type)
			 throws OperationFailedException, JSONException;
	
	/**
	 * Unlike the OrderInfo getters, this returns an AppointmentOrder and so also declares
	 * ParseException.
	 */
	public AppointmentOrder getOrderDetail(String orderId)
			throws OperationFailedException, ParseException, JSONException;

	public boolean isLoggedIn();

	public String getAppKey(String channelId) throws OperationFailedException, JSONException;

	public CityEntity getCurrentCity();

	public void saveCity(CityEntity city);

	public String getUserId();
	
	/**
	 * Unlike getUserId, this declares OperationFailedException and JSONException.
	 */
	public String getSessionId() throws OperationFailedException, JSONException;

	/**
	 * Here the level is an int, while in rateDoctor it is a String.
	 */
	public void submitEvaluation(String orderNo, int level, String info,
			String userId) throws OperationFailedException, JSONException;

	public DoctorDetailEntity getDoctorDetail(String doctorId) 
			throws OperationFailedException, JSONException;
	
	public List<HelpItem> listHelpItems(int type) throws JSONException,
			OperationFailedException;

	/**
	 * Here the fourth String is a city, but in searchDoctors and searchDoctorsByDept, which
	 * otherwise share this parameter list, it is a search type. searchHospDoctorList takes its
	 * city first. Mixing these up still compiles.
	 */
	public com.talvetor.guahao.server.entity.PageResult<DoctorBriefEntity> searchDoctorsByCity(
			String hosDeptId, int pageNo, int pageSize, String city,
			boolean isYizhao) throws OperationFailedException, ParseException,
			JSONException;
	
	public com.talvetor.guahao.server.entity.PageResult<SearchDoctHospResEntity> searchHospDoctorList(
			String city, int pageNo, int pageSize, String searchtype,
			boolean isYizhao) throws OperationFailedException, JSONException;

	public com.talvetor.guahao.server.entity.PageResult<DoctorBriefEntity> searchDoctors(
			String hosId, int pageNo, int pageSize, String searchtype,
			boolean isYizhao) throws OperationFailedException, ParseException,
			JSONException;

	public com.talvetor.guahao.server.entity.PageResult<DoctorBriefEntity> searchDoctorsByDept(
			String deptId, int pageNo, int pageSize, String searchtype,
			boolean isYizhao) throws OperationFailedException, ParseException,
			JSONException;

	public OrderInfo getPaymentOrder(String id)
			throws OperationFailedException, JSONException;

	public List<ContactEntity> listContacts()
			throws OperationFailedException, JSONException;

	public ContactEntity getContact(String contactId)
			throws OperationFailedException, JSONException;

	public void addContact(ContactEntity contact)
			throws OperationFailedException, JSONException;

	/**
	 * The contact is picked by its id; the second argument is the SMS code that verifies its phone,
	 * or null for a plain save.
	 */
	public void updateContact(ContactEntity contact, String smsCode)
			throws OperationFailedException, JSONException;

	/**
	 * Takes no page arguments, but the result still comes back as a PageResult.
	 */
	public com.talvetor.guahao.server.entity.PageResult<MedicalRecordEntity> listMedicalRecords()
			throws OperationFailedException, JSONException;

	/**
	 * Takes and returns the same guahao RecordEntity type, written with its full name in both
	 * places.
	 */
	public com.talvetor.guahao.server.entity.RecordEntity fetchDetail(com.talvetor.guahao.server.entity.RecordEntity record)
			throws OperationFailedException, JSONException;

	public void updateOrderState(String id, int flag)
			throws OperationFailedException, JSONException;

	/**
	 * Takes three Strings with paytype last, as in JsonRequestBuilder.buildPayinfoRequest.
	 */
	public com.talvetor.guahao.server.entity.PayInfoEntity getPayInfo(
			String id, String srcType, String paytype)
			throws OperationFailedException, JSONException;

	/**
	 * listNotices, listFavorites and listMessages all take no argument and return a List of
	 * NoticeEntity, so favorites and messages come back as the same entity type as notices.
	 */
	public List<NoticeEntity> listNotices()
			throws OperationFailedException, JSONException;

	public List<NoticeEntity> listFavorites()
			throws OperationFailedException, JSONException;
	
	/**
	 * Takes an id and a type, while addFavorite takes four separate Strings, so the two methods do
	 * not mirror each other's arguments.
	 */
	public void removeFavorite(String c_id,String type)
			throws OperationFailedException, JSONException;

	/**
	 * cancelAppointment and deleteOrder both take an order number, and both have the
	 * same signature, so a call to the wrong one compiles.
	 */
	public void cancelAppointment(String orderNo)
			throws OperationFailedException, JSONException;

	public void deleteOrder(String orderNo)
			throws OperationFailedException, JSONException;

	public void clearSession();

	/**
	 * Takes the whole profile as a single String alongside an SMS code, while savePersonalInfo
	 * takes a PersonalInfo.
	 */
	public void updateProfile(String profile, String smsCode)
			throws OperationFailedException, JSONException;

	public PersonalInfo getPersonalInfo()
			throws OperationFailedException, JSONException;

	public void savePersonalInfo(PersonalInfo info)
			throws OperationFailedException, JSONException;

	/**
	 * Takes three Strings in the order old, new, confirming, and swapping any two still compiles.
	 */
	public void changePassword(String oldPwd,
			String newPwd, String confirmPwd)
			throws OperationFailedException, JSONException;

	/**
	 * Both arguments are Strings, the level included, so the compiler does not check their order.
	 */
	public void rateDoctor(String level, String doctorId)
			throws OperationFailedException, JSONException;

	public void bindAccount(String cardNo, String key)
			throws OperationFailedException, JSONException;

	/**
	 * registerUser and resetPassword share one signature (phone, SMS code, password), so a call to
	 * the wrong one compiles.
	 */
	public void registerUser(String phone, String smsCode, String pwd)
			throws OperationFailedException, JSONException;

	public void resetPassword(String phone, String smsCode, String pwd)
			throws OperationFailedException, JSONException;

	/**
	 * Takes an AdviceEntity with an offset and a row count, and returns an AdviceEntity, the type
	 * that parseAdvice gives.
	 */
	public AdviceEntity queryAdvice(AdviceEntity advice, int offset,
			int rows) throws OperationFailedException, JSONException;
	
	public List<NoticeEntity> listMessages()
			throws OperationFailedException, JSONException;

	/** The consultations of the account's contacts, without their replies. */
	public List<AdviceEntity> listAdvice() throws OperationFailedException, JSONException;

	public List<PrescriptionRecordEntity> listPrescriptions(String contactId)
			throws OperationFailedException, JSONException;

	public PrescriptionInfoEntity getPrescription(String id)
			throws OperationFailedException, JSONException;

	/**
	 * Takes a ReportEntity and returns the ReportDetailInfoEntity type that parseReportDetail
	 * gives.
	 */
	public ReportDetailInfoEntity getReportDetail(ReportEntity report)
			throws OperationFailedException, JSONException;

	/**
	 * Returns a DiagnoseEntity, the same type that queryDiagnoseBySymptom returns.
	 */
	public DiagnoseEntity saveDiagnose(DiagnoseEntity diagnose)
			throws OperationFailedException, JSONException;

	public List<SearchDoctDeptResEntity> searchDepts(String hospitalId,
			String wordsearch, boolean isYizhao)
			throws OperationFailedException, JSONException;

	/** Keeps the returned token in the application's user data. */
	public String login(String userName, String password)
			throws OperationFailedException, JSONException;

	/** The server sends an SMS code to the phone (sign-up, password reset, phone checks). */
	public void sendSmsCode(String phone)
			throws OperationFailedException, JSONException;

	public void resendMessage(String phone, String message)
			throws OperationFailedException, JSONException;

	public void deleteContact(String contactId)
			throws OperationFailedException, JSONException;

	/**
	 * The three ids are all Strings, so only their names keep them in order.
	 */
	public RegisterRule getRules(String scheduleToken, String orderId, String doctorId)
			throws OperationFailedException, JSONException;

	/**
	 * All four arguments are Strings, so swapping any two still compiles.
	 */
	public void addFavorite(String hospitalId, String doctorId, String deptId, String doctorName)
			throws OperationFailedException, JSONException;

	/**
	 * type, content and contact are all Strings, so the compiler does not check their order.
	 */
	public void submitFeedback(String type, String content, String contact)
			throws OperationFailedException, JSONException;
}
