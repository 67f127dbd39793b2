/*
 * Pairs a chosen replacement's interaction data with a quantity, in the data-and-quantity shape of
 * ICInteractionDataQty.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.interaction.interactions.ICOrderChangesChooseReplacementInteractionData
import java.math.BigDecimal

data class ICOrderChangesReplacementDataQty(
  override val data: ICOrderChangesChooseReplacementInteractionData,
  override val qty: BigDecimal
) : ICInteractionDataQty<ICOrderChangesChooseReplacementInteractionData>
