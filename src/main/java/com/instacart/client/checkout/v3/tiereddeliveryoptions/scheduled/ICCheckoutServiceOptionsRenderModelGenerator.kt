/*
 * Builds the list row for one delivery time window. When the time is available, the badge text and
 * color come from its loading-or-content price. When it is not, fixed unavailable resources are
 * used. The row is marked selected when its id matches the current selection.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import android.content.Context
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.v3.steps.ICScheduledSelection
import com.instacart.client.order.changes.R.string.parseColor
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.pelvora.lce.Type
import com.pelvora.lce.UC

class ICCheckoutServiceOptionsRenderModelGenerator(val context: Context) {
  fun buildDeliveryTime(
      time: ICTieredServiceOptions.Time,
      deliverySelection: ICScheduledSelection?,
      onTimeClicked: (ICTieredServiceOptions.Time) -> Unit
  ): Any {
    // Each non-throwing branch assigns both values exactly once, which is why they can be vals.
    val badgeLabel: UC<String>
    val badgeColor: Color
    if (time.isAvailable) {
      val price = time.price
      // Only loading and content prices are handled, and any other LCE state throws, so an
      // available time must not carry an error price.
      when (val lce = time.price.asLceType()) {
        is Type.Loading.UnitType -> {
          badgeLabel = lce
          // Falls back to the success color when the price supplies no color of its own.
          badgeColor = price.contentOrNull()?.color ?: ResourceColor(R.color.ic__success)
        }
        is Type.Content -> {
          badgeLabel = Type.Content(lce.value.text)
          badgeColor = price.contentOrNull()?.color ?: ResourceColor(R.color.ic__success)
        }
        else -> throw IllegalStateException("this should not happen: $lce")
      }
    } else {
      // Unavailable windows get a fixed label in the tertiary text color, and the row is also
      // disabled below.
      badgeLabel = Type.Content(context.getString(R.string.ic__checkout_v3_unavailable))
      badgeColor = ResourceColor(R.color.ic__checkout_text_color_tertiary)
    }

    // The row id is the time id prefixed with "time ". Selection compares the raw time id with the
    // selection's time id, so a null selection leaves every row unselected.
    return ICCheckoutHelper.simpleListItem(
        id = "time ${time.id}",
        title = time.timeWindow,
        subtitle = time.windowSubtitle,
        description = time.description,
        buttonText = context.getString(R.string.ic__checkout_v3_delivery_time_confirm),
        infoText = badgeLabel,
        infoTextColor = badgeColor,
        onClick = { onTimeClicked(time) },
        isSelected = time.id == deliverySelection?.time?.id,
        isEnabled = time.isAvailable,
        chip = time.serviceTag?.let { it.label to parseColor(it) }
    )
  }
}
