/*
 * Binds a checkout checkbox row with an optional trailing icon in a RecyclerView. Each render
 * model carries a label, a checked state, an optional snacks icon name and a Functions holder with
 * callbacks for check changes and icon taps. onBind detaches the previous listener before syncing
 * state, then attaches a listener tied to the current item. It shows the tinted, clickable icon
 * only when the icon name resolves to a drawable.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.component.CheckBox
import com.instacart.design.internal.tint

class ICCheckoutCheckBoxAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    data class RenderModel(
        override val id: String,
        val text: String,
        val isChecked: Boolean,
        val trailingIcon: String?,
        val functions: Functions,
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ic__checkout_checkbox)
        val icon: ImageView = itemView.findViewById(R.id.ic__checkout_checkbox_icon)
        val iconContainer: FrameLayout = itemView.findViewById(R.id.ic__checkout_checkbox_icon_container)
    }

    /**
     * Both callbacks default to no-ops, so a row may supply only the ones it uses.
     */
    class Functions(
        val onCheckedChanged: (Boolean) -> Unit = {},
        val onIconClicked: () -> Unit = {}
    ) : ICIdentical()

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__checkout_checkbox, false))

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as Holder
        item as RenderModel
        // Clearing the listener first keeps the state sync below from firing the previous item's
        // callback. On a recycled holder, that callback could otherwise report a change the user
        // never made.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.text
        // Writing isChecked only when it differs avoids a needless state change. For example, a
        // holder that is already checked and bound to a checked model is left alone.
        if (holder.checkBox.isChecked != item.isChecked) {
            holder.checkBox.isChecked = item.isChecked
        }
        // The listener captures this item, so toggles report to the callbacks of the model bound
        // last.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.functions.onCheckedChanged(isChecked)
        }

        // A null icon name, or one fromSnacks cannot resolve, leaves icon null, which hides the
        // container below.
        val icon = item.trailingIcon
            ?.let { iconName ->
                ICIcon.fromSnacks(iconName, false)
                    ?.toDrawable(holder.context)
            }
        if (icon != null) {
            holder.iconContainer.visibility = View.VISIBLE
            // The drawable is tinted to the primary text color before display.
            val tintedDrawable = icon.tint(ContextCompat.getColor(holder.context, R.color.ic__text_primary))
            holder.icon.setImageDrawable(tintedDrawable)
            holder.iconContainer.setOnClickListener(item.functions.onIconClicked)
            // The rounded ripple foreground gives the tappable icon area visible touch feedback.
            holder.iconContainer.foreground = ICRippleUtils.rounded(holder.itemView)
        } else {
            // GONE also frees the icon's space, so a recycled holder that showed an icon drops it
            // for models without one.
            holder.iconContainer.visibility = View.GONE
        }
    }
}
