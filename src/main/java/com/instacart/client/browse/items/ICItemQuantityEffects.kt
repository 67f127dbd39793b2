/*
 * Runs the side effects of a quantity picker update: an initialize or add update logs a
 * featured-product-add viewport event built from the state's tracking data.
 */
package com.instacart.client.browse.items

import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.items.ICItemState
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICItemQuantityEffects(
  val update: ICQuantityPickerUpdate,
  val formula: ICItemFormula,
  val context: TransitionContext<*, *>,
  val suppressChange: Boolean,
  val changed: ICItemQuantityChanged
) : Effects {

  override fun execute() {
    if (update.isInitializeOrAdd) {
      formula.analyticsTracker.trackViewPortEvent(
        ICViewPortEvent(
          ICViewPortEvent.TYPE.FEATURED_PRODUCT_ADD,
          (context.state as ICItemState).trackingEventNames,
          (context.state as ICItemState).trackingParams
        )
      )
    }

    // The viewport event above is sent even when the quantity change itself is suppressed.
    if (!suppressChange) {
      formula.onItemQuantityChanged.invoke(changed)
    }
  }
}
