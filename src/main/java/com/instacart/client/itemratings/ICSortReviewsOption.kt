/*
 * One review sort choice: its order key, label, and whether it is selected.
 */
package com.instacart.client.itemratings

import com.instacart.client.graphql.core.type.ProductReviewsOrderBy

data class ICSortReviewsOption(
    val orderByOption: ProductReviewsOrderBy,
    val text: String,
    val selected: Boolean
)
