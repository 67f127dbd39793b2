/*
 * Supplies a Coil transformation for a network image, built during composition.
 */
package com.instacart.client.compose.images

import androidx.compose.runtime.Composable
import coil.transform.Transformation

interface ICTransformationSpec {

    @Composable
    fun value(): Transformation
}
