package com.instacart.library.network;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Builds the response handed to listeners when a request fails: the error body read as the
 * response class where it parses, else an instance made with the class's Throwable constructor.
 * Returns null when neither works.
 */
@Deprecated
public class ILEmptyResponseFactory<RESPONSE_TYPE extends ILNetworkResponse> {
    private final ICApiDelegate mApiDelegate;
    private final Class<RESPONSE_TYPE> mResponseClass;

    public ILEmptyResponseFactory(ICApiDelegate apiDelegate, Class<RESPONSE_TYPE> responseClass) {
        mApiDelegate = apiDelegate;
        mResponseClass = responseClass;
    }

    public RESPONSE_TYPE newResponse(int statusCode, String message, Throwable throwable) {
        return newResponse(statusCode, message, null, throwable);
    }

    public RESPONSE_TYPE newResponse(int statusCode, String message, Response<?> response, Throwable throwable) {
        Throwable error = throwable;
        if (error == null) {
            error = response != null ? new HttpException(response) : new RuntimeException(message);
        }
        RESPONSE_TYPE result = response != null ? convertErrorBody(response.errorBody()) : null;
        if (result == null) {
            try {
                result = mResponseClass.getConstructor(Throwable.class).newInstance(error);
            } catch (Exception e) {
                return null;
            }
        }
        result.setError(error);
        result.setStatusCode(statusCode);
        result.setStatusMessage(message != null ? message : "");
        return result;
    }

    private RESPONSE_TYPE convertErrorBody(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            return mApiDelegate.convertBody(mResponseClass, body);
        } catch (Exception e) {
            return null;
        }
    }
}
