/*
 * Supplies adapter delegates for retailer row render models, sized by a given item width.
 */
package com.instacart.client.retailerrow

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICRetailerRowDelegateFactory {
    fun createAdapterDelegate(itemWidth: Int): ICAdapterDelegate<*, ICRetailerRowRenderModel>
}
