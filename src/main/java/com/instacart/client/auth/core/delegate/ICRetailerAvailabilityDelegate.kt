/*
 * Renders a store row in a RecyclerView with a retailer logo, a name, an item-availability line
 * and up to two service badges. The adapter picks this delegate through isForObject, and onCreate
 * wraps the inflated row in a ViewHolder. onBind applies the model's margins to the item view,
 * then the holder fills every child view from the model. Tapping the row's container passes the
 * model's action to its onAction callback.
 */
package com.instacart.client.auth.core.delegate

import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.api.retailer.ICRetailerItemAvailability
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.text.updateCompoundDrawablesRel
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint
import com.instacart.client.core.views.setRoundBackgroundBorder

class ICRetailerAvailabilityDelegate : ICAdapterDelegate<ICRetailerAvailabilityDelegate.ViewHolder, ICRetailerAvailabilityDelegate.RenderModel>() {
    /**
     * Margins default to 16 horizontal and 8 vertical unless the caller passes other values.
     */
    data class RenderModel(
        override val horizontalDp: Int = 16,
        override val verticalDp: Int = 8,
        val logo: ICImageModel,
        val name: ICFormattedText,
        override val id: String,
        override val action: ICAction,
        override val onAction: (ICAction) -> Unit,
        val itemAvailability: ICRetailerItemAvailability,
        val serviceBadges: List<ICBadge>
    ) : ICHasMargins, ICRetailerRenderModel

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_availability_row_store))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        model.updateMargins(holder.itemView)
        holder.bind(model)
    }

    /**
     * Finds its child views once when it is created. Each bind sets every one of them again, so a
     * recycled row shows only the current model.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.ic__auth_store_container)
        val image: ImageView = view.findViewById(R.id.ic__auth_store_logo)
        val name: TextView = view.findViewById(R.id.ic__auth_store_name)
        val availabilityText: TextView = view.findViewById(R.id.ic__auth_item_availability)
        val badge1: TextView = view.findViewById(R.id.ic_auth_store_badge_1)
        val badge2: TextView = view.findViewById(R.id.ic_auth_store_badge_2)

        fun bind(model: RenderModel) {
            image.contentDescription = model.logo.alt
            image.load(model.logo) {
                transformations(ICRoundCutOutTransformation(image.context))
            }
            name.setFormattedText(model.name)
            val itemAvailability = model.itemAvailability
            availabilityText.text = itemAvailability.label
            // Parses the availability color string, passing the tertiary text color as the
            // default. The same color also tints the icon below.
            val textColor = ICColorUtils.parse(itemAvailability.color, ContextCompat.getColor(context, R.color.ic__text_tertiary))
            availabilityText.setTextColor(textColor)

            // The icon is 16dp square with a 2dp top inset. For example, if dpToPx returns 32 and
            // 4, the inset drawable's bounds are 32 wide and 36 tall, and the icon is drawn 4 px
            // below the top edge.
            val iconDps = SnacksUtils.dpToPx(16, context)
            val paddingDps = SnacksUtils.dpToPx(2, context)
            // The chain yields null if fromSnacks finds no icon or toDrawable gives no drawable.
            // That null is then passed on as the start drawable.
            availabilityText.updateCompoundDrawablesRel(
                start = ICIcon
                    .fromSnacks(itemAvailability.icon, useIDS = false)
                    ?.toDrawable(context, null)
                    ?.tint(textColor)
                    ?.run {
                        InsetDrawable(this, 0, paddingDps, 0, 0).apply {
                            setBounds(0, 0, iconDps, iconDps + paddingDps)
                        }
                    }
            )
            availabilityText.compoundDrawablePadding = SnacksUtils.dpToPx(4, context)
            // A blank label, such as an empty or all-space string, hides the whole line, icon
            // included.
            availabilityText.visibility = if (itemAvailability.label.isNotBlank()) View.VISIBLE else View.GONE
            // Only the first two badges are shown. getOrNull returns null for a missing index, so
            // a one-item list hides badge2 and an empty list hides both.
            bindServiceTypeBadge(badge1, model.serviceBadges.getOrNull(0))
            bindServiceTypeBadge(badge2, model.serviceBadges.getOrNull(1))
            // Setting the listener on each bind replaces the one left by the row's earlier model.
            root.setOnClickListener {
                model.onAction(model.action)
            }
        }

        /**
         * Visibility is set before the null check, so a recycled view that showed a badge is
         * hidden when this model has none.
         */
        fun bindServiceTypeBadge(view: TextView, badge: ICBadge?) {
            view.visibility = if (badge != null) View.VISIBLE else View.GONE
            if (badge != null) {
                val textColor = ICColorUtils.parse(badge.color, ContextCompat.getColor(context, R.color.ic__text_quaternary))
                view.text = badge.label
                view.setTextColor(textColor)
                // The stroke margin is half the stroke width. For example, if dpToPx(1) is 3, the
                // margin is 1.5.
                val strokeWidth = SnacksUtils.dpToPx(1, context).toFloat()
                view.setRoundBackgroundBorder(
                    color = textColor,
                    strokeWidth = strokeWidth,
                    strokeMargin = strokeWidth / 2,
                    radius = SnacksUtils.dpToPx(4, context)
                )
            }
        }
    }
}
