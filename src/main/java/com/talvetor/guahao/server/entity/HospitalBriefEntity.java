/*
 * A hospital summary with a name, a level and the openGuahao flag. Only the name has a setter,
 * which EntityConverter.toBrief uses.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class HospitalBriefEntity implements Serializable {
    private String name;
    private String level;
    private boolean openGuahao;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns false unless the field was filled from outside, because it has no setter.
     */
    public boolean hasOpenGuahao() {
        return openGuahao;
    }
}
