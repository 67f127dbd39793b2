/*
 * A functional interface that renders a model as Compose content.
 */
package com.instacart.client.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
fun interface ICContentDelegate<T> {
    @Composable fun Content(model: T)
}
