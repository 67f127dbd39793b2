/*
 * Supplies Coil's circle-crop image transformation, building a new instance on each composable
 * call, with no parameters or state.
 */
package com.instacart.client.compose.images.transformations

import androidx.compose.runtime.Composable
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import com.instacart.client.compose.images.ICTransformationSpec

class ICCircleCropTransformationSpec : ICTransformationSpec {
  @Composable
  override fun value(): Transformation {
    return CircleCropTransformation()
  }
}
