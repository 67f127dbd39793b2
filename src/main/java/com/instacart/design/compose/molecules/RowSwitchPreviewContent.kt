/*
 * Shows a labelled row with a trailing Switch whose checked state lives in remembered
 * MutableState. Flipping the switch writes that state and recomposes the row with the new value.
 */
package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Composable
internal fun RowSwitchPreview() {
    val isChecked = remember { mutableStateOf(true) }
    // Destructuring a MutableState yields its current value and its setter. onChecked calls the
    // setter, which triggers the recomposition.
    var (checked, onCheckChanged) = isChecked
    DsRow(RowBuilder(TextStyleSpec.BodyLarge1, TextStyleSpec.BodyLarge2).apply {
        leading(label = "Label 1")
        trailing(trailingOption = DsRowSpec.TrailingOption.Switch(isChecked = checked, onChecked = { onCheckChanged(it) }))
    }.build(id = ""))
}
