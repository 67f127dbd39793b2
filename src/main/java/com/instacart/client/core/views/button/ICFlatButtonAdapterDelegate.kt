/*
 * Renders a RecyclerView row holding one flat button inside a frame, for ICFlatButtonModel items.
 * onCreate inflates the layout and passes each new row view to viewDecorator once. onBind sets the
 * text, click handler and gravity each time a model is bound.
 */
package com.instacart.client.core.views.button

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.FlatButton

/**
 * viewDecorator runs at creation rather than at bind, so it suits changes shared by every row.
 */
class ICFlatButtonAdapterDelegate(
    val viewDecorator: (View) -> Unit = {}
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is ICFlatButtonModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ViewHolder
        item as ICFlatButtonModel
        holder.flatButton.text = item.text
        holder.flatButton.setOnClickListener(item.onClick)

        val params = holder.flatButton.layoutParams as FrameLayout.LayoutParams
        params.gravity = item.gravity
        // Setting the params back makes the view request a new layout, so the changed gravity
        // takes effect.
        holder.flatButton.layoutParams = params
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // inflates a frame layout holding the flat button
        return ViewHolder(parent.inflate(layoutRes = R.layout.ic__core_button_flat_in_frame))
            .also { viewDecorator(it.itemView) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flatButton: FlatButton = itemView.findViewById(R.id.ic__core_button_flat)
    }
}
