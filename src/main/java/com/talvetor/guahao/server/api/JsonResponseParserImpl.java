/*
 * Turns server replies into entities. Every reply is an envelope with an integer code, an optional
 * message and a data member, and check rejects any nonzero code. After that, object, list and page
 * read data as one entity, as an array of entities, or as an array under data.list. The handle
 * methods only check, while the parse methods also convert through JsonEntities. ServerApiImpl
 * calls the static object and list helpers directly for types that have no parser method.
 */
package com.talvetor.guahao.server.api;

import com.talvetor.guahao.server.entity.*;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.plamHospital.entity.MedicalRecordEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParserImpl implements JsonResponseParser {

    /**
     * Code 0 means success. Any other code throws OperationFailedException with the server
     * message, or with an empty string when message is absent; a missing code throws JSONException
     * from getInt.
     */
    static JSONObject check(JSONObject json) throws OperationFailedException, JSONException {
        if (json.getInt("code") != 0) {
            throw new OperationFailedException(json.optString("message"));
        }
        return json;
    }

    static <T> T object(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        // data must be a JSON object; an array or a missing data member throws JSONException even
        // after the code check passed.
        return JsonEntities.read(check(json).getJSONObject("data"), type);
    }

    static <T> List<T> list(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        // data must be an array; an empty array gives an empty list.
        return JsonEntities.readList(check(json).getJSONArray("data"), type);
    }

    private static <T> PageResult<T> page(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        // Paged replies nest the items one level down, as in {"code":0,"data":{"list":[...]}}; no
        // other member of data is read.
        return new PageResult<T>(JsonEntities.readList(check(json).getJSONObject("data").getJSONArray("list"), type));
    }

    /**
     * Acknowledgement-only replies: returning normally means success, and nothing is extracted.
     */
    public void handleAck(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public List<OrganEntity> parseOrgans(JSONObject json) throws OperationFailedException, JSONException {
        // Organs, symptoms and shifts all arrive as a plain array in data, with no paging wrapper.
        return list(json, OrganEntity.class);
    }

    public List<SymptomEntity> parseSymptoms(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, SymptomEntity.class);
    }

    public List<ShiftTable> parseShifts(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, ShiftTable.class);
    }

    public void handleSave(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleCancel(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public PageResult<HospitalBriefEntity> parseHospitals(JSONObject data) throws OperationFailedException, JSONException {
        // Hospitals, doctors, orders, search hits and medical records use the paged form with the
        // items under data.list.
        return page(data, HospitalBriefEntity.class);
    }

    public List<ContactEntity> parseContacts(JSONObject data) throws OperationFailedException, JSONException {
        return list(data, ContactEntity.class);
    }

    public List<NoticeEntity> parseNotices(JSONObject data) throws OperationFailedException, JSONException {
        return list(data, NoticeEntity.class);
    }

    public void handleUpdate(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleDelete(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public ContactEntity parseContact(JSONObject data) throws OperationFailedException, JSONException {
        // Single-entity replies carry the object itself as data.
        return object(data, ContactEntity.class);
    }

    public PersonalInfo parsePersonalInfo(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, PersonalInfo.class);
    }

    public void handleNotify(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleBind(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleLogout(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public AdviceEntity parseAdvice(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, AdviceEntity.class);
    }

    public void handleReset(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleClear(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public OrderInfo parseOrderInfo(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, OrderInfo.class);
    }

    public List<PrescriptionRecordEntity> parsePrescriptions(JSONObject data) throws OperationFailedException, JSONException {
        return list(data, PrescriptionRecordEntity.class);
    }

    public HospitalDetailEntity parseHospitalDetail(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, HospitalDetailEntity.class);
    }

    public DoctorDetailEntity parseDoctorDetail(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, DoctorDetailEntity.class);
    }

    public PrescriptionInfoEntity parsePrescription(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, PrescriptionInfoEntity.class);
    }

    public ReportDetailInfoEntity parseReportDetail(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, ReportDetailInfoEntity.class);
    }

    public DiagnoseEntity parseDiagnose(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, DiagnoseEntity.class);
    }

    public List<SearchDoctDeptResEntity> parseDepartments(JSONObject data) throws OperationFailedException, JSONException {
        return list(data, SearchDoctDeptResEntity.class);
    }

    public PageResult<MedicalRecordEntity> parseMedicalRecords(JSONObject data) throws OperationFailedException, JSONException {
        return page(data, MedicalRecordEntity.class);
    }

    public ReportInfoEntity parseReportInfo(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, ReportInfoEntity.class);
    }

    public String parseMessage(JSONObject data) throws OperationFailedException, JSONException {
        // The text comes from the envelope's message member, not from data; an absent message
        // gives an empty string.
        check(data);
        return data.optString("message");
    }

    public AppointmentOrder parseAppointmentOrder(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, AppointmentOrder.class);
    }

    public void handleSubmit(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public PayInfoEntity parsePayInfo(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, PayInfoEntity.class);
    }

    public List<HelpItem> parseHelpItems(JSONObject data) throws OperationFailedException, JSONException {
        return list(data, HelpItem.class);
    }

    public void handleSync(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public RecordEntity parseRecord(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, RecordEntity.class);
    }

    public void handleRemove(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    public void handleRefresh(JSONObject json) throws OperationFailedException, JSONException {
        check(json);
    }

    /**
     * Does not call check, so the code member is not examined; a reply without a data object fails
     * with JSONException.
     */
    public VersionInfo parseVersionInfo(JSONObject json) throws JSONException {
        return JsonEntities.read(json.getJSONObject("data"), VersionInfo.class);
    }

    public PageResult<DoctorBriefEntity> parseDoctors(JSONObject data) throws OperationFailedException, JSONException {
        return page(data, DoctorBriefEntity.class);
    }

    public String parseValue(JSONObject data) throws OperationFailedException, JSONException {
        // For replies whose data is a single value such as a token or key; getString returns any
        // non-null value as text and throws when data is missing.
        return check(data).getString("data");
    }

    public SubmitOrderResult parseOrderResult(JSONObject data) throws OperationFailedException, JSONException {
        return object(data, SubmitOrderResult.class);
    }

    public PageResult<AppointmentOrder> parseOrders(JSONObject data) throws OperationFailedException, JSONException {
        return page(data, AppointmentOrder.class);
    }

    public PageResult<SearchDoctHospResEntity> parseHospSearchList(JSONObject data) throws OperationFailedException, JSONException {
        return page(data, SearchDoctHospResEntity.class);
    }
}
