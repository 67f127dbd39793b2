package com.instacart.client.authv4.getstarted.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * Makes the list delegate of the get-started sheet's non-interactive inputs (an input that only
 * opens the next screen when tapped).
 */
class ICNonInteractiveInputDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICNonInteractiveInputRenderModel> {
        val builder = ICAdapterDelegate.builder(ICNonInteractiveInputRenderModel::class.java, null)
        @Suppress("UNCHECKED_CAST")
        builder.differ = ICIdentifiableDiffer as ICDiffer<ICNonInteractiveInputRenderModel>
        return builder.build(ICNonInteractiveInputViewBuilder())
    }
}
