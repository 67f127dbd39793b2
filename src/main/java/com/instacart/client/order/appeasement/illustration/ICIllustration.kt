/*
 * Holds one appeasement illustration: an image and the text shown with it.
 */
package com.instacart.client.order.appeasement.illustration

import com.instacart.client.graphql.core.fragment.ImageModel

internal data class ICIllustration(
    val image: ImageModel,
    val text: String
)
