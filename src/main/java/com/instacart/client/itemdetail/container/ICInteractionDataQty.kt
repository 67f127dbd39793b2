package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.interaction.ICInteraction
import java.math.BigDecimal

/**
 * An interaction's data together with the quantity chosen for it.
 */
interface ICInteractionDataQty<T: ICInteraction.Data> {
  val data: T
  val qty: BigDecimal
}
