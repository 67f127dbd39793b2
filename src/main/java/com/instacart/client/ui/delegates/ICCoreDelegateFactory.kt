/*
 * Contract for supplying the adapter delegate that draws ICDivider rows.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.ICDivider

interface ICCoreDelegateFactory {
    fun dividerDelegate(): ICAdapterDelegate<*, ICDivider>
}
