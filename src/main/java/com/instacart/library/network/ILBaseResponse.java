/*
 * Read-only view of a request's result: status code, error and its message, success and
 * unauthorized checks, plus the HTTP status values that implementations compare against.
 */
package com.instacart.library.network;

@Deprecated
public interface ILBaseResponse<REQUEST_TYPE extends ILNetworkRequest> {

    int HTTP_BAD_REQUEST = 400;
    int HTTP_FORBIDDEN = 403;
    int HTTP_INTERNAL_ERROR = 500;
    int HTTP_NOT_FOUND = 404;
    int HTTP_SUCCESS = 200;
    int HTTP_UNAUTHORIZED = 401;

    Throwable getError();

    String getErrorMessage();

    REQUEST_TYPE getNetworkRequest();

    int getStatusCode();

    boolean isNetworkError();

    boolean isSuccess();

    boolean isUnauthorized();
}
