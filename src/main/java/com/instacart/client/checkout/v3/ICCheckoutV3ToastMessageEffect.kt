/*
 * Shows the incoming string as a toast through the formula's toast manager, with a dismiss action
 * labelled from the formula's resources, and emits no intent.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.starmarket.R
import com.instacart.design.organisms.Toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3ToastMessageEffect(
    private val formula: ICCheckoutV3Formula
) : Function<String, Observable<ICCheckoutIntent>> {

    /**
     * Each call builds a new Toast, and the dismiss label is read from resources at that moment,
     * so it follows the strings of the current configuration.
     */
    override fun apply(input: String): Observable<ICCheckoutIntent> {
        // The toast closes when its dismiss action is tapped; the input string becomes the text.
        formula.toastManager.showToast(
            Toast(
                text = input,
                action = Toast.Action(
                    disappearToast = Toast.Disappear.OnActionTap,
                    text = formula.resources.getString(R.string.ic__checkout_snackbar_dismiss),
                    onSelected = ToastCallback
                )
            )
        )
        return Observable.empty()
    }
}
