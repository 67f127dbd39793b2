/*
 * Renders a separator row with a text label between two divider lines. onCreate inflates the row,
 * and isForObject claims only RenderModel items. onBind applies margins and the tag, sets the
 * model's formatted text, then parses one color by dark-mode state and paints both lines with it.
 * The row reports false from shouldCountForAccessibility.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.auth.ICAuthenticateSeparator
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.starmarket.R

class ICAuthenticateWordedSeparatorDelegate : ICAdapterDelegate<ICAuthenticateWordedSeparatorDelegate.ViewHolder, ICAuthenticateWordedSeparatorDelegate.RenderModel>() {

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_worded_separator))
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        val view = holder.itemView
        model.updateMargins(view)

        // The tag goes on the text container. A null tag leaves any tag from a recycled view in
        // place.
        model.tag?.let {
            holder.textViewContainer.setTag(it)
        }

        holder.textView.setFormattedText(model.separator.text)
        // One parse serves both lines, so they always match. The divider background resource color
        // is passed as the fallback.
        val color = ICColorUtils.parse(
            if (holder.context.isAppInDarkMode) model.separator.colorDarkMode else model.separator.color,
            ContextCompat.getColor(holder.context, R.color.ic__divider_background)
        )
        holder.startSeparator.setBackgroundColor(color)
        holder.endSeparator.setBackgroundColor(color)
    }

    /**
     * Reports false so this row is left out wherever the base adapter counts rows for
     * accessibility.
     */
    override fun shouldCountForAccessibility(): Boolean = false

    /**
     * Same margin defaults as the plain separator: 16 dp horizontal and 0 vertical. Unlike there,
     * the separator's thickness is not read here.
     */
    data class RenderModel(
        override val tag: String? = null,
        override val horizontalDp: Int = 16,
        override val verticalDp: Int = 0,
        val separator: ICAuthenticateSeparator
    ) : ICHasTag, ICHasMargins

    /**
     * Start and end views are the lines on either side of the text, and both take the same color
     * in onBind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewContainer: View = itemView.findViewById(R.id.ic__auth_worded_separator_container)
        val textView: TextView = itemView.findViewById(R.id.ic__auth_worded_separator_text)
        val startSeparator: View = itemView.findViewById(R.id.ic__auth_worded_separator_start)
        val endSeparator: View = itemView.findViewById(R.id.ic__auth_worded_separator_end)
    }
}
