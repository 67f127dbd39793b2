/*
 * Keeps only activity results whose request code is not in
 * ICCheckoutV3Formula.VALID_ACTIVITY_REQUEST_CODES, and filters out results with listed codes.
 */
package com.instacart.client.checkout.v3

import com.instacart.formula.android.events.ActivityResult

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3UnhandledActivityResultPredicate : Predicate<ActivityResult> {
    override fun test(result: ActivityResult) = result.requestCode !in ICCheckoutV3Formula.VALID_ACTIVITY_REQUEST_CODES
}
