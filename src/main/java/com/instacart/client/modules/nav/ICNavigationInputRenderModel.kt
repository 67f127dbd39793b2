/*
 * Label, optional icon and optional tap callback for one input row.
 */
package com.instacart.client.modules.nav

import com.instacart.design.icon.IconResource

class ICNavigationInputRenderModel(
    val label: String,
    val icon: IconResource?,
    val onSelected: (() -> Unit)?
)
