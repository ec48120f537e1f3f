package com.talvetor.guahao.server.entity;

/**
 * An entry of the notice, favorite and message lists. DoctListTask shows these lists as
 * departments, hence the supertype.
 */
public class NoticeEntity extends DeptEntity {
}
