/*
 * Holds one message string for a response, with equality and hashing based on that string alone.
 * The field starts as an empty string, and the setter passes its input through ILT.preventNull.
 */
package com.instacart.client.api.v2;

import com.instacart.library.util.ILT;

public class ICMessage {
    private String mMessage = "";

    public ICMessage() {
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = ILT.preventNull(message);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ICMessage message = (ICMessage) o;

        return mMessage == null ? message.mMessage == null : mMessage.equals(message.mMessage);
    }

    @Override
    public int hashCode() {
        return mMessage != null ? mMessage.hashCode() : 0;
    }
}
