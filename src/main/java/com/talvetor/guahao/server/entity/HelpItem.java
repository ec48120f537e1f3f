/*
 * Holds the title of one help entry. It has no setter, so it is filled from outside.
 */
package com.talvetor.guahao.server.entity;

public class HelpItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
