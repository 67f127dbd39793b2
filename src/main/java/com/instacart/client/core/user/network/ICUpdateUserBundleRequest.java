/*
 * Runs an update of the user bundle through the Rx network request base class. It keeps the update
 * intent alongside the server and the observable that performs the call.
 */
package com.instacart.client.core.user.network;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICRxNetworkRequest;
import com.instacart.client.core.user.ICUpdateUserBundleIntent;

import io.reactivex.rxjava3.core.Observable;

public class ICUpdateUserBundleRequest extends ICRxNetworkRequest<ICUpdateUserBundleResponse> {

    public final ICUpdateUserBundleIntent mRequestBody;
    public final ICInstacartApiServer mServerV3;
    /**
     * Unlike the other fields, this one is not final, so it can be reassigned after construction.
     * execute uses whatever value it holds at call time.
     */
    public Observable<ICUpdateUserBundleResponse> mRequest;

    public ICUpdateUserBundleRequest(ICInstacartApiServer serverV3, ICUpdateUserBundleIntent requestBody, Observable<ICUpdateUserBundleResponse> request) {
        mServerV3 = serverV3;
        mRequestBody = requestBody;
        mRequest =  request;
    }

    @Override
    public void execute() {
        setObservable(mServerV3, mRequest);
        super.execute();
    }
}
