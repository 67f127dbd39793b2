/*
 * An ArrayAdapter that passes no list to its superclass and serves rows from the public items list
 * instead, which getCount reads on every call. getView inflates layoutResId only when no view is
 * recycled, then binds the item through ILListItemView. The root of that layout has to implement
 * ITEM_VIEW_TYPE. Entries that get read must be non-null, because getItem and getView assert this
 * with !!.
 */
package com.instacart.client.core.views.radiogroup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

open class ILParametrizedAdapter<ITEM_TYPE, ITEM_VIEW_TYPE : ILListItemView<ITEM_TYPE>>(
    context: Context,
    private val layoutResId: Int,
    items: MutableList<out ITEM_TYPE?>
) : ArrayAdapter<ITEM_TYPE>(context, 0) {
    private val layoutInflater = LayoutInflater.from(context)
    private val viewTypeOffset = 0
    var items: MutableList<out ITEM_TYPE?>

    init {
        this.items = items
    }

    /**
     * viewTypeOffset is 0, so every position shares view type 0 and the count is 1.
     */
    override fun getViewTypeCount(): Int {
        return viewTypeOffset + 1
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): ITEM_TYPE {
        return items[position]!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeOffset
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        if (view == null) {
            view = layoutInflater.inflate(layoutResId, parent, false)
        }
        // If the layout root is not an ILListItemView, this throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val viewType: ITEM_VIEW_TYPE = view as ITEM_VIEW_TYPE
        val item: ITEM_TYPE? = items[position]
        // In a one-item list, position 0 is passed as both first and last.
        viewType.bind(item!!, position == 0, position == count - 1)

        return viewType as View
    }
}
