/*
 * Wraps the detail sections of a report in one public, mutable list field.
 */
package com.talvetor.guahao.server.entity;

import java.util.List;

public class ReportDetailInfoEntity {
    public List<ReportDetailEntity> details;
}
