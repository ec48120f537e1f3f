/*
 * How an account was registered, by phone or by email; PersonalInfo.getRegisterType returns one of
 * these.
 */
package com.talvetor.guahao.server.entity;

public enum RegisterType {
    PHONE,
    EMAIL
}
