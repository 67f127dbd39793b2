/*
 * Builds a Coil round cut-out transformation for publisher images from composition locals, using
 * SystemGrayscale00 for both the border stroke and the background.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.transform.Transformation
import com.instacart.client.compose.images.ICTransformationSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

object ICPublisherImageTransformation : ICTransformationSpec {
  @Composable
  override fun value(): Transformation {
    val strokeColor = SystemGrayscale00.toArgb()
    // One dp in pixels, truncated to Int: at density 2.625 this gives 2 px, and below density 1 it
    // gives 0.
    val strokeWidth = with(LocalDensity.current) { 1.dp.toPx().toInt() }
    return ICRoundCutOutTransformation(
      context = LocalContext.current,
      strokeColor = strokeColor,
      borderStrokeWidth = strokeWidth,
      backgroundColor = strokeColor
    )
  }
}
