package com.talvetor.guahao.util;

import com.talvetor.guahao.server.exception.OperationFailedException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;

/**
 * Turns an exception from a server call into a message for the user.
 */
public class ErrorMessages {

    /**
     * The server's own message is shown for a failed operation. Other exceptions get a fixed
     * text by kind, since their messages are not meant for users. Never returns null.
     */
    public static String getMessage(Exception e) {
        if (e instanceof OperationFailedException) {
            String message = e.getMessage();
            if (message != null && message.trim().length() > 0) {
                return message;
            }
            return "操作失败，请稍后重试";
        }
        // SocketTimeoutException and ConnectTimeoutException are InterruptedIOExceptions.
        if (e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络设置";
        }
        if (e instanceof JSONException || e instanceof ParseException) {
            return "服务器数据有误，请稍后重试";
        }
        return "操作失败，请稍后重试";
    }
}
