/*
 * Supplies one compile-time int constant that is used as a style resource id.
 */
package com.jalrira.resource;

public final class StyleIds {
    public static final int Widget_HanselAndGretel_FragmentBreadCrumb = 2131296348;
}
