/*
 * The skeleton is a single object; Delegate builds an item delegate for its class that creates
 * views with the skeleton builder.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate

object ICPillsRowSkeletonRenderModel {
    fun Delegate(): ICItemDelegate<ICPillsRowSkeletonRenderModel> =
        itemDelegate(ICPillsRowSkeletonRenderModel::class.java, create = ICPillsRowSkeletonRenderModelDelegateBuild())
}
