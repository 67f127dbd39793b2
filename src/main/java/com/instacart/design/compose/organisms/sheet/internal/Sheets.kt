/*
 * Shared spacing values and small composables for sheets: themed title and description text, and a
 * wrapper that draws sheet content on a bottom-anchored card over a dimmed backdrop. Colors come
 * from `LocalColors`, so these must run inside a composition that provides it.
 */
package com.instacart.design.compose.organisms.sheet.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.BodyLarge2
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.Title2
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.SheetShape

internal val SheetContentVerticalPadding = 24.dp
/**
 * Horizontal inset follows the design keyline, not a fixed dp value.
 */
internal val SheetContentHorizontalPadding = Keyline
internal val ButtonContainerVerticalPadding = 12.dp
/**
 * The button row reuses the content inset so buttons line up with the text above them.
 */
internal val ButtonContainerHorizontalPadding = SheetContentHorizontalPadding

@Composable
internal fun Title(title: String) {
  BasicText(
    text = title,
    style = Title2.copy(LocalColors.current.systemGrayscale70),
  )
}

@Composable
internal fun Description(
  description: String,
  modifier: Modifier = Modifier,
) {
  BasicText(
    text = description,
    modifier = modifier,
    style = BodyLarge2.copy(LocalColors.current.systemGrayscale70),
  )
}

@Composable
internal fun FakeModalSheet(sheetContent: @Composable () -> Unit) {
  Box(
    Modifier
      .fillMaxHeight()
      .background(LocalColors.current.systemGrayscale70.copy(alpha = 0.32f)),
    contentAlignment = Alignment.BottomCenter
  ) {
    // Inside a full-height Box with bottom-center alignment, the card sits at the bottom edge.
    Card(
      shape = SheetShape,
      backgroundColor = surfaceColor(),
      elevation = ElevationHigh
    ) {
      sheetContent()
    }
  }
}
