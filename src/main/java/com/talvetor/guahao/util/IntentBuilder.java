/*
 * Fluent builder for the Intents that start the app's screens. The chosen constructor fixes how
 * the target is found: by a prefixed action string, by an explicit activity class, or not at all.
 * Each with* call stores one extra under a fully qualified key and returns the builder, so calls
 * chain. getIntent hands back the same Intent object the builder writes to.
 */
package com.talvetor.guahao.util;

import android.app.Activity;
import android.content.Intent;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.server.entity.SubmitOrderResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Build intent to start other activity.
 */
public class IntentBuilder {

  /**
   * Created by every constructor and written by every put method; it is never replaced.
   */
  private final Intent intent;

  /**
   * 
   * @param action
   *            the action name, appended to the application's action prefix.
   */
  public IntentBuilder(String action) {
    // For action "X", the intent action becomes the prefix followed directly by "X". The receiving
    // screen must declare that full string in its intent filter.
    intent = new Intent("com.talvetor.htmlclient.palmhospital.shanghaishiyuan." + action);
  }

  public IntentBuilder() {
    // Sets neither an action nor a target class, so a target has to be added to the Intent
    // obtained from getIntent before it can start anything.
    intent = new Intent();
  }

  public IntentBuilder(Activity activity, Class<?> cls) {
    // Explicit intent: the target class is named directly, so no action matching takes place.
    intent = new Intent(activity, cls);
  }

  // =========================================================
  // 以下是伴随action的extra
  // =========================================================
  /**
   * Put contact entity in the extra of this intent.
   * 
   * @param entity
   *            the contact entity.
   */
  public IntentBuilder withContact(ContactEntity entity) {
    // Each key is a full literal string rather than one built from a shared prefix, so the reading
    // side has to use the identical string.
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY", entity);
  }

  public IntentBuilder withHospital(HospitalBriefEntity entity) {
    // The entity type must be Serializable for this call to compile; the object is placed in the
    // intent's extras under this key.
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.HOSPITAL_BRIEF_ENTITY", entity);
  }

  public IntentBuilder withMobile(String mobile) {
    // String values go through putString, which uses the String overload of putExtra, so the
    // receiver reads them as string extras.
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE", mobile);
  }

  public IntentBuilder withCheckCode(String checkCode) {
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CHECK_CODE", checkCode);
  }

  public IntentBuilder withOrder(AppointmentOrder order) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_ENTITY", order);
  }

  public IntentBuilder withDepartment(Department department) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DEPARTMENT_ENTITY", department);
  }

  public IntentBuilder withDoctor(DoctorBriefEntity doctor) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOCT_BRIEF_ENTITY", doctor);
  }

  public IntentBuilder withShiftTable(ShiftTable table) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SHIFT_TABLE", table);
  }

  public IntentBuilder withOrderSubmit(OrderSubmitEntity entity) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_SUBMIT_ENTITY", entity);
  }

  public IntentBuilder withSubmitResult(SubmitOrderResult result) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SUBMIT_ORDER_RESULT", result);
  }

  public IntentBuilder withOrderInfo(OrderInfo orderInfo) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_INFO", orderInfo);
  }

  public IntentBuilder withSearchKeyword(String keyword) {
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SEARCH_KEYWORD", keyword);
  }

  public IntentBuilder withSearchHospResult(SearchDoctHospResEntity entity) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SEARCH_HOSP_RES_ENTITY", entity);
  }

  public IntentBuilder withSearchDeptResult(SearchDoctDeptResEntity entity) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SEARCH_DEPT_RES_ENTITY", entity);
  }

  public IntentBuilder withCityPath(ArrayList<CityEntity> cityPath) {
    // ArrayList is Serializable, so the whole city path travels as one extra with its element
    // order kept.
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ADDRESS_CITY_PATH", cityPath);
  }

  public IntentBuilder withAddressDetail(String detail) {
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ADDRESS_DETAIL", detail);
  }

  public IntentBuilder withNewContact(boolean ifNewContact) {
    // The boolean is autoboxed to Boolean and stored through the Serializable overload of
    // putExtra; the other boolean flags below are stored the same way.
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_NEW_CONTACT", ifNewContact);
  }

  public IntentBuilder withSave(boolean ifSave) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.EXTRA_IS_SAVE", ifSave);
  }

  public IntentBuilder withChoosePatient(boolean choosePatient) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_CHOOSE_PATIENT", choosePatient);
  }

  public IntentBuilder withViewAppointment(boolean ifViewAppointment) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_VIEW_APPOINTMENT", ifViewAppointment);
  }

  public IntentBuilder withViewSchedule(boolean ifViewSchedule) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_VIEW_SCHEDULE", ifViewSchedule);
  }

  public IntentBuilder withRequestOrder(boolean ifRequestOrder) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_REQUEST_ORDER", ifRequestOrder);
  }

  public IntentBuilder withDownloadLink(String link) {
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOWNLOAD_LINK", link);
  }

  public IntentBuilder withMapLoadType(int type) {
    // The int is autoboxed to Integer in the same way and stored as a Serializable extra.
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MAP_LAOD_TYPE", type);
  }

  public IntentBuilder withGuahaoImmediate(boolean isImmediate) {
    return putSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.GUHAO_IMMEDIATE", isImmediate);
  }

  public IntentBuilder withContactId(String contactId) {
    return putString("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ID", contactId);
  }

  public IntentBuilder putString(String key, String value) {
    // Putting the same key twice keeps only the last value, because extras form a key-value
    // bundle.
    intent.putExtra(key, value);
    return this;
  }

  public IntentBuilder putSerializable(String key, Serializable value) {
    // The Serializable static type of value selects putExtra(String, Serializable), even for boxed
    // booleans and ints.
    intent.putExtra(key, value);
    return this;
  }

  public Intent getIntent() {
    // Returns the live Intent, so any with* call made afterwards still changes it.
    return intent;
  }
}
