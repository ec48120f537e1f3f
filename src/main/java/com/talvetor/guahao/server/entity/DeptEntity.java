package com.talvetor.guahao.server.entity;

/**
 * A department as listed in DeptListActivity (see DoctListTask).
 */
public class DeptEntity extends Department {
}
