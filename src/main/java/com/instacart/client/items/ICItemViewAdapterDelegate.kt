package com.instacart.client.items

import android.view.ViewGroup
import com.instacart.client.browse.items.ICDenseItemViewFactoryImpl
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * Renders an [ICItemViewRow] in a V3 item view; a type other than -1 is the item width in pixels,
 * and onV3ItemView receives each view that is created.
 */
class ICItemViewAdapterDelegate(
    private val type: Int,
    private val columnCount: Int?,
    private val onV3ItemView: ((ICV3ItemRenderView) -> Unit)?,
    private val isOld: Boolean
) : ICAdapterDelegate<ILSimpleViewHolder<ICV3ItemRenderView>, ICItemViewRow>() {

    override val spanCount: Int?
        get() = columnCount

    override fun isForObject(item: Any): Boolean {
        return item is ICItemViewRow
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICV3ItemRenderView> {
        val itemView = ICDenseItemViewFactoryImpl().createView(parent)
        if (type != -1) {
            itemView.view().layoutParams.width = type
        }
        onV3ItemView?.invoke(itemView)
        return ILSimpleViewHolder(itemView)
    }

    override fun onBind(holder: ILSimpleViewHolder<ICV3ItemRenderView>, item: ICItemViewRow, position: Int) {
        holder.view.setItemViewRow(item)
    }
}
