package com.instacart.client.orderstatus.disclaimer

import com.instacart.client.ui.disclaimer.ICDisclaimerRenderModel
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The disclaimer text row.
 */
object ICDisclaimerDelegate {

    fun disclaimerDelegate(): ICItemDelegate<ICDisclaimerRenderModel> {
        val builder = ICAdapterDelegate.builder(ICDisclaimerRenderModel::class.java)
        builder.differ = ICDisclaimerDiffer()
        return builder.build(ICDisclaimerViewFactory())
    }
}
