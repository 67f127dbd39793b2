/*
 * Turns a product reviews key into formula input, filling in defaults for the key's optional
 * fields and tying close to the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratings.ICProductReviewsInputFactory
import com.instacart.client.itemratings.reviews.ICProductReviewsFormula
import com.instacart.client.itemratings.reviews.ICProductReviewsKey
import com.instacart.client.main.ICMainRouter

class ICProductReviewsInputFactoryImpl(
        val router: ICMainRouter
) : ICProductReviewsInputFactory {
    override fun create(key: ICProductReviewsKey): ICProductReviewsFormula.Input {
        // A null cacheKey becomes an empty string, and a null orderByString leaves orderBy null
        // instead of going through safeValueOf. onClose is built by handing router::close to the
        // key's into.
        return ICProductReviewsFormula.Input(
            productId = key.productId,
            expandedRowIds = key.expandedRowIds,
            cacheKey = key.cacheKey ?: "",
            orderBy = key.orderByString?.let { ProductReviewsOrderBy.safeValueOf(it) },
            trackingParams = key.trackingParams,
            onClose = key.into(router::close)
        )
    }
}
