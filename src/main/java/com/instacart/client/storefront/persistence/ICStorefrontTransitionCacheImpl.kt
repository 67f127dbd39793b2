/*
 * Remembers, per retailer, the refresh-header color and which Coil memory-cache entries hold its
 * logo, so a storefront transition can reuse them. Image models are first tagged with a retailer
 * id. When a load of a tagged model reports a memory cache key, that key is appended to the
 * retailer's list, which is created on the first key. get then looks those keys up in Coil's
 * memory cache, stores back only the keys still present, and returns the first surviving entry
 * with the stored color.
 */
package com.instacart.client.storefront.persistence

import android.content.Context
import android.graphics.Bitmap
import coil.Coil
import coil.memory.MemoryCache
import coil.request.ImageResult
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache.TransitionParameters
import java.util.concurrent.ConcurrentHashMap

internal class ICStorefrontTransitionCacheImpl(private val context: Context) : ICStorefrontTransitionCache {

    private val retailerIdToLogoKeys = ConcurrentHashMap<String, List<MemoryCache.Key>>()
    private val taggedLogoImageModelsToRetailerId = ConcurrentHashMap<Any, String>()
    private var retailerIdToRefreshColor: Map<String, Int> = emptyMap()

    /**
     * Either part may be null, when no color was stored or no logo key is still cached. For
     * example, keys [a, b] with only b still in memory leaves [b] stored and returns b's entry.
     */
    override fun get(retailerId: String): TransitionParameters {
        return TransitionParameters(
            retailerIdToRefreshColor[retailerId],
            retailerIdToLogoKeys[retailerId]
                ?.mapNotNull { key -> Coil.imageLoader(context).memoryCache.get(key)?.let { key to it }  }
                // Keeps only the keys whose bitmaps are still in the memory cache.
                ?.let { logos -> retailerIdToLogoKeys[retailerId] = logos.map { it.first }; logos.firstOrNull()?.second }
        )
    }

    override fun tagLogoImageModel(retailerId: String, imageModel: Any) {
        taggedLogoImageModelsToRetailerId[imageModel] = retailerId
    }

    override fun updateCacheWithPossibleLogoImage(imageModel: Any?, metadata: ImageResult.Metadata) {
        val key = metadata.memoryCacheKey ?: return
        val retailerId = taggedLogoImageModelsToRetailerId[imageModel ?: return] ?: return
        retailerIdToLogoKeys[retailerId] = retailerIdToLogoKeys[retailerId]?.let { logoKeys -> logoKeys + key } ?: listOf(key)
    }

    override fun updateRefreshHeaderBackgroundColor(retailerId: String, backgroundColor: Int) {
        retailerIdToRefreshColor += retailerId to backgroundColor
    }
}
