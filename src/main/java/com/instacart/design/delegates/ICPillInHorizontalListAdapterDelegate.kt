package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.design.selectors.Pill

/**
 * The list delegate for the pills of a horizontal pill list.
 */
object ICPillInHorizontalListAdapterDelegate {
    fun Delegate(): ICItemDelegate<Pill.RenderModel> = itemDelegate(
        Pill.RenderModel::class.java,
        ICPillInHorizontalListAdapterDelegateDiffer(),
        create = ICPillInHorizontalListAdapterDelegateBuild()
    )
}
