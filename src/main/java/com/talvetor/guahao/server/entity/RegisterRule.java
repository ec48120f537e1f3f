/*
 * Rule texts at hospital, department and doctor level, read through getters only; no code here
 * sets them.
 */
package com.talvetor.guahao.server.entity;

public class RegisterRule {
    private String hospitalRule;
    private String deptRule;
    private String doctorRule;

    public String getHospitalRule() {
        return hospitalRule;
    }

    public String getDeptRule() {
        return deptRule;
    }

    public String getDoctorRule() {
        return doctorRule;
    }
}
