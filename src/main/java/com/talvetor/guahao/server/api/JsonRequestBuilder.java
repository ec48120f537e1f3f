/*
 * Declares the builders of the JSON request bodies for the server. Each method turns plain values,
 * or a ContactEntity, OrderSubmitEntity or PersonalInfo, into a JSONObject. Several parameter
 * lists line up with a ServerApi method that has the same types in the same order, such as
 * buildChgpwdRequest with changePassword and buildOrderStateRequest with updateOrderState. Reading
 * the replies is declared separately, in JsonResponseParser.
 */
package com.talvetor.guahao.server.api;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.PersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonRequestBuilder {

	/**
	 * This and buildClearRequest are the only two builders that take no argument and declare no
	 * JSONException.
	 */
	public JSONObject buildBaseRequest();

	public JSONObject buildHelpRequest(int type) throws JSONException;

	/**
	 * Pages are given as pageNo and pageSize ints. ServerApi names the same pair pageIdx/pageSize
	 * in listAppointmentOrders.
	 */
	public JSONObject buildPageRequest(int pageNo, int pageSize)
			throws JSONException;

	/**
	 * Here type comes before the page pair, the same order as in listAppointmentOrders.
	 */
	public JSONObject buildOrderListRequest(int type, int pageNo, int pageSize)
			throws JSONException;

	public JSONObject buildAddContactRequest(ContactEntity contact)
			throws JSONException;

	/**
	 * Takes the same argument pair as ServerApi.updateContact, whose comment gives the role of the
	 * SMS code.
	 */
	public JSONObject buildUpdateContactRequest(ContactEntity contact, String smsCode)
			throws JSONException;

	public JSONObject buildPersonalInfoRequest(PersonalInfo info)
			throws JSONException;

	public JSONObject buildHosDepartRequest(String hId) throws JSONException;

	public JSONObject buildShiftRequest(String hId, String date)
			throws JSONException;

	public JSONObject buildDoctorInfoRequest(String hId) throws JSONException;

	public JSONObject buildEvaluationRequest(String id, int starLevel,
			String evaInfo, String key) throws JSONException;

	public JSONObject buildReportRequest(String id, String key)
			throws JSONException;

	public JSONObject buildInitRequest(String key) throws JSONException;

	public JSONObject buildHospitalSearchRequest(String deptId, String name,
			int pageNo, int pageSize) throws JSONException;

	public JSONObject buildDoctorListRequest(String hId, int pageNo, int pageSize)
			throws JSONException;

	public JSONObject buildInfoRequest(String id) throws JSONException;

	public JSONObject buildPaylistRequest(String id) throws JSONException;

	public JSONObject buildOrdersRequest(String key, String type)
			throws JSONException;

	public JSONObject buildPayActionRequest(OrderSubmitEntity mo)
			throws JSONException;

	public JSONObject buildSubmitRequest(OrderSubmitEntity order)
			throws JSONException;

	public JSONObject buildOrderStateRequest(String id, int flag)
			throws JSONException;

	/**
	 * Takes only a page number and no page size, unlike the other paged builders.
	 */
	public JSONObject buildRecordPageRequest(String id, int pageNo)
			throws JSONException;

	/**
	 * Here type is the last argument, while ServerApi.listHospitals takes its int type first and
	 * has no city argument, so the order of arguments does not carry over between the two.
	 */
	public JSONObject buildHospitalListRequest(String cityId, int pageNo,
			int pageSize, String latlon, int type) throws JSONException;

	/**
	 * buildDoctorSearchRequest and buildHospSearchRequest share one parameter list (String, int,
	 * int, String, boolean), so arguments meant for one still compile when passed to the other.
	 */
	public JSONObject buildDoctorSearchRequest(String id, int pageNo,
			int pageSize, String searchType, boolean isYizhao)
			throws JSONException;

	public JSONObject buildHospSearchRequest(String id, int pageNo,
			int pageSize, String searchType, boolean isYizhao)
			throws JSONException;

	public JSONObject buildDeptSearchRequest(String hosDeptId,
			String wordsearch, boolean isYizhao) throws JSONException;

	public JSONObject buildUpdateRequest(String orderId, String payInfo, String key)
			throws JSONException;

	public JSONObject buildUnbindRequest(String insCardId, String key)
			throws JSONException;

	public JSONObject buildPayinfoRequest(String orderId, String hospitalId,
			String paytype) throws JSONException;

	public JSONObject buildFetchRequest(String id, String name)
			throws JSONException;

	public JSONObject buildContactInfoRequest(String cId) throws JSONException;

	public JSONObject buildContactRequest(String info) throws JSONException;

	public JSONObject buildUserRequest(String info) throws JSONException;
	
	/**
	 * Like buildBaseRequest, it takes nothing and declares no exception.
	 */
	public JSONObject buildClearRequest();

	public JSONObject buildNoticeRequest(String ticket) throws JSONException;

	/**
	 * Unlike the other paged builders, this one takes pageNo as a String, so an int page counter
	 * has to be turned into text before the call.
	 */
	public JSONObject buildAcquireRequest(String type, String pageNo)
			throws JSONException;

	public JSONObject buildLogoutRequest(String userId) throws JSONException;

	/**
	 * The three Strings come in the same order as the old, new and confirming passwords of
	 * ServerApi.changePassword, and swapping any two still compiles.
	 */
	public JSONObject buildChgpwdRequest(String originalPwd, String newPwd,
			String veriPwd) throws JSONException;

	public JSONObject buildRefreshRequest(String userId, String proFlag)
			throws JSONException;

	/**
	 * The three Strings come in the same order as in ServerApi.registerUser and resetPassword,
	 * with the SMS code second and the password third.
	 */
	public JSONObject buildBindRequest(String userName, String smsCode,
			String psw) throws JSONException;

	public JSONObject buildSyncRequest(String userId, String sendtime)
			throws JSONException;

	/**
	 * All four parameters are Strings, so swapping any two still compiles.
	 */
	public JSONObject buildSubmitAppointmentRequest(String did, String distance,
			String key, String cId) throws JSONException;
}
