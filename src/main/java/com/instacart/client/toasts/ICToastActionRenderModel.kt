/*
 * A toast action with a title, an optional icon and a selection callback.
 */
package com.instacart.client.toasts

import com.instacart.client.api.images.ICColoredIcon

data class ICToastActionRenderModel(
    val title: CharSequence,
    val icon: ICColoredIcon? = null,
    val onSelected: () -> Unit
)
