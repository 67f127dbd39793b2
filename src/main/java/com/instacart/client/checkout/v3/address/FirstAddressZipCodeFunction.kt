/*
 * Reads the zip code of the first address row in the checkout state, or an empty string when there
 * is no address row.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import io.reactivex.rxjava3.functions.Function

object FirstAddressZipCodeFunction : Function<ICCheckoutState, String> {
    override fun apply(state: ICCheckoutState): String {
        return (state.rows.firstOrNull { it is ICCheckoutStep.Address } as? ICCheckoutStep.Address)?.editorState?.zipCode ?: ""
    }
}
