/*
 * Two overloads of a: one takes the result string, the other the exception.
 */
package com.alipay.android.a;

/**
 * Told when a pay task a ends: with the raw result string, or with the exception that stopped it.
 */
public interface b {
    void a(a task, String result);

    void a(a task, Exception e);
}
