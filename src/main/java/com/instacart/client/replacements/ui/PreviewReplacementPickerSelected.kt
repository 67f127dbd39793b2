/*
 * Previews the picker starting selected and idle, so it first shows the checked brand-filled
 * circle. Clicking flips the remembered flag to the empty ringed circle and back again.
 */
package com.instacart.client.replacements.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
private fun PreviewReplacementPickerSelected() {
    val multiplier = PickerPadding
    val (selected, setSelected) = remember { mutableStateOf(true) }

    ReplacementPicker(
        selected = selected,
        loading = false,
        enabled = true,
        onClick = { setSelected(!selected) },
        contentDescription = ValueText("Shopper's choice")
    )
}
