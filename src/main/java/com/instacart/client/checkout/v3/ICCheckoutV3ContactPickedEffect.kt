/*
 * Reacts to a contact chosen from the system picker by handing a ContactPickedReducer to the
 * relay, then records an analytics event against the checkout's gift step.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.pickcontact.ICAndroidSystemContact
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3ContactPickedEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ICAndroidSystemContact, Observable<ICCheckoutIntent>> {
    override fun apply(contact: ICAndroidSystemContact): Observable<ICCheckoutIntent> {
        formula.relay.setState(ContactPickedReducer(contact))
        // If there is no current state, or none of its rows is a Gift step, nothing is tracked;
        // only the first Gift row is used.
        formula.relay.store.state()?.let {
            val step = it.rows.filterIsInstance<ICCheckoutStep.Gift>().firstOrNull()
            if (step != null) {
                formula.analyticsService.trackStepEvent(step, "imported_contact")
            }
        }
        return Observable.empty()
    }
}
