/*
 * Builds and binds expand-button rows. Each created view is passed through viewDecorator. Each
 * bind sets the label and a click listener that sends onExpandSectionSelected an ICExpandedFilter
 * built from the row's section and name.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.ViewGroup

import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.filters.screen.state.ICExpandedFilter
import com.instacart.client.modules.filters.screen.views.ICSearchFilterExpandButtonContainer
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICSearchFilterExpandButtonAdapterDelegate(
    val viewDecorator: (ICSearchFilterExpandButtonContainer) -> Unit = {},
    val onExpandSectionSelected: (ICExpandedFilter) -> Unit
) : ICAdapterDelegate<ILSimpleViewHolder<ICSearchFilterExpandButtonContainer>, ICSearchFilterExpandButton>() {

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICSearchFilterExpandButtonContainer> {
        // The layout's root view must be an ICSearchFilterExpandButtonContainer, or this cast
        // throws.
        val view = parent.inflate(R.layout.ic__search_filters_view_expand_button) as ICSearchFilterExpandButtonContainer
        // Runs once per created view, not on each bind; the default does nothing.
        viewDecorator(view)
        return ILSimpleViewHolder(view)
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICSearchFilterExpandButton
    }

    override fun onBind(
        holder: ILSimpleViewHolder<ICSearchFilterExpandButtonContainer>,
        model: ICSearchFilterExpandButton,
        position: Int
    ) {
        val view = holder.view
        view.setText(model.displayName)
        // Replaced on every bind so a recycled view reports its current model. A null section
        // becomes an empty key, and the filter is always sent as a non-container with no selected
        // text.
        view.setOnClickListener {
            // The button names its section by key; the formula finds the loaded filter with that key.
            onExpandSectionSelected(ICExpandedFilter(filter = ICFilter(key = model.section.orEmpty(), displayName = model.displayName), isContainer = false, selectedContainerText = null))
        }
    }
}
