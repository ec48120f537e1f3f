package com.talvetor.guahao.server.entity;

// DoctListTask shows the notice, favorite and message lists as departments, hence the supertype.
public class NoticeEntity extends DeptEntity {
}
