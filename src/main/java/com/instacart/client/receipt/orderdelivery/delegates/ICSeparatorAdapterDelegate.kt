/*
 * Shows a separator row: onCreate builds an ICSeparatorView in code with no attribute set and
 * wraps it in a simple holder, and onBind copies the model's border flags, background colour and
 * height onto that view.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.orderdelivery.ICSeparatorView
import com.instacart.client.receipt.orderdelivery.model.ICSeparatorModel
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICSeparatorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICSeparatorModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder<ICSeparatorView>(ICSeparatorView(parent.context, null))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<ICSeparatorView>
        item as ICSeparatorModel
        holder.view.apply {
            mIsBottomBorderShown = item.isBottomBorderShown
            mIsTopBorderShown = item.isTopBorderShown
            setBackgroundColor(item.color)
            // toInt truncates toward zero, e.g. a heightPx of 1.9 becomes 1, and the value is only
            // a minimum, so the view may still measure taller.
            minimumHeight = item.heightPx.toInt()
        }
    }
}
