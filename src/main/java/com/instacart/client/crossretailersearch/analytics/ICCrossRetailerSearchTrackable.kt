/*
 * Models the trackable search results (products, retailers, matched retailers and recipes), each
 * with an index, id, type label and load id, and turns each into a page-analytics element. Each
 * subclass derives these four values from the result it wraps. mapToElement stores the trackable
 * itself as the element data, and only a Retailer adds a retailer_id.
 */
package com.instacart.client.crossretailersearch.analytics

import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer
import com.instacart.client.page.analytics.ICElement

sealed class ICCrossRetailerSearchTrackable(
    val index: Int,
    val elementId: String,
    val elementType: String,
    val elementLoadId: String
) {
    fun mapToElement(): ICElement<*> {
        return ICElement(
            elementLoadId = elementLoadId,
            data = this,
            elementDetails = buildMap {
                put("element_type", elementType)
                put("element_id", elementId)

                when (this@ICCrossRetailerSearchTrackable) {
                    is Retailer -> put("retailer_id", results.retailerService.id)
                    is Recipe,
                    is Product,
                    is MatchedRetailer -> Unit
                }
            }
        )
    }

    /**
     * A product takes its index and load id from the image fields, and its product id as the
     * element id.
     */
    data class Product(
        val imageIndex: Int,
        val productId: String,
        val imageElementLoadId: String
    ) : ICCrossRetailerSearchTrackable(imageIndex, productId, "product", imageElementLoadId)

    data class Retailer(val results: ICCrossRetailerResults) : ICCrossRetailerSearchTrackable(results.index, results.retailerService.id, "retailer", results.uuid)
    /**
     * When the matched retailer's uuid or the recipe's elementLoadId is null, randomUUID()
     * supplies the load id, evaluated once as the object is built.
     */
    data class MatchedRetailer(val results: ICCrossRetailerMatchedRetailer) : ICCrossRetailerSearchTrackable(results.index, results.retailerId, "retailer_card", results.uuid ?: randomUUID())
    data class Recipe(val recipe: ICCrossRetailerSearchRecipeResult) : ICCrossRetailerSearchTrackable(recipe.index, recipe.data.id.value, "recipe", recipe.elementLoadId ?: randomUUID())
}
