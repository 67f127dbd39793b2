/*
 * Starts a password reset by posting the base request's getBody() map; the reply is read as an
 * ICResetPasswordResponse that holds an ICMessage.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICResetPasswordRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICResetPasswordResponse> {
    public ICResetPasswordRequest(ICInstacartApiServer server) {
        super(server);
    }

    @Override
    public Call<ICResetPasswordResponse> executeV2(ICInstacartV2Api getApi) {
        return getApi.resetPassword(getBody());
    }
}
