/*
 * Supplies the adapter delegates used to display appeasement render models.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICOrderAppeasementDelegateFactory {
    fun createDelegates(): List<ICAdapterDelegate<*, *>>
}
