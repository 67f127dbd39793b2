/*
 * Holds one error entry, a message plus the field it refers to. It is built from a bare message
 * during JSON parsing and compared by both values.
 */
package com.instacart.library.network.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public class ILError {

    private String mField;
    private String mMessage;

    /**
     * Jackson uses this factory to build an error from a single message value. The field is set to
     * an empty string because equals and hashCode call methods on both fields and need them
     * non-null.
     */
    @JsonCreator
    public static ILError create(final String message) {
        final ILError error = new ILError();
        error.setMessage(message);
        error.setField("");
        return error;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ILError error = (ILError) o;
        // Requires both fields of both instances to be non-null, so a null message or
        // setField(null) makes this throw NullPointerException.
        if (!mField.equals(error.mField)) return false;
        if (!mMessage.equals(error.mMessage)) return false;
        return true;
    }

    public String getField() {
        return mField;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override public int hashCode() {
        int result = mField.hashCode();
        result = 31 * result + mMessage.hashCode();
        return result;
    }

    public void setField(final String field) {
        mField = field;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }
}
