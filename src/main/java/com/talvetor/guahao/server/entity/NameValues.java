package com.talvetor.guahao.server.entity;

/**
 * An option of a required entry, or a filled-in patient form value.
 */
public class NameValues extends NameValuePair {
}
