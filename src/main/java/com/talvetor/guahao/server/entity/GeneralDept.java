package com.talvetor.guahao.server.entity;

public class GeneralDept extends Department {
}
