/*
 * Sends a loyalty card to the server, using a create request when the card has no id and an update
 * request addressed by the id otherwise. Both paths send the warehouse id and card number, and add
 * the source type only when it is not blank. When either request succeeds, a shared relay emits,
 * and subscribers reach it through onLoyaltyCardCacheInvalidated to learn that cached card data is
 * stale. A failed response emits nothing.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.loyalty.ICLoyaltyCard
import com.instacart.client.api.v2.ICCreateLoyaltyCardRequest
import com.instacart.client.api.v2.ICCreateLoyaltyCardResponse
import com.instacart.client.api.v2.ICUpdateLoyaltyCardRequest
import com.instacart.client.api.v2.ICUpdateLoyaltyCardResponse
import com.instacart.library.network.ILResponseListener
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICLoyaltyCardService(
    private val instacartApiServer: ICInstacartApiServer
) : ICLoyaltyCardManager {
    /**
     * A PublishRelay keeps no past values, so only subscribers present when a save succeeds get
     * that signal, and it never errors or completes.
     */
    private val onLoyaltyCardCacheInvalidatedRelay = PublishRelay.create<Unit>()

    override fun createOrUpdateLoyaltyCard(card: ICLoyaltyCard, sourceType: String) {
        // A blank id marks a card that must be created, and any other id selects an update of that
        // card.
        if (card.id.isBlank()) {
            ICCreateLoyaltyCardRequest(instacartApiServer).apply {
                addParameter("warehouse_id", card.warehouseId)
                addParameter("card_number", card.cardNumber)
                // Source type is optional, so a blank value leaves the parameter out of the
                // request.
                if (sourceType.isNotBlank()) {
                    addParameter("source_type", sourceType)
                }
                addResponseListener(object : ILResponseListener<ICCreateLoyaltyCardResponse>() {
                    override fun onResponseSuccess(response: ICCreateLoyaltyCardResponse) {
                        onLoyaltyCardCacheInvalidatedRelay.accept(Unit)
                    }
                })
            }.execute()
        } else {
            ICUpdateLoyaltyCardRequest(instacartApiServer, card.id).apply {
                addParameter("warehouse_id", card.warehouseId)
                addParameter("card_number", card.cardNumber)
                if (sourceType.isNotBlank()) {
                    addParameter("source_type", sourceType)
                }
                addResponseListener(object : ILResponseListener<ICUpdateLoyaltyCardResponse>() {
                    override fun onResponseSuccess(response: ICUpdateLoyaltyCardResponse) {
                        onLoyaltyCardCacheInvalidatedRelay.accept(Unit)
                    }
                })
            }.execute()
        }
    }

    /**
     * The relay is handed out typed as Observable, so callers can subscribe but cannot push their
     * own signals.
     */
    override fun onLoyaltyCardCacheInvalidated(): Observable<Unit> {
        return onLoyaltyCardCacheInvalidatedRelay
    }
}
