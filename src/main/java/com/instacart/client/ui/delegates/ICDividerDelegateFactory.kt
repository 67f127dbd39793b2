/*
 * Contract for creating the adapter delegate that renders ICDivider rows.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.ICDivider

interface ICDividerDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICDivider>
}
