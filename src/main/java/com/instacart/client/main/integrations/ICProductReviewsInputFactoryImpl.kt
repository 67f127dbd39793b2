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
        return ICProductReviewsFormula.Input(
            productId = key.productId,
            rowsToExpand = key.expandedRowIds,
            productCacheKey = key.cacheKey ?: "",
            ordering = key.orderByString?.let { ProductReviewsOrderBy.safeValueOf(it) },
            containerParams = key.trackingParams,
            onBack = key.into(router::close)
        )
    }
}
