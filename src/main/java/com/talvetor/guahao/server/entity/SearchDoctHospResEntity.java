package com.talvetor.guahao.server.entity;

/**
 * A hospital found by a search, with the number of matching doctors.
 */
public class SearchDoctHospResEntity extends HospitalBriefEntity {
    private int count;

    public int getCount() {
        return count;
    }
}
