/*
 * Holds the retailer chooser title, the UCT-wrapped row list and a back action. The BackCallback
 * override runs that action and always returns false.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICAuthOnboardingRetailerChooserRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    val onBackPressed: () -> Unit
) : BackCallback {

    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return false
    }
}
