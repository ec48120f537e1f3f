/*
 * A serializable department with an id and a name. Both are read-only because there are no
 * setters.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class Department implements Serializable {
    private String deptId;
    private String name;

    public String getDeptId() {
        return deptId;
    }

    public String getName() {
        return name;
    }
}
