/*
 * Wraps sign-up data. Both constructors start from a new, empty ICSignupData, and the Throwable
 * one also records the failure.
 */
package com.instacart.client.api.v2.user;

import com.instacart.library.network.ILDataResponse;

public class ICSignupUserResponse extends ILDataResponse<ICSignupData, ICSignupUserRequest> {

    public ICSignupUserResponse() {
        super(new ICSignupData());
    }

    public ICSignupUserResponse(Throwable throwable) {
        super(new ICSignupData(), throwable);
    }
}
