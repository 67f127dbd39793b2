/*
 * Declares a Retrofit POST to a caller-supplied path that completes with no body.
 */
package com.instacart.client.api.winddown.modules

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST
import retrofit2.http.Path

interface ICWindDownApi {
    /**
     * With encoded true, the path is inserted as given, so slashes are not escaped.
     */
    @POST("{wind_down_path}")
    fun dismissWindDown(@Path("wind_down_path", encoded = true) windDownPath: String): Completable
}
