/*
 * Skeleton carousel placeholder; default instances share one fixed id and are equal.
 */
package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.models.ICIdentifiable

data class ICItemsListDenseItemSkeletonRenderModel(
    override val id: String = "featured carousel skeleton") : ICIdentifiable
