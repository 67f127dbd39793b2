/*
 * Returns the memory cache's popup list as a Callable, reading the cached field anew on every
 * call.
 */
package com.instacart.client.core.features.popup

import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.core.cache.ICCached
import java.util.concurrent.Callable

class ICBackendPopupCachedCallable(
    private val cache: ICBackendPopupMemoryCache
) : Callable<ICCached<List<ICPopupModel>>> {
    override fun call(): ICCached<List<ICPopupModel>> = cache.cached
}
