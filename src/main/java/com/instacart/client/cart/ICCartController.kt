/*
 * Holds the in-memory cart and turns local edits into two outputs: a SyncEvent.Items on
 * syncEventStream and an updateCartItems call on controllerDelegate, both carrying the same item
 * list. The consumer returned by syncEventConsumer() applies such events to cart and publishes
 * cart events. Backend updates reach the same stream through the consumer from
 * cartUpdateConsumer(). Quantity queries read cart directly, and itemQuantityState re-reads it on
 * every cart event. The lateinit collaborators must be assigned before any method that touches
 * them.
 */
package com.instacart.client.cart

import com.google.firebase.database.DatabaseReference
import com.instacart.client.ICAppInfo
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICItemUsageStatistic
import com.instacart.client.api.cart.v3.ICCartApiDelegate
import com.instacart.client.api.cart.v3.ICCartUpdate
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.cart.event.ICCartEvent
import com.instacart.client.cart.event.ICCartEventManager
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.pricing.ICPricingService
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal

class ICCartController {
    /**
     * The sync event consumer reads this to decide whether duplicate cart items throw or are only
     * logged.
     */
    lateinit var appInfo: ICAppInfo

    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartEventManager: ICCartEventManager
    lateinit var controllerDelegate: ICCartApiDelegate
    lateinit var pricingService: ICPricingService

    /**
     * While this is false, shutdown returns without doing anything.
     */
    var started: Boolean = false
    /**
     * The sync event consumer replaces this whole value on each event. The lookup and quantity
     * methods read whatever value is current.
     */
    var cart: ICCart = ICCart.EMPTY

    val disposables = CompositeDisposable()
    /**
     * A PublishRelay drops events that arrive while nothing is subscribed, so edits made before
     * the sync consumer subscribes never reach cart.
     */
    val syncEventStream = PublishRelay.create<SyncEvent>()
    private val executionWorker: Scheduler = Schedulers.single()
    var mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    fun cartEventStream(): Observable<ICCartEvent> = cartEventManager.cartEventSubject

    /**
     * Takes the default Firebase database offline and disposes every tracked subscription. clear()
     * keeps the composite usable for later additions.
     */
    fun shutdown() {
        if (!started) {
            return
        }
        DatabaseReference.goOffline()
        disposables.clear()
    }

    fun cartUpdatedMsStream(): Observable<Milliseconds> = controllerDelegate.cartUpdatedMsStream()

    /**
     * Each call builds a new consumer bound to this controller, so repeated calls do not share
     * state beyond the controller itself.
     */
    fun syncEventConsumer(): Consumer<SyncEvent> = ICCartSyncEventConsumer(this)

    fun cartUpdateConsumer(): Consumer<ICCartUpdate> = ICCartBackendUpdateConsumer(this)

    /**
     * The item's quantity in this cart now, then again after each cart event.
     */
    fun itemQuantityState(legacyItemId: ICLegacyItemId): Observable<ICItemQuantity> =
        cartEventStream().map(ICCartItemQuantityMapper(this, legacyItemId)).startWithItem(getItemQuantity(legacyItemId))

    /**
     * Delegates to the current cart's lookup, passing incomingItem as its default argument.
     */
    fun findCartItemV2(
        legacyItemId: ICLegacyItemId,
        incomingItem: ICCartItem? = null
    ): ICCartItem? {
        val configCartItem = cart.findCartItemV2(
            legacyItemId = legacyItemId,
            default = incomingItem
        )
        return configCartItem
    }

    /**
     * Merges each update into the cart as a delta. New items are created with a synthetic V3 id.
     * Existing items have their quantity increased rather than replaced. The returned list is the
     * same one sent to the sync stream and to the delegate.
     */
    fun batchUpdate(updates: List<ICBatchCartUpdate>): List<ICCartItem> {
        val updatedItems = updates.map { update ->
            val existingItem = cart.findCartItemV2(update.legacyItemId, null)
            val updatedItem = if (existingItem == null) {
                val newItem = ICCartItem(
                    itemId = ICV3ItemHelper.syntheticV3ItemId(update.legacyItemId),
                    legacyItemId = update.legacyItemId,
                    sourceType = update.sourceType,
                    sourceValue = update.sourceValue,
                    specialInstructions = update.instructions.orEmpty(),
                    trackingParams = update.trackingParams,
                    recipeId = update.recipeId,
                    contentType = update.contentType,
                    contentId = update.contentId,
                    contentDetails = update.contentDetails
                )
                // When the update gives no measure, the new item keeps its own default quantity
                // type.
                newItem.withQuantity(
                    quantity = update.quantity,
                    quantityType = update.quantityMeasure ?: newItem.quantityType
                )
            } else {
                // The update's quantity is added to the current one, so an item at 2 with an
                // update of 3 ends at 5.
                val newQty = existingItem.quantity + update.quantity
                // EMPTY tracking params count as absent and keep the existing item's params.
                val trackingParams = update.trackingParams.takeIf { it != ICTrackingParams.EMPTY } ?: existingItem.trackingParams
                existingItem.copy(
                    sourceType = update.sourceType,
                    sourceValue = update.sourceValue,
                    specialInstructions = when {
                        // Null or blank instructions keep the old text, so this path cannot clear
                        // instructions. Source, recipe and content fields are overwritten even
                        // when the update's values are null.
                        update.instructions.isNullOrBlank() -> existingItem.specialInstructions
                        else -> update.instructions
                    },
                    trackingParams = trackingParams,
                    recipeId = update.recipeId,
                    contentType = update.contentType,
                    contentId = update.contentId,
                    contentDetails = update.contentDetails
                ).withQuantity(quantity = newQty)
            }
            updatedItem
        }
        syncEventStream.accept(SyncEvent.Items(updated = updatedItems))
        controllerDelegate.updateCartItems(cartItems = updatedItems)
        return updatedItems
    }

    /**
     * Sets the absolute quantity and measure, not a delta. It does nothing when the item is
     * missing or has a blank itemId.
     */
    fun updateQuantity(legacyItemId: ICLegacyItemId, quantity: ICItemQuantity) {
        val cartItem = findCartItemV2(legacyItemId = legacyItemId)
        if (cartItem == null || cartItem.itemId.isBlank()) {
            return
        }

        val updatedSet = listOf(
            cartItem.withQuantity(quantity.value, quantity.measure)
        )
        syncEventStream.accept(SyncEvent.Items(updated = updatedSet))
        controllerDelegate.updateCartItems(updatedSet, immediate = true)
    }

    /**
     * A null value becomes an empty string, so passing null clears the instructions, unlike in
     * batchUpdate.
     */
    fun updateSpecialInstructions(item: ICLegacyItemId, instructions: String?) {
        val cartItem = findCartItemV2(legacyItemId = item)
        if (cartItem == null || cartItem.itemId.isBlank()) {
            return
        }

        val updatedSet = listOf(
            cartItem.copy(
                specialInstructions = instructions.orEmpty()
            )
        )
        syncEventStream.accept(SyncEvent.Items(updated = updatedSet))
        controllerDelegate.updateCartItems(updatedSet, immediate = true)
    }

    fun updateReplacement(
        legacyItemId: ICLegacyItemId,
        name: String,
        itemId: ICLegacyItemId? = null,
        sourceType: String? = null,
        quantity: java.math.BigDecimal? = null,
        instructions: String? = null,
        usageStatistics: List<ICItemUsageStatistic>? = null
    ) {

        // V3 item ids are mapped back to their synthetic V2 id before the lookup
        val cartItem = findCartItemV2(
            legacyItemId = legacyItemId.takeUnless { it.value.startsWith("item_") }
                ?: ICV3ItemHelper.syntheticV2ItemId(legacyItemId.value)
        )
        // Lookup failure or a blank itemId ends the call without emitting any event.
        if (cartItem == null || cartItem.itemId.isBlank()) {
            return
        }

        // Every replacement field is overwritten, so null arguments clear an existing replacement.
        // Null instructions keep the current text.
        val updatedSet = listOf(
            cartItem.copy(
                replacementItemId = itemId,
                replacementSourceType = sourceType,
                replacementItemName = name,
                replacementQuantity = quantity,
                specialInstructions = instructions ?: cartItem.specialInstructions,
                usageStatistics = usageStatistics
            )
        )
        syncEventStream.accept(SyncEvent.Items(updated = updatedSet))
        controllerDelegate.updateCartItems(updatedSet, immediate = true)
    }

    //removes cart item by setting quantity as 0
    fun removeCartItem(cartItem: ICCartItem, isUserAction: Boolean) {
        cartItem.validate()
        val updatedSet = listOf(
            cartItem.withQuantity(quantity = BigDecimal.ZERO)
        )
        // Unlike the other edits, this calls the delegate before emitting the sync event. The
        // zero-quantity copy is sent as a removal, not an update.
        controllerDelegate.updateCartItems(updatedSet, immediate = true)
        syncEventStream.accept(SyncEvent.Items(removed = updatedSet, isUserAction = isUserAction))
    }

    /**
     * Items carries local edits, and BackendUpdate carries server state. Items defaults to a user
     * action with empty lists.
     */
    sealed class SyncEvent {
        data class BackendUpdate(val update: ICCartUpdate) : SyncEvent()
        data class Items(
            val updated: List<ICCartItem> = emptyList(),
            val removed: List<ICCartItem> = emptyList(),
            val isUserAction: Boolean = true
        ) : SyncEvent()
    }

    /**
     * Returns the item's own quantity, plus the summed quantities of items indexed under it in
     * configurableItemIdIndex when the types match. Example: own quantity 1 each, siblings 2 each
     * and 3 each; the seed is 0 each, the fold gives 5 each, and the result is 6 each. When the
     * types differ, only the item's own quantity is returned.
     */
    fun getItemQuantity(
        legacyItemId: ICLegacyItemId
    ): ICItemQuantity {
        val bestGuess = findCartItemV2(
            legacyItemId = legacyItemId
        )?.itemQuantity() ?: ICItemQuantity.EMPTY

        val indexedSiblings = cart.configurableItemIdIndex[legacyItemId].orEmpty()

        // Seeding the fold with a zero of the first sibling's type lets the sum keep that type.
        val bestBet = indexedSiblings.firstOrNull()?.let {
            return@let it.itemQuantity().copy(value = BigDecimal.ZERO)
        } ?: ICItemQuantity.EMPTY

        val sibling = indexedSiblings.fold(bestBet) { acc, sibling ->
            acc + sibling.itemQuantity()
        }

        return when (bestGuess.sameTypeAs(sibling)) {
            true -> bestGuess.plus(sibling)
            false -> bestGuess
        }
    }

    companion object {
        /**
         * This shared instance has no collaborators assigned, so methods that reach them throw.
         */
        val EMPTY = ICCartController()
    }
}
