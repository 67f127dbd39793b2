/*
 * Diff rules for the progress row: any two models count as the same item, so a change is handled
 * as a content update. Contents are compared with data-class equality, and the new model is the
 * payload.
 */
package com.instacart.client.orderstatus.progress

import com.instacart.client.core.recycler.diff.ICDiffer

class ProgressRenderModelDiffer : ICDiffer<ICProgressRenderModel> {
    override fun areItemsTheSame(
        oldItem: ICProgressRenderModel,
        newItem: ICProgressRenderModel
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: ICProgressRenderModel,
        newItem: ICProgressRenderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ICProgressRenderModel, newItem: ICProgressRenderModel): Any {
        return newItem
    }
}
