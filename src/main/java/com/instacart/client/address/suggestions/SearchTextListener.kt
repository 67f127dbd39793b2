/*
 * Forwards each text change as a String to the Search mode's callback; the mode must be Search, or
 * the cast throws.
 */
package com.instacart.client.address.suggestions

internal class SearchTextListener(
    private val mode: ICStreetAddressInput.Mode
) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        (mode as ICStreetAddressInput.Mode.Search).onTextChanged(text.toString())
    }
}
