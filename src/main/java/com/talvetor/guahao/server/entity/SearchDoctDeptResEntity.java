package com.talvetor.guahao.server.entity;

/**
 * A department found by a search, with the number of matching doctors.
 */
public class SearchDoctDeptResEntity extends Department {
    private int count;

    public int getCount() {
        return count;
    }
}
