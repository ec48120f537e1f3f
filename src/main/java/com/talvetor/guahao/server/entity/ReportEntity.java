/*
 * A report's id, title and content in public fields; Serializable, so an instance can be put into
 * an intent extra.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class ReportEntity implements Serializable {
    public String id;
    public String title;
    public String content;
}
