/*
 * Wraps one list of results for a caller to read; the list reference is kept as given.
 */
package com.talvetor.guahao.server.entity;

import java.util.List;

public class PageResult<T> {
    private final List<T> list;

    public PageResult(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
