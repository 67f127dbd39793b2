package com.instacart.client.modules.items

import com.instacart.client.models.ICIdentifiable

/**
 * The placeholder shown in place of an item whose data is still loading.
 */
data class ICSkeletonItemRenderModel(
    val key: String
) : ICIdentifiable {
    override val id: String get() = key
}
