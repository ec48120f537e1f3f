/*
 * Public-field holder for a single name, with no other members.
 */
package com.talvetor.guahao.server.entity;

public class HospDep {
    public String name;
}
