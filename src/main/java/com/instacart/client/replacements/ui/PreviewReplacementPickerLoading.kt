/*
 * Previews the picker with loading always on, so it shows only the dots on a surface-colored
 * circle. Clicks still flip the remembered flag, but no check or ring ever appears.
 */
package com.instacart.client.replacements.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
private fun PreviewReplacementPickerLoading() {
    val multiplier = PickerPadding
    val (selected, setSelected) = remember { mutableStateOf(true) }

    ReplacementPicker(
        selected = selected,
        loading = true,
        enabled = true,
        onClick = { setSelected(!selected) },
        contentDescription = ValueText("Shopper's choice")
    )
}
