/*
 * A read-only summary of a doctor together with one bookable schedule: titles, intro, avatar,
 * hospital, departments, the remaining count and availability. Fields have only getters, so they
 * are filled by deserialization or reflection. getName is an alias for getDoctorName.
 * DoctorDetailEntity extends this class without adding anything.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class DoctorBriefEntity implements Serializable {
    private String doctorId;
    private String doctorName;
    private String academicTitle;
    private String techTitle;
    private String intro;
    private String avatar;
    private String hospitalId;
    private String hospital;
    private String deptIds;
    private String dept;
    /**
     * remaining and available are separate fields, and neither is derived from the other here, so
     * a remaining count of 0 can still come with available set to true.
     */
    private int remaining;
    private boolean available;
    private String scheduleId;

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getName() {
        return getDoctorName();
    }

    public String getAcademicTitle() {
        return academicTitle;
    }

    public String getTechTitle() {
        return techTitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospital() {
        return hospital;
    }

    /** Comma-separated department ids. */
    public String getDeptIds() {
        return deptIds;
    }

    public String getDept() {
        return dept;
    }

    public int getRemaining() {
        return remaining;
    }

    public boolean isAvailable() {
        return available;
    }

    /** The schedule token used to load the order info and the captcha. */
    public String getScheduleId() {
        return scheduleId;
    }
}
