/*
 * Wraps a skeleton item; as a data class, its equality follows skeletonItem.
 */
package com.instacart.client.modules.items.featured

import com.instacart.client.modules.items.ICSkeletonItemRenderModel

data class ICFeaturedSkeletonItemRenderModel(
    val skeletonItem: ICSkeletonItemRenderModel
)
