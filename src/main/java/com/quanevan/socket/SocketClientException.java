/*
 * Carries an int code beside the message; the constructor that wraps a cause always uses -1001,
 * whatever the cause is.
 */
package com.quanevan.socket;

/**
 * Socket failure with a code: -1001 connect, -1002 connect retries used up, -1003 write failed or
 * socket closed.
 */
public class SocketClientException extends Exception {

    private final int code;

    public SocketClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SocketClientException(Exception cause) {
        super(cause);
        this.code = -1001;
    }

    public int getCode() {
        return code;
    }
}
