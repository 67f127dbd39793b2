/*
 * Holds the label, image and tap callback for one express menu entry.
 */
package com.instacart.client.drawer.model

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICExpressMenuItem(
    val text: String,
    val imageData: ImageModel,
    val onTap: () -> Unit
)
