/*
 * Shows the picker spec's start and end types as two pills in one row. Sizing and placement are
 * handed to QuantityTypePickerMeasurePolicy, which fixes the pills' height and gives both the same
 * width.
 */
package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.organisms.specs.SmallStepperSpec

@Composable
fun QuantityTypePicker(picker: SmallStepperSpec.QuantityTypePicker) {
    val measurePolicy = QuantityTypePickerMeasurePolicy

    Layout(
        modifier = Modifier
            .padding(top = 2.dp, bottom = 6.dp)
            .padding(horizontal = 6.dp),
        content = {
            Pill(spec = picker.startType, modifier = Modifier.padding(end = 2.dp))
            Pill(spec = picker.endType, modifier = Modifier.padding(start = 2.dp))
        },
        measurePolicy = measurePolicy,
    )
}
