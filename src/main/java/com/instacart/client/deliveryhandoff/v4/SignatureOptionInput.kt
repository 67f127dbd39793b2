/*
 * Sends the callback a "signature" step selection that carries the given signature; a null
 * signature sends null data instead of a map.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.StepSelection

private class SignatureOptionInput(
    private val onOptionSelected: (StepSelection) -> Unit
) : (String?) -> Unit {
    override fun invoke(signature: String?) {
        onOptionSelected(
            StepSelection(
                "signature",
                signature?.let { mapOf("signature" to signature) }
            )
        )
    }
}
