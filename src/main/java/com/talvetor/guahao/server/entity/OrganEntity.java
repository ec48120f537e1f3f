/*
 * A serializable holder of an id and a name, where only the name can be read.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class OrganEntity implements Serializable {
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
