package com.instacart.client.crossretailerproductimages

import com.instacart.client.apollo.ICApolloApi
import io.reactivex.rxjava3.core.Observable

class ICCrossRetailerProductImagesRepo(
    private val apollo: ICApolloApi
) {

    /**
     * Emits one list per query result; products without an image URL template are dropped, so the
     * list can be shorter than the ids sent.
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
                data.products.mapNotNull { product ->
                    val imageUrlTemplate = product.productFragment.imageUrlTemplate
                    // Returning null here removes the product through mapNotNull instead of
                    // showing it without an image.
                    if (imageUrlTemplate == null) {
                        null
                    } else {
                        // The index comes from the response and is narrowed to Int, so it can
                        // differ from the product's position in this filtered list.
                        ICCrossRetailerProductImageData(
                            elementLoadId = product.elementLoadId,
                            index = product.index.toInt(),
                            name = product.productFragment.name,
                            productId = product.productFragment.id,
                            imageModel = ICImageConstructor().from(imageUrlTemplate),
                            size = ICImageSizes.EXTRA_SMALL
                        )
                    }
                }
            }
            .toObservable()
    }
}
