/*
 * Builds the JSON request bodies for the REST calls. Every body comes from with, which starts with
 * the session token from ApiClient and then adds the given key/value pairs, so each build method
 * only names its fields. Requests that carry an entity nest the output of JsonEntities.write under
 * "entity". ServerApiImpl also calls with directly for bodies that have no build method here.
 */
package com.talvetor.guahao.server.api;

import com.google.inject.Inject;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.PersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestBuilderImpl implements JsonRequestBuilder {

    @Inject
    private ApiClient client;

    /**
     * Both the base and the clear request carry nothing but the token.
     */
    public JSONObject buildBaseRequest() {
        return with();
    }

    public JSONObject buildClearRequest() {
        return with();
    }

    /**
     * Arguments alternate key and value: with("pageNo", 2, "pageSize", 20) gives the token plus
     * pageNo 2 and pageSize 20. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException.
     */
    JSONObject with(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // With no token yet, put with null removes the key, so the body simply lacks "token".
            json.put("token", client.getToken());
            for (int i = 0; i < keyValues.length; i += 2) {
                // Values may be strings, boxed numbers, booleans or JSONObject; a null value
                // leaves its key out, and a repeated key overwrites the earlier value.
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // Failures such as a null key or a NaN double surface as an unchecked
            // IllegalArgumentException rather than JSONException.
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public JSONObject buildHelpRequest(int type) {
        return with("type", type);
    }

    public JSONObject buildPageRequest(int pageNo, int pageSize) {
        return with("pageNo", pageNo, "pageSize", pageSize);
    }

    public JSONObject buildOrderListRequest(int type, int pageNo, int pageSize) {
        return with("type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public JSONObject buildAddContactRequest(ContactEntity contact) throws JSONException {
        // The contact is serialized field by field, so its field names become the keys inside
        // "entity".
        return with("entity", JsonEntities.write(contact));
    }

    public JSONObject buildUpdateContactRequest(ContactEntity contact, String smsCode) throws JSONException {
        // Nested like an add request, with the SMS code next to the entity under "code".
        return with("entity", JsonEntities.write(contact), "code", smsCode);
    }

    public JSONObject buildPersonalInfoRequest(PersonalInfo info) throws JSONException {
        return with("entity", JsonEntities.write(info));
    }

    public JSONObject buildHosDepartRequest(String hId) {
        return with("hId", hId);
    }

    public JSONObject buildShiftRequest(String hId, String date) {
        return with("hId", hId, "date", date);
    }

    public JSONObject buildDoctorInfoRequest(String hId) {
        return with("hId", hId);
    }

    public JSONObject buildEvaluationRequest(String id, int starLevel, String evaInfo, String key) {
        return with("id", id, "starLevel", starLevel, "evaInfo", evaInfo, "key", key);
    }

    public JSONObject buildReportRequest(String id, String key) {
        return with("id", id, "key", key);
    }

    public JSONObject buildInitRequest(String key) {
        return with("key", key);
    }

    public JSONObject buildHospitalSearchRequest(String deptId, String name, int pageNo, int pageSize) {
        return with("deptId", deptId, "name", name, "pageNo", pageNo, "pageSize", pageSize);
    }

    public JSONObject buildDoctorListRequest(String hId, int pageNo, int pageSize) {
        return with("hId", hId, "pageNo", pageNo, "pageSize", pageSize);
    }

    public JSONObject buildInfoRequest(String id) {
        return with("id", id);
    }

    public JSONObject buildPaylistRequest(String id) {
        return with("id", id);
    }

    public JSONObject buildOrdersRequest(String key, String type) {
        return with("key", key, "type", type);
    }

    public JSONObject buildPayActionRequest(OrderSubmitEntity mo) throws JSONException {
        // Payment and submission share the OrderSubmitEntity layout; ServerApiImpl posts them to
        // payOrder and submitOrder respectively.
        return with("entity", JsonEntities.write(mo));
    }

    public JSONObject buildSubmitRequest(OrderSubmitEntity order) throws JSONException {
        return with("entity", JsonEntities.write(order));
    }

    public JSONObject buildOrderStateRequest(String id, int flag) {
        return with("id", id, "flag", flag);
    }

    public JSONObject buildRecordPageRequest(String id, int pageNo) {
        return with("id", id, "pageNo", pageNo);
    }

    public JSONObject buildHospitalListRequest(String cityId, int pageNo, int pageSize, String latlon, int type) {
        return with("cityId", cityId, "pageNo", pageNo, "pageSize", pageSize, "latlon", latlon, "type", type);
    }

    public JSONObject buildDoctorSearchRequest(String id, int pageNo, int pageSize, String searchType, boolean isYizhao) {
        return with("id", id, "pageNo", pageNo, "pageSize", pageSize, "searchType", searchType, "isYizhao", isYizhao);
    }

    public JSONObject buildHospSearchRequest(String id, int pageNo, int pageSize, String searchType, boolean isYizhao) {
        return with("id", id, "pageNo", pageNo, "pageSize", pageSize, "searchType", searchType, "isYizhao", isYizhao);
    }

    public JSONObject buildDeptSearchRequest(String hosDeptId, String wordsearch, boolean isYizhao) {
        return with("hosDeptId", hosDeptId, "wordsearch", wordsearch, "isYizhao", isYizhao);
    }

    public JSONObject buildUpdateRequest(String orderId, String payInfo, String key) {
        return with("orderId", orderId, "payInfo", payInfo, "key", key);
    }

    public JSONObject buildUnbindRequest(String insCardId, String key) {
        return with("insCardId", insCardId, "key", key);
    }

    public JSONObject buildPayinfoRequest(String orderId, String hospitalId, String paytype) {
        return with("orderId", orderId, "hospitalId", hospitalId, "paytype", paytype);
    }

    public JSONObject buildFetchRequest(String id, String name) {
        return with("id", id, "name", name);
    }

    public JSONObject buildContactInfoRequest(String cId) {
        return with("cId", cId);
    }

    public JSONObject buildContactRequest(String info) {
        return with("info", info);
    }

    public JSONObject buildUserRequest(String info) {
        return with("info", info);
    }

    public JSONObject buildNoticeRequest(String ticket) {
        return with("ticket", ticket);
    }

    public JSONObject buildAcquireRequest(String type, String pageNo) {
        return with("type", type, "pageNo", pageNo);
    }

    public JSONObject buildLogoutRequest(String userId) {
        return with("userId", userId);
    }

    public JSONObject buildChgpwdRequest(String originalPwd, String newPwd, String veriPwd) {
        // All three values are sent as given; nothing here compares newPwd with veriPwd.
        return with("originalPwd", originalPwd, "newPwd", newPwd, "veriPwd", veriPwd);
    }

    public JSONObject buildRefreshRequest(String userId, String proFlag) {
        return with("userId", userId, "proFlag", proFlag);
    }

    public JSONObject buildBindRequest(String userName, String smsCode, String psw) {
        // ServerApiImpl uses this layout for both registration and password reset, with the phone
        // number in userName.
        return with("userName", userName, "smsCode", smsCode, "psw", psw);
    }

    public JSONObject buildSyncRequest(String userId, String sendtime) {
        return with("userId", userId, "sendtime", sendtime);
    }

    public JSONObject buildSubmitAppointmentRequest(String did, String distance, String key, String cId) {
        return with("did", did, "distance", distance, "key", key, "cId", cId);
    }
}
