package com.instacart.client.crossretailerproductimages

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import io.reactivex.rxjava3.core.Observable

class ICCrossRetailerProductImagesRepo(
    private val apollo: ICApolloApi
) {

    /**
     * Emits one list per query result, one entry per product found.
     */
    fun getProductsImages(
        cacheKey: String,
        zoneId: String,
        results: ICCrossRetailerResults
    ): Observable<List<ICCrossRetailerProductImageData>> {
        return apollo
            .query(
                cacheKey = cacheKey,
                // Only the first 20 products of a retailer are queried
                query = CrossRetailerProductImagesQuery(
                    ids = results.retailerProductIds.take(20),
                    zoneId = zoneId
                )
            )
            .map { data ->
                // Each product keeps its position in the response as its index.
                data.retailerProducts.mapIndexed { index, product ->
                    ICCrossRetailerProductImageData(
                        elementLoadId = randomUUID(),
                        index = index,
                        name = product.name,
                        productId = product.productId,
                        imageModel = product.viewSection.retailerProductImage.fragments.imageModel,
                        size = product.size
                    )
                }
            }
            .toObservable()
    }
}
