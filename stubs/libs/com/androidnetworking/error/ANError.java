/*
 * Stand-in for the Fast Android Networking library's ANError: why a request got no usable
 * answer (no connection, an HTTP error status, or a body that is not the JSON asked for).
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
