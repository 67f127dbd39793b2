/*
 * Immutable description of one store row, which StoreRowView.setRow binds to its views. setRow
 * compares each property with the previously bound row using data-class equality, so only changed
 * parts are re-rendered. The nested types hold a colored label and service-availability lines,
 * each with optional style and icon.
 */
package com.instacart.design.organisms

import androidx.annotation.StyleRes
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource
import com.instacart.design.molecules.Marker

data class StoreRow(
    val logoImage: Image,
    val label: Label? = null,
    val name: String,
    val serviceAvailability: ServiceAvailability? = null,
    val additionalServiceAvailability: ServiceAvailability? = null,
    val extra: String? = null,
    val badges: List<Marker> = emptyList(),
    val id: String = name,
    val showCaret: Boolean = true,
    val onSelected: (() -> Unit)? = null,
    val categoryAttributes: String? = null,
    val isEnabled: Boolean = true
) {

    data class Label(
        val text: String,
        val color: Color
    )

    data class ServiceAvailability(
        val text: Text,
        @StyleRes val textStyle: Int? = null,
        val icon: Icon? = null
    ) {

        /**
         * Adds an optional size in dp to the icon resource and color that ColorIcon requires.
         */
        data class Icon(
            override val icon: IconResource,
            override val color: Color?,
            val sizeDp: Int?
        ) : ColorIcon
    }
}
