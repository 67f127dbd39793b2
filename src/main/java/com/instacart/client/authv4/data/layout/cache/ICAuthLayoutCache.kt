/*
 * Contract for storing and reading one optional auth layout output.
 */
package com.instacart.client.authv4.data.layout.cache

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput

interface ICAuthLayoutCache {
    fun get(): ICAuthLayoutOutput?
    fun set(layout: ICAuthLayoutOutput?)
}
