/*
 * Pairs an optional section header with the render models of the rows listed under it.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICStringOrFormattedText

data class ICAccountSectionRenderModel(
    val header: ICStringOrFormattedText?,
    val accountRowRenderModels: List<ICAccountRowRenderModel>
)
