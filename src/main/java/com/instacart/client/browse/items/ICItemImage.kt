/*
 * Pairs an image model with an optional callback that receives a Boolean load result.
 */
package com.instacart.client.browse.items

import com.instacart.client.api.images.ICImageModel

data class ICItemImage(
    val model: ICImageModel,
    val onLoaded: ((Boolean) -> Unit)? = null
)
