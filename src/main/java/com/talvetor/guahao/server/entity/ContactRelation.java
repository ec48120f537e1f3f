/*
 * How a contact is related to the account holder. Each value has a numeric code and a Chinese
 * display label.
 */
package com.talvetor.guahao.server.entity;

// Code i + 2 is item i of the string array contact_relation, so that array keeps this order.
public enum ContactRelation {
    /**
     * Codes start at 1 with SELF. Under the array rule above, PARENT has code 2 and is item 0 of
     * contact_relation.
     */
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
