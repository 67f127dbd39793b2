/*
 * Renders the row that expands a filter section. The row view is inflated once and passed to
 * viewDecorator. Each bind then sets its text, its optional content description and a click
 * handler. A click sends the button's filterKey to onShowMore.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.filters.screen.views.ICSearchFilterViewMoreButtonContainer
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICSearchFilterViewMoreButtonAdapterDelegate(
    private val viewDecorator: (ICSearchFilterViewMoreButtonContainer) -> Unit = {},
    private val onShowMore: (filterKey: String) -> Unit
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any) = item is ICSearchFilterViewMoreButton

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ILSimpleViewHolder<ICSearchFilterViewMoreButtonContainer>(ICViewGroups.inflate<ICSearchFilterViewMoreButtonContainer>(parent,
        R.layout.ic__search_filters_view_viewmore_button).also(viewDecorator))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<ICSearchFilterViewMoreButtonContainer>
        val button = item as ICSearchFilterViewMoreButton
        // When the description is null it is not cleared, so a recycled view keeps whatever
        // description it already had.
        if (button.contentDescription != null) {
            holder.view.contentDescription = button.contentDescription
        }
        holder.view.setText(button.displayName)
        // The listener is replaced on every bind, so a recycled view reports the filterKey of the
        // item bound to it now.
        holder.view.setOnClickListener {
            onShowMore(button.filterKey)
        }
    }

}
