/*
 * Holds the drugs of one prescription, read through getDrugs; nothing here assigns the list.
 */
package com.talvetor.guahao.server.entity;

import java.util.List;

public class PrescriptionInfoEntity {
    private List<DrugEntity> drugs;

    public List<DrugEntity> getDrugs() {
        return drugs;
    }
}
