/*
 * A Department search result plus a count read through getCount; nothing here assigns count, so it
 * stays 0 unless set elsewhere.
 */
package com.talvetor.guahao.server.entity;

public class SearchDoctDeptResEntity extends Department {
    private int count;

    public int getCount() {
        return count;
    }
}
