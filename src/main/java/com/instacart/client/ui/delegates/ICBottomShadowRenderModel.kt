package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable

data class ICBottomShadowRenderModel(override val id: String) : ICIdentifiable
