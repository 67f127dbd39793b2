/*
 * Draws a two-option toggle from a ControlSpec. Control turns the spec into two PillSpecs, and
 * ControlImpl lays them out side by side in a padded Row. The spec's selection decides which pill
 * is marked selected, and a tap reports the new choice through spec.onClick, so the caller must
 * supply an updated spec to move the selection.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.ControlSpec
import com.instacart.design.compose.molecules.specs.PillSpec

/**
 * Spacing reuses this value, so changing the vertical padding also changes the gap between the
 * pills.
 */
private val VerticalPadding = 12.dp
private val Spacing = VerticalPadding

@Composable
fun Control(spec: ControlSpec, modifier: Modifier = Modifier) {
  // Click handlers only report a selection that differs from the current one
  val onStartClick: () -> Unit = remember(spec) {
    {
      // A null onClick makes the tap a no-op.
      spec.onClick?.let { onClick ->
        if (spec.selection != ControlSpec.Selection.Start) {
          onClick.invoke(ControlSpec.Selection.Start)
        }
      }
    }
  }
  val onEndClick: () -> Unit = remember(spec) {
    {
      spec.onClick?.let { onClick ->
        if (spec.selection != ControlSpec.Selection.End) {
          onClick.invoke(ControlSpec.Selection.End)
        }
      }
    }
  }
  ControlImpl(
    pillStart = PillSpec(
      label = spec.labelStart,
      onClick = onStartClick,
      enabled = spec.enabled,
      selected = (spec.selection == ControlSpec.Selection.Start),
      type = PillSpec.Type.Control,
    ),
    pillEnd = PillSpec(
      label = spec.labelEnd,
      onClick = onEndClick,
      enabled = spec.enabled,
      selected = (spec.selection == ControlSpec.Selection.End),
      type = PillSpec.Type.Control,
    ),
    modifier = modifier
  )
}

@Composable
fun ControlImpl(pillStart: PillSpec, pillEnd: PillSpec, modifier: Modifier = Modifier) {
  Row(
    modifier
      .padding(vertical = VerticalPadding, horizontal = Keyline),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Equal 0.5 weights split the width left after the spacer evenly, whatever the label lengths.
    Pill(pillStart, modifier = Modifier.weight(0.5f))
    Spacer(modifier = Modifier.width(Spacing))
    Pill(pillEnd, modifier = Modifier.weight(0.5f))
  }
}

@Preview
@Composable
private fun Preview() {
  // Start is selected here, so tapping Start reports nothing and tapping End reports End.
  Control(spec = ControlSpec(
    labelStart = ValueText("Label 1"),
    labelEnd = ValueText("Label 2"),
    onClick = {},
    selection = ControlSpec.Selection.Start,
  ))
}
