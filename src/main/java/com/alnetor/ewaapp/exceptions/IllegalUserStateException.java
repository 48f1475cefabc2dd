/*
 * Unchecked exception extending IllegalStateException; its four constructors forward message and
 * cause unchanged, so existing IllegalStateException handlers also catch it.
 */
package com.alnetor.ewaapp.exceptions;

@SuppressWarnings("unused")
public class IllegalUserStateException extends IllegalStateException {

    public IllegalUserStateException() {
    }

    public IllegalUserStateException(String s) {
        super(s);
    }

    public IllegalUserStateException(String message, Throwable cause) {
        super(message, cause);
    }

    public IllegalUserStateException(Throwable cause) {
        super(cause);
    }

}
