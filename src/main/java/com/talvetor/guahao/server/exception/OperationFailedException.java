/*
 * Checked exception that only carries a message; ErrorMessages.getMessage shows that message to
 * the user when it is not blank.
 */
package com.talvetor.guahao.server.exception;

/**
 * Raised by the server layer when the server answers a call with an error. The message is the
 * server's own error text.
 */
public class OperationFailedException extends Exception {

    public OperationFailedException(String message) {
        super(message);
    }
}
