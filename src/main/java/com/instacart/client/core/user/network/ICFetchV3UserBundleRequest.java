/*
 * Wraps a prepared observable that fetches the user bundle, so the fetch runs through the Rx
 * network request base class.
 */
package com.instacart.client.core.user.network;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICRxNetworkRequest;

import io.reactivex.rxjava3.core.Observable;

public class ICFetchV3UserBundleRequest extends ICRxNetworkRequest<ICFetchV3UserBundleResponse> {

    public final ICInstacartApiServer mServerV3;
    public final Observable<ICFetchV3UserBundleResponse> mRequest;

    public ICFetchV3UserBundleRequest(ICInstacartApiServer serverV3, Observable<ICFetchV3UserBundleResponse> request) {
        mServerV3 = serverV3;
        mRequest = request;
    }

    @Override
    public void execute() {
        setObservable(mServerV3, mRequest);
        super.execute();
    }

}
