/*
 * Sends each back press to the formula's onBack function and always reports the press as handled.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.android.BackCallback

internal class ICOrderStatusBackCallback(
    private val functions: ICOrderStatusFormula.Functions
) : BackCallback {
    override fun onBackPressed(): Boolean {
        functions.onBack()
        return true
    }
}
