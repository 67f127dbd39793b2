/*
 * Retrofit interface that declares the v2 HTTP endpoints: each annotation fixes the verb and path,
 * @Path values fill the braces in the path, @Body maps are serialized as the request body, and
 * @QueryMap maps become query parameters. Return types follow the caller: Call for the
 * ILAbstractNetworkRequest subclasses that run through executeV2, and Single or Observable for the
 * Rx-based requests.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.deeplink.ICNormalizeDeeplinkResponse;
import com.instacart.client.api.orders.v2.ICOrder;
import com.instacart.client.api.v2.account.ICAuthenticateResponse;
import com.instacart.client.api.v2.items.ICFetchItemResponse;
import com.instacart.client.api.v2.user.ICSignupUserResponse;
import com.instacart.library.network.ILEmptyNetworkResponse;
import com.instacart.library.network.v2.ILDataModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ICInstacartV2Api {
    /**
     * Posts to the OAuth token path instead of a path under /api/v2.
     */
    @POST("/oauth/token")
    Call<ICAuthenticateResponse> authenticate(@Body Map<String, Object> params);

    @POST("/api/v2/users/reset_password")
    Call<ICResetPasswordResponse> resetPassword(@Body Map<String, Object> params);

    @POST("/api/v2/users")
    Call<ICSignupUserResponse> signupUser(@Body Map<String, Object> params);

    /**
     * Returns a Single, but ICAddItemsToOrderRequest takes an Observable, so a Single from here
     * must go through toObservable() before it is passed in.
     */
    @PUT("/api/v2/orders/{order_id}/add_items")
    Single<ILDataModel<ICOrder>> addItemsToOrder(@Path("order_id") String orderId, @Body Map<String, Object> params);

    @PUT("/api/v2/orders/{order_id}/cancel")
    Call<ICCancelOrderResponse> cancelOrder(@Path("order_id") String orderId);

    @POST("/api/v2/loyalty_cards")
    Call<ICCreateLoyaltyCardResponse> createLoyaltyCard(@Body Map<String, Object> params);

    @PUT("/api/v2/loyalty_cards/{card_id}")
    Call<ICUpdateLoyaltyCardResponse> updateLoyaltyCard(@Path("card_id") String cardId, @Body Map<String, Object> params);

    @GET("/api/v2/deep_links")
    Observable<ICNormalizeDeeplinkResponse> deepLink(@QueryMap Map<String, Object> request);

    @GET("/api/v2/items/{item_id}")
    Observable<ICFetchItemResponse> fetchItem(@Path("item_id") String itemId, @QueryMap Map<String, Object> request);

    /**
     * Although this is a POST, the parameters travel in the query string, not the body;
     * ICRedeemCouponRequest fills the map with a "code" key.
     */
    @POST("/api/v2/coupons/redeem")
    Single<ICRedeemCouponResponse> redeemCoupon(@QueryMap Map<String, Object> request);

    /**
     * saveOrder and saveOrderSingle send the same PUT and differ only in how they return the
     * result.
     */
    @PUT("/api/v2/orders/{order_id}")
    Call<ICSaveOrderResponse> saveOrder(@Path("order_id") String orderId, @Body Map<String, Object> params);

    @PUT("/api/v2/orders/{order_id}")
    Single<ICSaveOrderResponse> saveOrderSingle(@Path("order_id") String orderId, @Body Map<String, Object> params);

    @PUT("/api/v2/user/settings")
    Single<ICSaveSettingsResponse> saveSettingsSingle(@Body Map<String, Object> params);

    @PUT("/api/v2/user/read_terms")
    Call<ILEmptyNetworkResponse> hasReadTerms();

    @POST("/api/v2/replacement_options/items")
    Call<ICFetchReplacementItemsResponse> fetchReplacementItems(@Body Map<String, Object> params);

    /**
     * Returns the raw ResponseBody, so any parsing is left to the caller.
     */
    @POST("/api/v2/guests/postal_code_request")
    Single<ResponseBody> registerEmailForZipCodeExpansion(@Body Map<String, Object> params);
}
