/*
 * Declares a string-keyed store of transition parameters, holding a nullable refresh header color
 * and a nullable logo bitmap; logo updates arrive from Coil results by model, not by key.
 */
package com.instacart.client.storefront.transition

import android.graphics.Bitmap
import coil.request.ImageResult

interface ICStorefrontTransitionCache {
    data class TransitionParameters(val refreshHeaderColor: Int?, val logoImage: Bitmap?)

    fun get(key: String): TransitionParameters

    fun updateRefreshHeaderBackgroundColor(key: String, color: Int)

    fun tagLogoImageModel(key: String, model: Any)

    fun updateCacheWithPossibleLogoImage(model: Any?, metadata: ImageResult.Metadata)
}
