/*
 * Supplies two compile-time int constants that are used as layout resource ids.
 */
package com.jalrira.resource;

public final class LayoutIds {
    public static final int hag__fragment_bread_crumb_item = 2130903161;
    public static final int hag__fragment_bread_crumbs = 2130903162;
}
