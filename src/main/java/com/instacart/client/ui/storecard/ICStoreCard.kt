/*
 * Models the rows of a store list: a Loading placeholder or a filled-in Loaded card, each with an
 * id and a list index that ICStoreCardDiffer uses to match a placeholder to the card that replaces
 * it.
 */
package com.instacart.client.ui.storecard

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.molecules.Marker
import com.instacart.design.organisms.StoreCard

sealed class ICStoreCard : ICIdentifiable {
    /**
     * This is the card's position in the list; a Loading and a Loaded card with the same index
     * count as one item even when their ids differ.
     */
    abstract val index: Int

    data class Loading(
            override val id: String,
            override val index: Int
    ) : ICStoreCard()

    /**
     * Data-class equality covers every field including onSelected, so the differ sees a content
     * change whenever onSelected differs.
     */
    data class Loaded(
            override val id: String,
            override val index: Int,
            val logoImage: Image,
            val label: Label?,
            val name: String,
            val serviceAvailability: StoreCard.ServiceAvailability?,
            val additionalServiceAvailability: StoreCard.ServiceAvailability?,
            val extra: String?,
            val attributes: List<Marker>,
            val onSelected: () -> Unit
    ) : ICStoreCard() {
        // The bottom extension is never set, so it is always reported as null.
        override fun toString(): String {
            return "Loaded(id=$id, index=$index, logoImage=$logoImage, label=$label, name=$name, " +
                    "serviceAvailability=$serviceAvailability, additionalServiceAvailability=$additionalServiceAvailability, " +
                    "extra=$extra, attributes=$attributes, bottomExtension=null, onSelected=$onSelected)"
        }
    }

    data class Label(
            val text: String,
            val color: Color
    )
}
