/*
 * Binds ICTextContainer items that carry a given code into an inflated layout: onCreate inflates
 * layoutResId, and onBind hands the view and item to the decorator property, which sets the tag,
 * click listener and text fields and then calls the caller-supplied decorator.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * Inside the decorator property's initializer, the name decorator resolves to this constructor
 * parameter, so the extra decoration runs after the built-in binding; clickableViewId falls back
 * to textViewId, and then to the root view.
 */
class ICSimpleTextAdapterDelegate(
    val code: Int,
    @LayoutRes val layoutResId: Int,
    @IdRes textViewId: Int? = null,
    listener: Listener? = null,
    @IdRes clickableViewId: Int? = textViewId,
    decorator: (View, ICTextContainer) -> Unit = { _, _ -> }
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    interface Listener {
        fun onSimpleTextViewSelected(textContainer: ICTextContainer)
    }

    /**
     * Binds the holder's view. If [textViewId] is null, the view itself is treated as the [TextView];
     * otherwise the [TextView] is looked up inside it by [textViewId].
     */
    val decorator: (View, ICTextContainer) -> Unit = { view, data ->
        view.tag = data
        if (listener != null) {
            (clickableViewId?.let { view.findViewById<View>(it) } ?: view)
                .setOnClickListener {
                    // Reads the container from the tag at click time, so a recycled view reports
                    // the item it was bound to last.
                    listener.onSimpleTextViewSelected(view.tag as ICTextContainer)
                }
        }
        val tv = if (textViewId == null) {
            view as TextView
        } else {
            view.findViewById<View>(textViewId) as TextView
        }
        tv.text = data.text
        tv.contentDescription = data.contentDescription
        tv.isFocusable = data.focusable

        decorator(view, data)
    }

    override fun isForObject(item: Any): Boolean {
        if (item is ICTextContainer) {
            // Several delegates can share ICTextContainer, each claiming only the items whose code
            // equals its own.
            if (code == item.code) {
                return true
            }
        }
        return false
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<View>(layoutResId))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        decorator(((holder as ILSimpleViewHolder<*>).view as View), (model as ICTextContainer))
    }

    class Builder
}
