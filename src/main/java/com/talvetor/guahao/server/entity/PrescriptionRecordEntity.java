package com.talvetor.guahao.server.entity;

public class PrescriptionRecordEntity {
    private String doctorName;
    private String date;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDate() {
        return date;
    }
}
