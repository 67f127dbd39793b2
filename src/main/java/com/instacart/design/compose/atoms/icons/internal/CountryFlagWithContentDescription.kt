/*
 * Wraps a country flag and a required description as an icon slot, drawn by CountryFlag to fill
 * the enclosing box with fit scaling; the content color is not passed on.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.CountryFlag
import com.instacart.design.compose.atoms.icons.CountryFlags
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Unlike the social icon wrapper, contentDescription here cannot be null.
 */
internal data class CountryFlagWithContentDescription(
    val flag: CountryFlags,
    val contentDescription: TextSpec
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        CountryFlag(flag, contentDescription, Modifier.matchParentSize(), contentScale = ContentScale.Fit)
    }
}
