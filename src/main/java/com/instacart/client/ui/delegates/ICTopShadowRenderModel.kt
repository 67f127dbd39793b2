package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable

data class ICTopShadowRenderModel(override val id: String) : ICIdentifiable
