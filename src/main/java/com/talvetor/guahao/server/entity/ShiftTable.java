/*
 * One bookable clinic slot: its id, date, period, clinic type, fee, status and remaining count. It
 * is Serializable and offers only getters; no code here sets any field, so each one keeps its
 * default until filled elsewhere. Status values are enum constants and are compared by identity.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.Date;

public class ShiftTable implements Serializable {
    private String shiftId;
    private Date date;
    private String period;
    private String clinicType;
    private double fee;
    private Status status;
    /**
     * An int, so 0 when never set, the same value as no places left.
     */
    private int remaining;

    public String getShiftId() {
        return shiftId;
    }

    public Date getDate() {
        return date;
    }

    public String getPeriod() {
        return period;
    }

    public String getClinicType() {
        return clinicType;
    }

    /** 0 when the slot is free of charge. */
    public double getFee() {
        return fee;
    }

    public Status getStatus() {
        return status;
    }

    public int getRemaining() {
        return remaining;
    }

    public enum Status {
        AVAILABLE,
        FULL,
        OVER,
        CANCELED,
        STOPPED,
        INAVAILABLE,
        INVALID
    }
}
