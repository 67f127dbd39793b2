/*
 * Declares the source of the adapter delegate that draws SectionTitleSpec models.
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

interface ICComposeSectionTitleAdapterDelegateFactory {
    fun delegate(): ICAdapterDelegate<*, SectionTitleSpec>
}
