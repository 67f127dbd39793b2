/*
 * Selects the top filter icon by resource id or IconResource; both default to null.
 */
package com.instacart.client.browse.containers

import com.instacart.design.icon.IconResource

data class ICBrowseTopFilterIconRenderModel(
    val iconRes: Int? = null,
    val iconResource: IconResource? = null
)
