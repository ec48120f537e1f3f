package com.talvetor.guahao.server.entity;

public class PrescriptionInfoEntity {
}
