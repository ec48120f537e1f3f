package com.talvetor.guahao.server.entity;

public class AdviceEntity {
    public String title;
    public String content;
    public String reply;
}
