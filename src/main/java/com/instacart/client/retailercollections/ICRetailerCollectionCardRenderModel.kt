/*
 * Immutable data for one card: its id, texts, an optional subheading color, up to three optional
 * images and the tap callback.
 */
package com.instacart.client.retailercollections

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Color

data class ICRetailerCollectionCardRenderModel(
    val id: String,
    val heading: String,
    val subheading: String,
    val subheadingColor: Color?,
    val image1: ImageModel?,
    val image2: ImageModel?,
    val image3: ImageModel?,
    val onSelected: () -> Unit
)
