/*
 * Pairs a doctor with one shift table; the package-visible fields are set by the constructor.
 */
package com.talvetor.guahao.adapter;

import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;

public final class DoctorTag {
    ShiftTable table;
    DoctorBriefEntity entity;

    public DoctorTag(DoctorBriefEntity entity, ShiftTable table) {
        this.entity = entity;
        this.table = table;
    }
}
