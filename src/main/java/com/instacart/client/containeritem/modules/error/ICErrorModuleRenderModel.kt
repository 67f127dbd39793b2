package com.instacart.client.containeritem.modules.error

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.views.ICActionable

/**
 * One error row: image, title, description (hidden when empty) and an optional primary button.
 */
data class ICErrorModuleRenderModel(
    val image: ICImageModel,
    val title: String,
    val description: String?,
    val actionable: ICActionable?,
)
