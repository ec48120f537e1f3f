package com.talvetor.guahao.adapter;

import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;

/**
 * Tag of a clickable doctor view, read by DoctorAdapter.onClick. With a shift table the click
 * opens the schedule dialog for that slot; without one it opens the doctor's home page.
 */
final class DoctorTag {
    ShiftTable table;
    DoctorBriefEntity entity;
}
