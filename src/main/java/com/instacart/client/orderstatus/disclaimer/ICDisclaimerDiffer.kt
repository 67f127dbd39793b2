/*
 * Compares disclaimer render models for list diffing: contents compare by equality, and the new
 * model is the change payload.
 */
package com.instacart.client.orderstatus.disclaimer

import com.instacart.client.ui.disclaimer.ICDisclaimerRenderModel
import com.instacart.client.core.recycler.diff.ICDiffer

class ICDisclaimerDiffer : ICDiffer<ICDisclaimerRenderModel> {
    override fun areItemsTheSame(oldItem: ICDisclaimerRenderModel, newItem: ICDisclaimerRenderModel): Boolean {
        // Any two models count as the same item, so a changed disclaimer is reported as changed
        // contents.
        return true
    }

    override fun areContentsTheSame(oldItem: ICDisclaimerRenderModel, newItem: ICDisclaimerRenderModel): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ICDisclaimerRenderModel, newItem: ICDisclaimerRenderModel): Any? {
        return newItem
    }
}
