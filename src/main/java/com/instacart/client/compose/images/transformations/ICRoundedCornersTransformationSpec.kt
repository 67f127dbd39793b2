/*
 * Turns a density-independent corner radius into a Coil rounded-corners transformation that rounds
 * all four corners equally, with 12 dp as the default.
 */
package com.instacart.client.compose.images.transformations

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.instacart.client.compose.images.ICTransformationSpec

data class ICRoundedCornersTransformationSpec(val cornerRadius: Dp = 12.dp) : ICTransformationSpec {

  @Composable
  override fun value(): Transformation {
    // Reading LocalDensity is why value() must be composable; at density 2.0 the default 12 dp
    // becomes 24 px, used for every corner.
    val radius = LocalDensity.current.run { cornerRadius.toPx() }
    return RoundedCornersTransformation(radius, radius, radius, radius)
  }
}
