/*
 * Declares the source of the adapter delegate that draws DsRowSpec models.
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

interface ICComposeRowAdapterDelegateFactory {
    fun delegate(): ICAdapterDelegate<*, DsRowSpec>
}
