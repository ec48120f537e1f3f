/*
 * Collects everything sent to submit one appointment: the order id and token, the shift and
 * doctor, the chosen time section and config with their names, the reason type and text, the
 * disease status, visit flags, the patient, an optional escort, extra form values and a captcha.
 * Most fields can only be written through setters. Only disease status, patient and escort can be
 * read back.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitEntity implements Serializable {
    private String orderId;
    private String orderToken;
    private String shiftId;
    private String doctorId;
    private String timeSectionId;
    private String timeSectionName;
    private String configId;
    private String configName;
    private String reasonType;
    private String reasonContent;
    private String diseaseStatus;
    /**
     * firstVisit and yesSelected are independent flags, and both stay false until set.
     */
    private boolean firstVisit;
    private boolean yesSelected;
    /**
     * Holds the ContactEntity reference given to setPatient, not a copy, so later changes to that
     * contact show up here.
     */
    private ContactEntity patient;
    /**
     * needEscort and escort are set separately, and setting one does not change the other.
     */
    private boolean needEscort;
    private ContactEntity escort;
    /**
     * Stores the list reference it is given. It stays null if the setter is never called.
     */
    private List<NameValues> patientForms;
    private String captcha;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setTimeSectionId(String timeSectionId) {
        this.timeSectionId = timeSectionId;
    }

    public void setTimeSectionName(String timeSectionName) {
        this.timeSectionName = timeSectionName;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /** The reason spinner position as text, or "99" for other. */
    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public String getDiseaseStatus() {
        return diseaseStatus;
    }

    public void setDiseaseStatus(String diseaseStatus) {
        this.diseaseStatus = diseaseStatus;
    }

    public void setFirstVisit(boolean firstVisit) {
        this.firstVisit = firstVisit;
    }

    public void setYesSelected(boolean yesSelected) {
        this.yesSelected = yesSelected;
    }

    public ContactEntity getPatient() {
        return patient;
    }

    public void setPatient(ContactEntity patient) {
        this.patient = patient;
    }

    public void setNeedEscort(boolean needEscort) {
        this.needEscort = needEscort;
    }

    public ContactEntity getEscort() {
        return escort;
    }

    public void setEscort(ContactEntity escort) {
        this.escort = escort;
    }

    public void setPatientForms(List<NameValues> patientForms) {
        this.patientForms = patientForms;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
