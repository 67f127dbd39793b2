package com.instacart.client.core.user.bundle.initial;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICRxNetworkRequest;

import io.reactivex.rxjava3.core.Observable;

/**
 * Wraps a prepared initial-bundle observable so it runs against the given server.
 */
public class ICFetchInitialUserBundleRequest extends ICRxNetworkRequest<ICFetchInitialUserBundleResponse> {

    public final ICInstacartApiServer mServerV3;
    public final Observable<ICFetchInitialUserBundleResponse> mRequest;

    public ICFetchInitialUserBundleRequest(ICInstacartApiServer serverV3, Observable<ICFetchInitialUserBundleResponse> request) {
        mServerV3 = serverV3;
        mRequest = request;
    }

    @Override
    public void execute() {
        // The observable must be attached before the base execute() runs it.
        setObservable(mServerV3, mRequest);
        super.execute();
    }
}
