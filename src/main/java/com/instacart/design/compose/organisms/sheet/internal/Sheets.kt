package com.instacart.design.compose.organisms.sheet.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.firebase.ml.vision.label.zza
import com.instacart.design.compose.atoms.BodyLarge2
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.Title2
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.SheetShape

/**
 * Raw number, not Dp; callers must convert it before using it as padding.
 */
internal const val SheetContentVerticalPadding: Float = 24f
internal val SheetContentHorizontalPadding = Keyline
internal const val ButtonContainerVerticalPadding: Float = 12f
/**
 * Kept equal to the sheet content inset so buttons line up with the content above.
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
  // Fills the full height so the bottom-center alignment pins the card to the screen bottom.
  Box(
    Modifier
      .fillMaxHeight()
      .background(LocalColors.current.systemGrayscale70.copy(alpha = 0.32f)),
    contentAlignment = Alignment.BottomCenter
  ) {
    Card(
      shape = SheetShape,
      backgroundColor = zza.surfaceColor(),
      elevation = ElevationHigh
    ) {
      sheetContent()
    }
  }
}
