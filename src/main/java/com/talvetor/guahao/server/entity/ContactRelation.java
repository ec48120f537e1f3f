package com.talvetor.guahao.server.entity;

/**
 * SELF is code 1. The other relations start at code 2, and code i + 2 is item i of the string
 * array contact_relation, so that array must list them in this order.
 */
public enum ContactRelation {
    SELF(1, "本人"),
    PARENT(2, "父母"),
    SPOUSE(3, "配偶"),
    CHILD(4, "子女"),
    RELATIVE(5, "亲友"),
    OTHER(6, "其他");

    private final int code;
    private final String displayName;

    ContactRelation(int code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
