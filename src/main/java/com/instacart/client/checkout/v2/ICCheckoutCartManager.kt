/*
 * Declares the cart operations checkout relies on: streams of cart events and cart updates, and
 * per-item reads and writes of quantity and special instructions, plus a replacement lookup.
 */
package com.instacart.client.checkout.v2

import com.instacart.client.api.cart.ICItemReplacementInfo
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.event.ICCartEvent
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemQuantity
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

interface ICCheckoutCartManager {
    fun cartEventStream(): Observable<ICCartEvent>
    /**
     * Emits pairs of a string and a Milliseconds value; implementations decide what the string
     * identifies.
     */
    fun cartUpdatedStream(): Observable<Pair<String, Milliseconds>>
    fun updateQuantity(itemId: ICLegacyItemId, quantity: ICItemQuantity)
    fun updateSpecialInstructions(itemId: ICLegacyItemId, instructions: String)
    fun getItemQuantity(itemId: ICLegacyItemId): ICItemQuantity
    fun getSpecialInstructions(itemId: ICLegacyItemId): String?
    fun getReplacement(itemId: ICLegacyItemId): ICItemReplacementInfo?
}
