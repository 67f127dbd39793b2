/*
 * Immutable result created through two factories. success stores data with status 200 and no
 * error; error stores a throwable, a status and a message, with no data. Success is judged only by
 * the absence of a throwable.
 */
package com.instacart.library.network;

import com.instacart.client.pickup.PickupUtilsKtKt;
import com.instacart.library.util.ILT;

import java.io.IOException;

@Deprecated
public class ILResponse<R extends ILNetworkRequest, D> implements ILBaseResponse<R> {
    private final Throwable mError;
    private final D mData;
    private final R mRequest;
    private final String mMessage;
    private final int mStatusCode;

    private ILResponse(R request, Throwable error, String message, int statusCode) {
        mRequest = request;
        mError = error;
        mData = null;
        mStatusCode = statusCode;
        mMessage = message;
    }

    private ILResponse(R request, D data, int statusCode) {
        mRequest = request;
        mData = data;
        mStatusCode = statusCode;
        mError = null;
        mMessage = null;
    }

    public static <R extends ILNetworkRequest, D> ILResponse<R, D> error(
            R request,
            Throwable error,
            int statusCode,
            String message) {
        // The factory takes statusCode before message, while the constructor takes them in the
        // opposite order.
        return new ILResponse<>(request, error, message, statusCode);

    }

    public static <R extends ILNetworkRequest, D> ILResponse<R, D> success(R request, D data) {
        return new ILResponse<>(request, data, HTTP_SUCCESS);
    }

    public D getData() {
        return mData;
    }

    @Override
    public Throwable getError() {
        return mError;
    }

    @Override
    public String getErrorMessage() {
        // With no throwable this gives the message, which is null for success. With a throwable
        // and an empty message it gives the throwable's own message. Otherwise, for the message
        // "Bad Gateway", the result is "Server error Bad Gateway".
        return mError == null ? mMessage :
                ILT.isEmpty(mMessage) ?
                        mError.getMessage() :
                        "Server error " + mMessage;
    }

    public R getNetworkRequest() {
        return mRequest;
    }

    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public boolean isNetworkError() {
        return mError instanceof IOException;
    }

    @Override
    public boolean isSuccess() {
        // error(request, null, ...) therefore counts as a success.
        return mError == null;
    }

    @Override
    public boolean isUnauthorized() {
        // Compares the status code against 401 and 403 through equalsAny.
        return PickupUtilsKtKt.equalsAny(mStatusCode, new Integer[]{HTTP_UNAUTHORIZED, HTTP_FORBIDDEN});
    }
}
