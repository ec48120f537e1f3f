/*
 * Supplies one compile-time int constant that is used as a view container id.
 */
package com.jalrira.resource;

public final class ContainerIds {
    public static final int main_container = 2131100047;
}
