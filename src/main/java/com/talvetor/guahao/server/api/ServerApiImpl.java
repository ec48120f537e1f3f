/*
 * Implements ServerApi over the REST client. Each public method builds a body, either through a
 * JsonRequestBuilderImpl method or through the varargs call that hands key/value pairs to
 * builder.with. It then posts the body to a named endpoint through ApiClient and gives the reply
 * to the injected JsonResponseParser, which returns the entity or throws OperationFailedException
 * for a nonzero code. Session state lives in PalmHospitalApplication: login, saveCity and
 * clearSession update it, and every request reads the token through ApiClient.getToken.
 */
package com.talvetor.guahao.server.api;

import android.app.Activity;
import android.app.Application;

import com.google.inject.Inject;
import com.talvetor.guahao.server.entity.*;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.plamHospital.entity.MedicalRecordEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ServerApiImpl implements ServerApi {

    @Inject
    private ApiClient client;
    @Inject
    private JsonRequestBuilderImpl builder;
    @Inject
    private JsonResponseParser parser;
    @Inject
    private Application application;

    private PalmHospitalApplication app() {
        return (PalmHospitalApplication) application;
    }

    /**
     * Every IOException, including timeouts and HTTP error statuses, becomes
     * OperationFailedException with a fixed user-facing message; a malformed reply still surfaces
     * as JSONException.
     */
    private JSONObject call(String name, JSONObject body) throws OperationFailedException, JSONException {
        try {
            return client.post(name, body);
        } catch (IOException e) {
            throw new OperationFailedException("网络连接失败，请检查网络设置");
        }
    }

    /**
     * A call with one JSONObject argument binds to the overload above, because Java prefers a
     * match without varargs; so call("organs") with no pairs posts a body holding only the token.
     */
    private JSONObject call(String name, Object... keyValues) throws OperationFailedException, JSONException {
        return call(name, builder.with(keyValues));
    }

    /**
     * Shared body for the search endpoints, with key naming the id field: search("deptId", "d1",
     * 1, 20, null, true) gives the token, deptId d1, pageNo 1, pageSize 20 and available true, and
     * the null keyword is left out.
     */
    private JSONObject search(String key, String id, int pageNo, int pageSize, String keyword, boolean available) {
        return builder.with(key, id, "pageNo", pageNo, "pageSize", pageSize, "keyword", keyword, "available", available);
    }

    public List<OrganEntity> listOrgans() throws OperationFailedException, JSONException {
        return parser.parseOrgans(call("organs"));
    }

    public List<SymptomEntity> listSymptoms(OrganEntity organ) throws OperationFailedException, JSONException {
        // The organ travels as a whole nested object, not just its id.
        return parser.parseSymptoms(call("symptoms", "organ", JsonEntities.write(organ)));
    }

    public DiagnoseEntity queryDiagnoseBySymptom(SymptomEntity symptom) throws OperationFailedException, JSONException {
        // The diagnose endpoint serves both the first question, keyed by symptomId, and each later
        // step, which sends the whole DiagnoseEntity under "step".
        return parser.parseDiagnose(call("diagnose", "symptomId", symptom.id));
    }

    public DiagnoseEntity saveDiagnose(DiagnoseEntity diagnose) throws OperationFailedException, JSONException {
        return parser.parseDiagnose(call("diagnose", "step", JsonEntities.write(diagnose)));
    }

    public PageResult<HospitalBriefEntity> listHospitals(int type, int offset, String latlon, int length)
            throws OperationFailedException, JSONException {
        // The current city's area name goes in the cityId field, offset in pageNo and length in
        // pageSize, so a city must already be set.
        return parser.parseHospitals(call("hospitals", builder.buildHospitalListRequest(
                getCurrentCity().getAreaName(), offset, length, latlon, type)));
    }

    public HospitalDetailEntity getHospitalDetail() throws OperationFailedException, JSONException {
        return parser.parseHospitalDetail(call("hospital"));
    }

    public ArrayList<CityEntity> loadCities(Activity activity) throws IOException, ClassNotFoundException {
        return app().loadCityList(activity);
    }

    public ReportInfoEntity getReportInfo(String userId) throws OperationFailedException, JSONException {
        return parser.parseReportInfo(call("reports"));
    }

    public ReportDetailInfoEntity getReportDetail(ReportEntity report) throws OperationFailedException, JSONException {
        return parser.parseReportDetail(call("report", "id", report.id));
    }

    public PageResult<AppointmentOrder> listAppointmentOrders(int type, int pageIdx, int pageSize)
            throws OperationFailedException, ParseException, JSONException {
        return parser.parseOrders(call("orders", builder.buildOrderListRequest(type, pageIdx, pageSize)));
    }

    public VersionInfo getVersionInfo() throws JSONException {
        try {
            // Bypasses call, so here a network failure becomes JSONException instead of
            // OperationFailedException; the body holds only the token.
            return parser.parseVersionInfo(client.post("version", builder.with()));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
    }

    public List<ShiftTable> listShiftsByDate(String doctorId, String date)
            throws OperationFailedException, ParseException, JSONException {
        return parser.parseShifts(call("shifts", "doctorId", doctorId, "date", date));
    }

    public List<ShiftTable> listShifts(String doctorId, String userID, int dateFlag, int shiftFlag)
            throws OperationFailedException, ParseException, JSONException {
        // dateFlag 1 sends today true and any other value sends false; shiftFlag maps to available
        // the same way.
        return parser.parseShifts(call("shifts", "doctorId", doctorId, "today", dateFlag == 1, "available", shiftFlag == 1));
    }

    public void submitAppointment(String userId, String contact_id, String shift_id, String symptom)
            throws OperationFailedException, JSONException {
        parser.handleSubmit(call("submitAppointment", "contactId", contact_id, "shiftId", shift_id, "symptom", symptom));
    }

    public SubmitOrderResult payOrder(OrderSubmitEntity mo) throws OperationFailedException, JSONException {
        return parser.parseOrderResult(call("payOrder", builder.buildPayActionRequest(mo)));
    }

    public SubmitOrderResult submitOrder(OrderSubmitEntity order) throws OperationFailedException, JSONException {
        return parser.parseOrderResult(call("submitOrder", builder.buildSubmitRequest(order)));
    }

    public OrderInfo getOrderInfo(String shiftId, String type) throws OperationFailedException, JSONException {
        // The four order lookups all post to orderInfo and differ only in which key carries the
        // identifier and whether a type is added.
        return parser.parseOrderInfo(call("orderInfo", "shiftId", shiftId, "type", type));
    }

    public OrderInfo getOrderById(String id) throws OperationFailedException, JSONException {
        return parser.parseOrderInfo(call("orderInfo", "shiftId", id));
    }

    public OrderInfo getOrderDetailByNo(String orderNo, String type) throws OperationFailedException, JSONException {
        return parser.parseOrderInfo(call("orderInfo", "orderNo", orderNo, "type", type));
    }

    public OrderInfo getPaymentOrder(String id) throws OperationFailedException, JSONException {
        return parser.parseOrderInfo(call("orderInfo", "orderNo", id));
    }

    public AppointmentOrder getOrderDetail(String orderId)
            throws OperationFailedException, ParseException, JSONException {
        return parser.parseAppointmentOrder(call("order", "orderNo", orderId));
    }

    public RegisterRule getRules(String scheduleToken, String orderId, String doctorId)
            throws OperationFailedException, JSONException {
        // The parser has no RegisterRule method, so the static helper checks the code and reads
        // data straight into the entity.
        return JsonResponseParserImpl.object(call("rules",
                "scheduleId", scheduleToken, "orderId", orderId, "doctorId", doctorId), RegisterRule.class);
    }

    public boolean isLoggedIn() {
        // Login state is just the presence of a local token; the server is not asked.
        return client.getToken() != null;
    }

    public String getAppKey(String channelId) throws OperationFailedException, JSONException {
        return parser.parseValue(call("appKey", "channelId", channelId));
    }

    public CityEntity getCurrentCity() {
        return app().getUserData().getCity();
    }

    public void saveCity(CityEntity city) {
        // The city is set before saveUserData so that the stored copy includes it; listHospitals
        // reads it on its next call.
        app().getUserData().setCity(city);
        app().saveUserData();
    }

    /** The server knows the user by the session token. */
    public String getUserId() {
        return client.getToken();
    }

    public String getSessionId() throws OperationFailedException, JSONException {
        return parser.parseValue(call("session"));
    }

    public void clearSession() {
        app().clearUserData();
    }

    public String login(String userName, String password) throws OperationFailedException, JSONException {
        // The token returned as data is stored and saved at once, so every later body built by
        // with carries it.
        String token = parser.parseValue(call("login", "userName", userName, "password", password));
        app().getUserData().setToken(token);
        app().saveUserData();
        return token;
    }

    public void sendSmsCode(String phone) throws OperationFailedException, JSONException {
        parser.handleNotify(call("smsCode", "phone", phone));
    }

    public void registerUser(String phone, String smsCode, String pwd) throws OperationFailedException, JSONException {
        parser.handleBind(call("register", builder.buildBindRequest(phone, smsCode, pwd)));
    }

    public void resetPassword(String phone, String smsCode, String pwd) throws OperationFailedException, JSONException {
        parser.handleReset(call("resetPassword", builder.buildBindRequest(phone, smsCode, pwd)));
    }

    public void changePassword(String oldPwd, String newPwd, String confirmPwd)
            throws OperationFailedException, JSONException {
        parser.handleReset(call("changePassword", builder.buildChgpwdRequest(oldPwd, newPwd, confirmPwd)));
    }

    public void bindAccount(String cardNo, String key) throws OperationFailedException, JSONException {
        parser.handleBind(call("bindCard", "cardNo", cardNo));
    }

    public void submitEvaluation(String orderNo, int level, String info, String userId)
            throws OperationFailedException, JSONException {
        parser.handleSubmit(call("evaluate", "orderNo", orderNo, "level", level, "info", info));
    }

    public void rateDoctor(String level, String doctorId) throws OperationFailedException, JSONException {
        parser.handleSubmit(call("rateDoctor", "level", level, "doctorId", doctorId));
    }

    public DoctorDetailEntity getDoctorDetail(String doctorId) throws OperationFailedException, JSONException {
        return parser.parseDoctorDetail(call("doctor", "doctorId", doctorId));
    }

    public List<HelpItem> listHelpItems(int type) throws JSONException, OperationFailedException {
        return parser.parseHelpItems(call("help", builder.buildHelpRequest(type)));
    }

    public PageResult<DoctorBriefEntity> searchDoctorsByCity(String hosDeptId, int pageNo, int pageSize, String city,
            boolean isYizhao) throws OperationFailedException, ParseException, JSONException {
        return parser.parseDoctors(call("doctors",
                search("deptId", hosDeptId, pageNo, pageSize, null, isYizhao).put("city", city)));
    }

    public PageResult<SearchDoctHospResEntity> searchHospDoctorList(String city, int pageNo, int pageSize,
            String searchtype, boolean isYizhao) throws OperationFailedException, JSONException {
        return parser.parseHospSearchList(call("searchHospitals",
                search("city", city, pageNo, pageSize, searchtype, isYizhao)));
    }

    public PageResult<DoctorBriefEntity> searchDoctors(String hosId, int pageNo, int pageSize, String searchtype,
            boolean isYizhao) throws OperationFailedException, ParseException, JSONException {
        return parser.parseDoctors(call("doctors", search("hospitalId", hosId, pageNo, pageSize, searchtype, isYizhao)));
    }

    public PageResult<DoctorBriefEntity> searchDoctorsByDept(String deptId, int pageNo, int pageSize, String searchtype,
            boolean isYizhao) throws OperationFailedException, ParseException, JSONException {
        // The search type is sent under "type" with no keyword, whereas searchDoctors sends it as
        // keyword.
        return parser.parseDoctors(call("doctors",
                search("deptId", deptId, pageNo, pageSize, null, isYizhao).put("type", searchtype)));
    }

    public List<SearchDoctDeptResEntity> searchDepts(String hospitalId, String wordsearch, boolean isYizhao)
            throws OperationFailedException, JSONException {
        // Department search always sends page 1 with pageSize 0.
        return parser.parseDepartments(call("searchDepts", search("hospitalId", hospitalId, 1, 0, wordsearch, isYizhao)));
    }

    public List<ContactEntity> listContacts() throws OperationFailedException, JSONException {
        return parser.parseContacts(call("contacts"));
    }

    public ContactEntity getContact(String contactId) throws OperationFailedException, JSONException {
        return parser.parseContact(call("contact", "id", contactId));
    }

    public void addContact(ContactEntity contact) throws OperationFailedException, JSONException {
        parser.handleSave(call("addContact", builder.buildAddContactRequest(contact)));
    }

    public void updateContact(ContactEntity contact, String smsCode) throws OperationFailedException, JSONException {
        parser.handleUpdate(call("updateContact", builder.buildUpdateContactRequest(contact, smsCode)));
    }

    public void deleteContact(String contactId) throws OperationFailedException, JSONException {
        parser.handleDelete(call("deleteContact", "id", contactId));
    }

    public void updateProfile(String profile, String smsCode) throws OperationFailedException, JSONException {
        // profile must be JSON text; it is parsed before any request, so malformed text throws
        // JSONException without a network call.
        parser.handleUpdate(call("updateProfile", "profile", new JSONObject(profile), "code", smsCode));
    }

    public PersonalInfo getPersonalInfo() throws OperationFailedException, JSONException {
        return parser.parsePersonalInfo(call("personalInfo"));
    }

    public void savePersonalInfo(PersonalInfo info) throws OperationFailedException, JSONException {
        parser.handleSave(call("savePersonalInfo", builder.buildPersonalInfoRequest(info)));
    }

    public PageResult<MedicalRecordEntity> listMedicalRecords() throws OperationFailedException, JSONException {
        return parser.parseMedicalRecords(call("records"));
    }

    public RecordEntity fetchDetail(RecordEntity record) throws OperationFailedException, JSONException {
        return parser.parseRecord(call("record", "entity", JsonEntities.write(record)));
    }

    public void updateOrderState(String id, int flag) throws OperationFailedException, JSONException {
        parser.handleUpdate(call("orderState", builder.buildOrderStateRequest(id, flag)));
    }

    public PayInfoEntity getPayInfo(String id, String srcType, String paytype)
            throws OperationFailedException, JSONException {
        return parser.parsePayInfo(call("payInfo", "orderNo", id, "payType", paytype));
    }

    public List<NoticeEntity> listNotices() throws OperationFailedException, JSONException {
        return parser.parseNotices(call("notices"));
    }

    public List<NoticeEntity> listMessages() throws OperationFailedException, JSONException {
        // Notices, messages and favorites share one reply shape and one parser method, and only
        // the endpoint differs.
        return parser.parseNotices(call("messages"));
    }

    public List<NoticeEntity> listFavorites() throws OperationFailedException, JSONException {
        return parser.parseNotices(call("favorites"));
    }

    public void addFavorite(String hospitalId, String doctorId, String deptId, String doctorName)
            throws OperationFailedException, JSONException {
        parser.handleSave(call("addFavorite",
                "hospitalId", hospitalId, "doctorId", doctorId, "deptId", deptId, "doctorName", doctorName));
    }

    public void removeFavorite(String c_id, String type) throws OperationFailedException, JSONException {
        parser.handleRemove(call("removeFavorite", "doctorId", c_id));
    }

    public void cancelAppointment(String orderNo) throws OperationFailedException, JSONException {
        parser.handleCancel(call("cancelOrder", "orderNo", orderNo));
    }

    public void deleteOrder(String orderNo) throws OperationFailedException, JSONException {
        parser.handleDelete(call("deleteOrder", "orderNo", orderNo));
    }

    public void resendMessage(String phone, String message) throws OperationFailedException, JSONException {
        parser.handleNotify(call("resendMessage", "phone", phone, "message", message));
    }

    public void submitFeedback(String type, String content, String contact)
            throws OperationFailedException, JSONException {
        parser.handleSubmit(call("feedback", "type", type, "content", content, "contact", contact));
    }

    public AdviceEntity queryAdvice(AdviceEntity advice, int offset, int rows) throws OperationFailedException, JSONException {
        // The advice entity supplies the three ids, while offset and rows select which of its
        // entries are returned.
        return parser.parseAdvice(call("advice", "id", advice.id, "patientId", advice.patientId,
                "hospitalId", advice.hospitalId, "offset", offset, "rows", rows));
    }

    public List<AdviceEntity> listAdvice() throws OperationFailedException, JSONException {
        // Like getRules, reads the list through the static helper because the parser has no method
        // for a list of advice.
        return JsonResponseParserImpl.list(call("adviceList"), AdviceEntity.class);
    }

    public List<PrescriptionRecordEntity> listPrescriptions(String contactId) throws OperationFailedException, JSONException {
        return parser.parsePrescriptions(call("prescriptions", "contactId", contactId));
    }

    public PrescriptionInfoEntity getPrescription(String id) throws OperationFailedException, JSONException {
        return parser.parsePrescription(call("prescription", "id", id));
    }
}
