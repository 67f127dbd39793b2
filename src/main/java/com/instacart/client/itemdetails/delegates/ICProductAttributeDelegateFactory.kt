/*
 * Lets callers supply extra adapter delegates for product attribute rows.
 */
package com.instacart.client.itemdetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICProductAttributeDelegateFactory {
    fun createDelegates(): List<ICAdapterDelegate<*, *>>
}
