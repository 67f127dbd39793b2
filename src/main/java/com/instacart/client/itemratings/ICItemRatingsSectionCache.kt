/*
 * Mutable per-section record of expanded review rows and the chosen sort order.
 */
package com.instacart.client.itemratings

import com.instacart.client.graphql.core.type.ProductReviewsOrderBy

data class ICItemRatingsSectionCache(
    var expandedRowIds: Set<String> = emptySet(),
    var orderBy: ProductReviewsOrderBy? = null
)
