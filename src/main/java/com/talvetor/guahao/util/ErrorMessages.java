/*
 * Maps an exception to a Chinese message for the user, trying the most specific case first.
 */
package com.talvetor.guahao.util;

import com.talvetor.guahao.server.exception.OperationFailedException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;

public class ErrorMessages {

    /** The server's own message for a failed operation; other exceptions' messages are not meant for users. */
    public static String getMessage(Exception e) {
        String message = e.getMessage();
        // A null, empty or blank server message falls through. OperationFailedException is none of
        // the later types, so it ends at the generic text.
        if (e instanceof OperationFailedException && message != null && message.trim().length() > 0) {
            return message;
        }
        // SocketTimeoutException and ConnectTimeoutException are InterruptedIOExceptions.
        if (e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        // Must stay after the InterruptedIOException test, its subclass, or timeouts would get
        // this message instead.
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络设置";
        }
        if (e instanceof JSONException || e instanceof ParseException) {
            return "服务器数据有误，请稍后重试";
        }
        return "操作失败，请稍后重试";
    }
}
