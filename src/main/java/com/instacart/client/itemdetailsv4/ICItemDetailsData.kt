/*
 * Bundles loaded item detail results into one immutable value. Query data, carousels and variants
 * are required, while favorite, nutrition and price data may be absent.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemvariants.ICItemVariantsRenderModel

data class ICItemDetailsData(
    val itemData: ItemData,
    val detailData: ItemDetailQuery.Data,
    val isFavorite: Boolean?,
    val nutritionData: ItemsProductNutritionalInfoQuery.ProductNutritionalInfo?,
    val priceData: ICFetchItemViewAttributesResponse?,
    val carousels: ICItemDetailsCarouselFormula.Output,
    val variants: ICItemVariantsRenderModel
)
