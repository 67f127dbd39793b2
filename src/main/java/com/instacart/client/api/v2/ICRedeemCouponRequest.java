/*
 * Redeems a coupon code. execute builds the parameter map, gets a Single from the v2 API through
 * the server's apiFactory, and converts it to an Observable for setObservable before running the
 * base execute. The call is created on every execute, not at construction.
 */
package com.instacart.client.api.v2;

import android.util.ArrayMap;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICRxNetworkRequest;

import io.reactivex.rxjava3.core.Single;

public class ICRedeemCouponRequest extends ICRxNetworkRequest<ICRedeemCouponResponse> {
    private final ICInstacartApiServer mServer;
    private final String mCode;

    public ICRedeemCouponRequest(ICInstacartApiServer server, String code) {
        mServer = server;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }


    @Override
    public void execute() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("code", mCode);
        // The map goes out as query parameters, because redeemCoupon declares it as a @QueryMap.
        Single<ICRedeemCouponResponse> single = mServer.apiFactory(ICInstacartV2Api.class).redeemCoupon(map);
        setObservable(mServer, single.toObservable());
        super.execute();
    }
}
