/*
 * Retrofit endpoint that POSTs the conversion params as the request body and emits the raw
 * response once as a Single.
 */
package com.instacart.client.api.user.guest

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ICConvertGuestApi {

    @POST("/v3/user/convert_guest")
    fun convertGuest(
        @Body guestParams: ICBranchGuestConvertParams
    ): Single<ResponseBody>
}
