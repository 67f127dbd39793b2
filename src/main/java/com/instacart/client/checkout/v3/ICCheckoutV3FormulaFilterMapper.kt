/*
 * Packs four unrelated one-argument mappings into one Function. Each public constructor stores its
 * argument with a fixed classId, and apply switches on that id. Case 0 turns a Boolean into a
 * filtered view of the captured Observable. Cases 1 to 3 call a method on the captured reducers,
 * and only case 3 passes the input along.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.price.parity.ICLoyaltyCardModalReducers
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryStateReducers
import com.instacart.client.replacements.choice.ICPickReplacementReducers
import com.instacart.client.replacements.choice.ICReplacementChoice

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

class ICCheckoutV3FormulaFilterMapper private constructor(
    private val classId: Int,
    private val captured: Any
) : Function<Any, Any> {

    constructor(observable: Observable<*>) : this(0, observable)

    constructor(reducers: ICLoyaltyCardModalReducers) : this(1, reducers)

    constructor(reducers: ICOrderDeliveryStateReducers) : this(2, reducers)

    constructor(reducers: ICPickReplacementReducers) : this(3, reducers)

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        // classId 3 falls to the else branch. An input of the wrong type for the chosen case fails
        // with ClassCastException.
        return when (classId) {
            0 -> {
                val observable = captured as Observable<Any>
                // The flag is read once per apply call, so the resulting filter passes every item
                // or none and does not follow later flag values.
                val enabled = o as Boolean
                // Lets the upstream items through only while the flag is set
                ObservableFilter(observable, Predicate<Any> { enabled })
            }
            1 -> (captured as ICLoyaltyCardModalReducers).onBackPressed()
            2 -> (captured as ICOrderDeliveryStateReducers).onCancelOrderConfirmed()
            else -> (captured as ICPickReplacementReducers).onReplacementChosenFromItemDetails(o as ICReplacementChoice)
        }
    }
}
