/*
 * A pair subtype with no added members. OrderInfo uses it for entry options and OrderSubmitEntity
 * for patient form values.
 */
package com.talvetor.guahao.server.entity;

public class NameValues extends NameValuePair {
}
