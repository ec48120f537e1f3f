/*
 * One drug line: a name, a quantity and a unit. All three are text, so num is never parsed as a
 * number.
 */
package com.talvetor.guahao.server.entity;

public class DrugEntity {
    private String name;
    private String num;
    private String unit;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}
