/*
 * Row model for the street address field, with a fixed default id; its mode picks between a plain
 * input drawn from an input render model and a search bar carrying text, hint, an initial-focus
 * flag and a text-change callback.
 */
package com.instacart.client.address.suggestions

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.delegates.ICInputRenderModel

data class ICStreetAddressInput(
    override val id: String = "street-address",
    val mode: Mode
) : ICIdentifiable, ICUsesCustomPayload {

    sealed class Mode {
        data class Input(
            val input: ICInputRenderModel
        ) : Mode()

        data class Search(
            val focusInitially: Boolean,
            val text: String,
            val hint: String,
            val onTextChanged: (String) -> Unit
        ) : Mode()
    }
}
