/*
 * Builds a sign-up request: executeV2 copies the UTM parameters, client id, name, email, password
 * and zip code from the params into the form body. It also marks the terms as read, tags the
 * source, and sends the body through the V2 service's signupUser call.
 */
package com.instacart.client.api.v2.user;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.v2.ICInstacartV2Api;
import com.instacart.library.network.ILAbstractNetworkRequest;

import retrofit2.Call;

public class ICSignupUserRequest extends ILAbstractNetworkRequest<ICInstacartV2Api, ICSignupUserResponse> {

    private ICSignupParams mParams;

    public ICSignupUserRequest(ICInstacartApiServer server, ICSignupParams params) {
        super(server);
        mParams = params;
    }

    /**
     * Exposes the params that executeV2 reads, so callers can see what was sent.
     */
    public ICSignupParams getParams() {
        return mParams;
    }

    @Override
    public Call<ICSignupUserResponse> executeV2(ICInstacartV2Api service) {
        addParameters(mParams.getUtmParams());
        addParameter("client_id", mParams.getApiCredentials().getId());
        addParameter("email", mParams.getEmail());
        addParameter("first_name", mParams.getFirstName());
        addParameter("last_name", mParams.getLastName());
        addParameter("password", mParams.getPassword());
        // Terms acceptance is always sent as true; it is never read from the params.
        addParameter("read_terms", Boolean.TRUE);
        addParameter("zip_code", mParams.getZipCode());
        addParameter("source", "android");

        // active_warehouse_id is added only when the params carry a retailer id; a null id leaves
        // the field out of the body entirely.
        String retailerId = mParams.getRetailerId();
        if (retailerId != null) {
            addParameter("active_warehouse_id", retailerId);
        }


        // The body is read only after every parameter above has been added.
        return service.signupUser(getBody());
    }
}
