/*
 * Wraps the list of reports in one public field, which CheckReportActivity hands to its adapter.
 */
package com.talvetor.guahao.server.entity;

import java.util.List;

public class ReportInfoEntity {
    public List<ReportEntity> reports;
}
