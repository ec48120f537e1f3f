/*
 * Turns a full hospital record into a brief one through one static helper that keeps no state.
 */
package com.talvetor.guahao.server.convert;

import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;

public class EntityConverter {

    /**
     * Copies the fields the two hospital types share into a new brief entity.
     */
    public static HospitalBriefEntity toBrief(HospitalDetailEntity detail) {
        // Only the name is copied, so level and openGuahao keep their defaults of null and false.
        // A null detail throws NullPointerException at the first getter.
        HospitalBriefEntity brief = new HospitalBriefEntity();
        brief.setName(detail.getName());
        return brief;
    }
}
