/*
 * Draws a full-width footer bar on the surface color with a high elevation shadow, and offers a
 * one-button variant. ButtonFooter hands its modifier to Footer and places a single Button inside
 * the box, which aligns content to the top start.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * Padding of 12dp above and below the button in ButtonFooter.
 */
val ButtonVerticalPadding = 12.dp

@Composable
fun Footer(
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit
) {
  // Setting clip = false keeps the box's content from being clipped to the shadow's shape.
  Box(
    modifier = modifier
      .shadow(ElevationHigh, clip = false)
      .fillMaxWidth()
      .background(surfaceColor()),
    contentAlignment = Alignment.TopStart
  ) {
    content.invoke(this)
  }
}

@Composable
fun ButtonFooter(
  buttonSpec: ButtonSpec,
  modifier: Modifier = Modifier
) {
  Footer(
    modifier = modifier
  ) {
    Button(buttonSpec, Modifier.padding(vertical = ButtonVerticalPadding))
  }
}
