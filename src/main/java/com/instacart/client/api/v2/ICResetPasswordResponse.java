/*
 * Reset-password result whose data is an ICMessage, empty in both constructors; the Throwable form
 * also passes along the error.
 */
package com.instacart.client.api.v2;

import com.instacart.library.network.ILDataResponse;

public class ICResetPasswordResponse extends ILDataResponse<ICMessage, ICResetPasswordRequest> {
    public ICResetPasswordResponse() {
        super(new ICMessage());
    }

    public ICResetPasswordResponse(Throwable t) {
        super(new ICMessage(), t);
    }
}
