/*
 * Renders order-status menu rows in a RecyclerView: it accepts RenderModel items, inflates the row
 * layout into a ViewHolder and fills that holder from each model on bind. The holder looks up its
 * four views once and gives the container a rounded ripple, so onBind only sets the icon, label,
 * counter and click handling.
 */
package com.instacart.client.orderstatus.notifications.orderstatus

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.design.internal.tint

class ICOrderStatusMenuItemAdapterDelegate :
  ICAdapterDelegate<ICOrderStatusMenuItemAdapterDelegate.ViewHolder, ICOrderStatusMenuItemAdapterDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__order_status_notification_card_menu_item_row))
  }

  override fun shouldCountForAccessibility() = false

  override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
    val iconView = holder.iconView
    holder.iconView.setImageDrawable(
      model.icon?.let {
        it.icon
          .toDrawable(iconView.context)
          ?.let { drawable -> it.color?.let { color -> drawable.tint(color.value(iconView)) } ?: drawable }
      }
    )
    holder.labelView.text = model.label
    holder.counterView.showOrHide(model.counter?.label)
    // Counter text and content description come from the same optional counter, so a model without
    // one passes null to both.
    holder.counterView.contentDescription = model.counter?.contentDescription
    holder.container.setOnClickListener(model.onSelected)
  }

  data class RenderModel(
    val icon: ICCarouselCard.Icon?,
    val label: String?,
    val counter: ICCarouselCard.Counter?,
    val onSelected: () -> Unit
  )

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__order_status_menu_item_container)
    val iconView: ImageView = itemView.findViewById(R.id.ic__order_status_menu_item_icon)
    val labelView: TextView = itemView.findViewById(R.id.ic__order_status_menu_item_label)
    val counterView: TextView = itemView.findViewById(R.id.ic__order_status_menu_item_counter)

    init {
      // Set once at creation because the ripple does not depend on the bound model.
      container.foreground = ICRippleUtils.rounded(container)
    }
  }
}
