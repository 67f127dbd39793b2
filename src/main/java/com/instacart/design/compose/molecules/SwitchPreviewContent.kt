/*
 * Shows the switch in the IDE preview, starting checked and keeping each change in remembered
 * state so it can be toggled.
 */
package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SwitchPreview() {
    // Feeding the new value back into checked lets the switch stay where it was tapped or dragged.
    val (checked, setChecked) = remember { mutableStateOf(true) }
    Switch(
        checked = checked,
        onCheckedChange = { setChecked(it) }
    )
}
