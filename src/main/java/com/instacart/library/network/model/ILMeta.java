/*
 * Carries response metadata: a numeric code, an error type, an error message and a list of ILError
 * entries, with value equality over all four. Fields start at 0, empty strings and an empty list,
 * so a fresh instance reports no errors. getErrorMessageDetails joins the entries' messages into
 * one text.
 */
package com.instacart.library.network.model;

import com.instacart.library.util.ILT;

import java.util.ArrayList;
import java.util.List;

public class ILMeta {

    private int mCode = 0;
    private String mErrorType = "";
    private String mErrorMessage = "";
    private List<ILError> mErrors = new ArrayList<>();

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ILMeta iLMeta = (ILMeta) o;

        if (mCode != iLMeta.mCode) return false;
        // Unlike ILError, equals and hashCode here accept null strings and lists, so the setters
        // may store null.
        if (mErrorMessage != null ? !mErrorMessage.equals(iLMeta.mErrorMessage)
                : iLMeta.mErrorMessage != null) {
            return false;
        }
        if (mErrorType != null ? !mErrorType.equals(iLMeta.mErrorType)
                : iLMeta.mErrorType != null) {
            return false;
        }
        return mErrors != null ? mErrors.equals(iLMeta.mErrors) : iLMeta.mErrors == null;
    }

    public int getCode() {
        return mCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Joins each error's message with newlines, e.g. messages "a" and "b" give "a\nb". A newline
     * is added only once the builder holds non-blank text, so a leading whitespace-only message is
     * not followed by one. Returns the builder itself, which is empty when there are no errors.
     */
    public CharSequence getErrorMessageDetails() {
        final StringBuilder errorMessageBuilder = new StringBuilder();
        for (final ILError error : getErrors()) {
            if (!ILT.isEmpty(errorMessageBuilder)) {
                errorMessageBuilder.append('\n');
            }
            errorMessageBuilder.append(error.getMessage());
        }
        return errorMessageBuilder;
    }

    public String getErrorType() {
        return mErrorType;
    }

    public List<ILError> getErrors() {
        return mErrors;
    }

    /**
     * Combines the same four fields as equals with a multiplier of 31, so equal instances hash
     * alike.
     */
    @Override public int hashCode() {
        int result = mCode;
        result = 31 * result + (mErrorType != null ? mErrorType.hashCode() : 0);
        result = 31 * result + (mErrorMessage != null ? mErrorMessage.hashCode() : 0);
        result = 31 * result + (mErrors != null ? mErrors.hashCode() : 0);
        return result;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setErrorMessage(final String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setErrorType(final String errorType) {
        mErrorType = errorType;
    }

    public void setErrors(final List<ILError> errors) {
        mErrors = errors;
    }
}
