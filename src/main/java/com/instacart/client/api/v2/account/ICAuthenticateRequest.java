/*
 * Builds a password-grant login request: executeV2 copies the client id and secret, username and
 * password from the stored params into the form body, then passes that body to the V2 service's
 * authenticate call.
 */
package com.instacart.client.api.v2.account;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.v2.ICInstacartV2Api;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICAuthenticateRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICAuthenticateResponse> {

    /**
     * Read only inside executeV2, so a null params object fails there and not at construction.
     */
    private ICAuthenticateParams mParams;

    public ICAuthenticateRequest(ICInstacartApiServer server, ICAuthenticateParams params) {
        super(server);
        mParams = params;
    }

    @Override
    public Call<ICAuthenticateResponse> executeV2(ICInstacartV2Api service) {
        addParameter("client_id", mParams.getApiCredentials().getId());
        addParameter("client_secret", mParams.getApiCredentials().getSecret());
        addParameter("grant_type", "password");
        addParameter("scope", "");
        addParameter("username", mParams.getUsername());
        addParameter("password", mParams.getPassword());

        // The body is read only after all six parameters have been added.
        return service.authenticate(getBody());
    }
}
