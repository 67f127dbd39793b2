package com.instacart.client.core.user.network;

import com.instacart.client.core.user.bundle.initial.ICFetchInitialUserBundleResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the V3 user bundle: the bundle at startup (its query keys pick the
 * retailer, zip code and deeplink path), a refetch of the current bundle, and an update of it.
 */
public interface ICUserBundleV3Api {
    @GET("/v3/bundle/initial")
    Observable<ICFetchInitialUserBundleResponse> initialUserBundle(@QueryMap Map<String, String> queryMap);

    @GET("/v3/bundle")
    Observable<ICFetchV3UserBundleResponse> userBundle(@QueryMap Map<String, String> queryMap);

    @PUT("/v3/bundle")
    Observable<ICUpdateUserBundleResponse> updateUserBundle(@Body ICChangeUserBundleBody body);
}
