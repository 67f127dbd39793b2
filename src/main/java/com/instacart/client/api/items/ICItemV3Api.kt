/*
 * Retrofit calls that add or remove an item favorite, each returning the raw response body as a
 * Single.
 */
package com.instacart.client.api.items

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ICItemV3Api {
    @POST("/v3/item_favorites")
    fun addItemToFavorites(@Query("item_id") itemId: String): Single<ResponseBody>

    @DELETE("/v3/item_favorites/{item_id}")
    fun deleteItemFromFavorites(@Path("item_id") itemId: String, @Query("item_id") item_id: String): Single<ResponseBody>
}
