/*
 * Patient sex with a fixed Chinese label: male or female. getDisplayName ignores its Context and
 * always returns that fixed label.
 */
package com.talvetor.guahao.server.entity;

import android.content.Context;

public enum Sex {
    MALE("男"),
    FEMALE("女");

    private final String displayName;

    Sex(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName(Context context) {
        return displayName;
    }
}
