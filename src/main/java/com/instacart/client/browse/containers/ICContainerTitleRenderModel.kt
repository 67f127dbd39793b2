/*
 * Title text, whether it is clickable, and an optional click handler.
 */
package com.instacart.client.browse.containers

data class ICContainerTitleRenderModel(
    val title: String,
    val clickable: Boolean,
    val onClick: (() -> Unit)? = null
)
