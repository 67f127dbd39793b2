/*
 * Declares one Retrofit GET call that returns popup models wrapped in ILDataModel, as an RxJava
 * Single.
 */
package com.instacart.client.api.popup

import com.instacart.library.network.v2.ILDataModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ICPopupV2Api {
    @GET("/api/v2/user/popups")
    fun fetchPopups(): Single<ILDataModel<List<ICPopupModel>>>
}
