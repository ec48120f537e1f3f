package com.talvetor.guahao.server.entity;

public class ReportEntity {
    public String title;
    public String content;
}
