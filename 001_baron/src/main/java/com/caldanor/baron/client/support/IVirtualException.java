/*
 * Unchecked exception offering the four standard RuntimeException constructors, so callers can
 * throw it, with or without a cause, without declaring it.
 */
package com.caldanor.baron.client.support;

public class IVirtualException extends RuntimeException {

    public IVirtualException() {
        super();
    }

    public IVirtualException(String message) {
        super(message);
    }

    public IVirtualException(Throwable e) {
        super(e);
    }

    public IVirtualException(String message, Throwable e) {
        super(message, e);
    }
}
