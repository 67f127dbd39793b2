/*
 * Keeps a single layout output in memory; each set replaces it, and set(null) clears it so that
 * get returns null.
 */
package com.instacart.client.authv4.data.layout.cache

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput

class ICAuthLayoutCacheImpl : ICAuthLayoutCache {

    var cachedLayout: ICAuthLayoutOutput? = null

    override fun get(): ICAuthLayoutOutput? {
        return cachedLayout
    }

    override fun set(layout: ICAuthLayoutOutput?) {
        cachedLayout = layout
    }
}
