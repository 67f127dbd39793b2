/*
 * Holds the gift cards to render, each with an id, image, selection flag and a callback that
 * receives the chosen card's id.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.api.images.ICImageModel

data class ICCheckoutGiftCardsRenderModel(
    val cards: List<Card>
) {

    data class Card(
        val id: String = "",
        val image: ICImageModel = ICImageModel.EMPTY,
        val isSelected: Boolean = false,
        val functions: Functions = Functions()
    )

    data class Functions(
        val onCardSelected: (String) -> Unit = {}
    )
}
