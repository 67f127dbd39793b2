/*
 * Holds the loyalty card modal's form as a loading, content or error value and hands back presses
 * to a callback.
 */
package com.instacart.client.price.parity

import com.instacart.client.models.ICIdentifiable
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICLoyaltyCardModalRenderModel(
    // ui states
    val formData: UCT<ICFormData> = Type.Loading.UnitType,
    override val id: String = "loyalty info modal",

    // view extensions
    val onBackCallback: () -> Unit = {},
) : ICIdentifiable, BackCallback {
    // Runs the callback and always reports the press as handled.
    override fun onBackPressed(): Boolean {
        onBackCallback()
        return true
    }
}
