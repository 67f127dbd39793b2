/*
 * Renders a plain horizontal divider row for a separator model in a recycler. onCreate inflates
 * the row, and isForObject claims only RenderModel items. onBind applies the model's margins and
 * tag, picks the dark- or light-mode color, then binds the divider's layout params and sets its
 * height from the model's thickness.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.auth.ICAuthenticateSeparator
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.primitive.bind
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

class ICAuthenticateSeparatorDelegate : ICAdapterDelegate<ICAuthenticateSeparatorDelegate.ViewHolder, ICAuthenticateSeparatorDelegate.RenderModel>() {

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_separator))
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        val view = holder.itemView
        model.updateMargins(view)

        // The tag goes on the inner container, not the row root. A null tag leaves any tag from a
        // recycled view in place.
        model.tag?.let {
            holder.container.setTag(it)
        }

        // The color string is chosen by the app's dark-mode state, with the divider background
        // resource color passed as the fallback.
        holder.separator.setBackgroundColor(
            ICColorUtils.parse(
                if (holder.context.isAppInDarkMode) model.separator.colorDarkMode else model.separator.color,
                ContextCompat.getColor(holder.context, R.color.ic__divider_background)
            )
        )
        // The cast requires the separator's parent layout to give it margin params. bind receives
        // this same params object; height is then set and the params reassigned so the view lays
        // out again.
        val lp = holder.separator.layoutParams as ViewGroup.MarginLayoutParams
        holder.separator.bind(model.separator, lp)
        // Thickness is given in dp and converted to pixels for this screen's density.
        lp.height = SnacksUtils.dpToPx(model.separator.thickness, holder.context)
        holder.separator.layoutParams = lp
    }

    /**
     * The defaults inset the row 16 dp horizontally with no vertical margin; updateMargins reads
     * these through ICHasMargins.
     */
    data class RenderModel(
        override val tag: String? = null,
        override val horizontalDp: Int = 16,
        override val verticalDp: Int = 0,
        val separator: ICAuthenticateSeparator
    ) : ICHasTag, ICHasMargins

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = itemView.findViewById(R.id.ic__auth_separator_container)
        val separator: View = itemView.findViewById(R.id.ic__auth_separator)
    }
}
