/*
 * Previews the picker starting unselected and idle. Clicking flips the remembered flag, so the
 * preview alternates between the empty ringed circle and the checked brand-filled circle.
 */
package com.instacart.client.replacements.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
private fun PreviewReplacementPicker() {
    val multiplier = PickerPadding
    val (selected, setSelected) = remember { mutableStateOf(false) }

    ReplacementPicker(
        selected = selected,
        loading = false,
        enabled = true,
        onClick = { setSelected(!selected) },
        contentDescription = ValueText("Shopper's choice")
    )
}
