/*
 * Holds one reformulation row's title text, image and click callback for binding.
 */
package com.instacart.client.search.reformulation

import com.instacart.design.atoms.Image

data class ICReformulationsRenderModel(
    val title: String,
    val image: Image,
    val onClick: () -> Unit,
)
