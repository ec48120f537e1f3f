package com.talvetor.guahao.server.entity;

public class SymptomEntity {
    public String name;
}
