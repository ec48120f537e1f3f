/*
 * A department subtype that adds no members and inherits the id and name unchanged.
 */
package com.talvetor.guahao.server.entity;

public class DeptEntity extends Department {
}
