/*
 * Identity document types, each with an index that starts at 1. For example, PASSPORT has index 2,
 * which is spinner position 1.
 */
package com.talvetor.guahao.server.entity;

// index - 1 is the position in the card type spinner.
public enum CardType {
    ID_CARD(1),
    PASSPORT(2);

    private final int index;

    CardType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
