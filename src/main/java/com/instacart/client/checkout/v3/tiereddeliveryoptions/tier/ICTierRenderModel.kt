/*
 * Immutable data for one tier row: an icon, labels with optional highlight colors, a price
 * modifier and its image, state flags and an optional click callback. Data class equality covers
 * every field, including onClick, so a newly created lambda makes otherwise equal models unequal.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.icon.Icon
import com.pelvora.lce.UC

data class ICTierRenderModel(
    val icon: Icon,
    val iconHighlightColor: Color?,
    val primaryLabel: String,
    val primaryLabelHighlightColor: Color?,
    val secondaryLabel: String?,
    val secondaryLabelHighlightColor: Color?,
    val priceModifier: UC<String>,
    val priceModifierTextColor: Color?,
    val priceModifierImage: ICImageModel,
    val hasCaretOnPrimaryLabel: Boolean,
    val canChange: Boolean,
    val isAvailable: Boolean,
    val isPriceHighlighted: Boolean,
    val isChecked: Boolean,
    val onClick: (() -> Unit)?,
    val pricePrefixStrikethrough: String?,
    val selectedSecondaryLabel: String?,
    override val id: String
) : ICIdentifiable
