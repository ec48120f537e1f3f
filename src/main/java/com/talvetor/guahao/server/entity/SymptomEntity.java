/*
 * A symptom's id and name in public mutable fields; Serializable.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class SymptomEntity implements Serializable {
    public String id;
    public String name;
}
