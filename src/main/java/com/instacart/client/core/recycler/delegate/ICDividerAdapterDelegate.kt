/*
 * Renders a divider row in a RecyclerView. onCreate inflates the divider layout into a plain
 * holder, and onBind sets equal left and right margins from the model's dp value. Items are
 * matched by type, and dividers are left out of the accessibility count.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICDividerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    data class RenderModel(
        override val id: String = "divider ${randomUUID()}",
        val horizontalMarginDp: Int = 0
    ) : ICIdentifiable

    override fun isForObject(item: Any) = item is RenderModel

    override fun shouldCountForAccessibility() = false

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel
        // Margins are set on every bind, so a reused holder bound with horizontalMarginDp 0 has
        // its earlier margins cleared.
        val horizontalMargin = ILDisplayUtils.dpToPx(item.horizontalMarginDp)
        holder.itemView.updateMargins(leftMargin = horizontalMargin, rightMargin = horizontalMargin)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__divider))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
