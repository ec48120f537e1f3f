/*
 * One titled section of a report's details: a list of name and value items, each with an optional
 * flag. All fields are public and mutable.
 */
package com.talvetor.guahao.server.entity;

import java.util.List;

public class ReportDetailEntity {
    public String title;
    public List<Item> items;

    public static class Item {
        public String name;
        public String value;
        // "arrows_1" up, "arrows_0" down, "key_1" positive, "key_0" negative; null or "" for none.
        public String flag;
    }
}
