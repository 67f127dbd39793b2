package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable

/**
 * Holds only an id, which defaults to empty.
 */
data class ICLockupRowRenderModel(
    override val id: String = ""
) : ICIdentifiable
