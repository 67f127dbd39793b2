/*
 * Turns promo-code and loyalty-card actions into intents on the formula's intent relay. Promo
 * codes are forwarded as they come. A loyalty-card request is checked against the snapshot's v3
 * loyalty cards and is sent only when a card for the same retailer exists.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICInternalExpressActionDelegate
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type

internal class SnapshotActionDelegate(
    private val snapshot: Snapshot<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>,
    private val formula: ICExpressContainerFormula
) : ICInternalExpressActionDelegate {
  override fun onAddPromoCode(data: ICAddPromoCodeData, module: ICComputedModule<*>?) {
    formula.intentRelay.accept(ICExpressContainerFormula.Intent.AddPromoCode(data, module))
  }

  override fun onAddLoyaltyCard(data: ICAddLoyaltyCardData, module: ICComputedModule<*>?) {
    // Cards that are still loading or failed count as none, so the request is dropped silently.
    val loyaltyCards: List<ICV3LoyaltyCard> = when (val type = snapshot.state.loyaltyCards.asLceType()) {
      is Type.Loading.UnitType -> listOf()
      is Type.Content -> type.value
      is Type.Error.ThrowableType -> listOf()
      else -> throw IllegalStateException("this should not happen: $type")
    }
    // If several cards share the retailer id, the first in list order is used.
    val loyaltyCard = loyaltyCards.firstOrNull {
      it.retailerId == data.retailerId
    }
    loyaltyCard?.let {
      formula.intentRelay.accept(ICExpressContainerFormula.Intent.AddLoyaltyCard(ICExpressContainerFormula.State.AddingLoyaltyCardData.V3Data(loyaltyCard, data.sourceType)))
    }
  }
}
