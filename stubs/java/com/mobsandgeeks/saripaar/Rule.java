/*
 * Stand-in for the outside form-validation library of this package, written for this app's
 * callers: one check on a field's view, with the message the form shows when it fails.
 */
package com.mobsandgeeks.saripaar;

public abstract class Rule<T> {

    private final String mFailureMessage;

    protected Rule(String failureMessage) {
        mFailureMessage = failureMessage;
    }

    public abstract boolean isValid(T view);

    public String getFailureMessage() {
        return mFailureMessage;
    }
}
