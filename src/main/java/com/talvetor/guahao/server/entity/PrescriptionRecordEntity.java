/*
 * Read-only record of one prescription: its id, the doctor's name and its date, the date kept as a
 * plain string.
 */
package com.talvetor.guahao.server.entity;

public class PrescriptionRecordEntity {
    private String id;
    private String doctorName;
    private String date;

    public String getId() {
        return id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDate() {
        return date;
    }
}
