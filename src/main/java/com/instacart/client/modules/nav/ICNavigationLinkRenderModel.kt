/*
 * Display data for one link row, including image URLs, badge flag and optional tap callback.
 */
package com.instacart.client.modules.nav

import com.instacart.design.icon.IconResource

class ICNavigationLinkRenderModel(
    val label: String,
    val icon: IconResource?,
    val imageUrls: List<String>,
    val topText: String,
    val bottomText: String,
    val isBadged: Boolean,
    val onSelected: (() -> Unit)?
)
