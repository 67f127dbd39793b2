/*
 * Retrofit endpoints for SNAP EBT settings: a PUT toggling markers through the enable query
 * parameter, returning the raw body, and a GET fetching the settings.
 */
package com.instacart.client.account.ebt

import com.instacart.client.account.ebt.api.ICSnapEbtSettingsResponse

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ICSnapEbtSettingsApi {
    @PUT("/v3/ebt_settings/markers")
    fun updateEbtMarkers(@Query("enable") enable: Boolean): Single<ResponseBody>

    @GET("/v3/ebt_settings")
    fun fetchEbtSettings(): Single<ICSnapEbtSettingsResponse>
}
