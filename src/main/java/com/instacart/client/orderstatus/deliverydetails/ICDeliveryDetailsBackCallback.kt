/*
 * Back-press handler that runs the given action and always reports the press as handled.
 */
package com.instacart.client.orderstatus.deliverydetails

import com.instacart.formula.android.BackCallback

class ICDeliveryDetailsBackCallback(val onBack: () -> Unit) : BackCallback {
    override fun onBackPressed(): Boolean {
        onBack()
        return true
    }
}
