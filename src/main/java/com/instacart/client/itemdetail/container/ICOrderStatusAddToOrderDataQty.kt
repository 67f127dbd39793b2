/*
 * Carries one add-to-order request from the order status screen to the add-to-order handling. It
 * holds the interaction data, the quantity, the legacy item id that
 * ICOrderStatusAddToOrderConsumer uses to update the order, and optional add, birth date and
 * tracking details.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import java.math.BigDecimal
import java.util.Date

data class ICOrderStatusAddToOrderDataQty(
  override val data: ICOrderSuccessAddToOrderInteractionData,
  override val qty: BigDecimal,
  val isAdd: Boolean? = null,
  val legacyItemId: ICLegacyItemId,
  /**
   * The item birth date or null
   */
  val birthDate: Date? = null,
  val itemTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICInteractionDataQty<ICOrderSuccessAddToOrderInteractionData>
