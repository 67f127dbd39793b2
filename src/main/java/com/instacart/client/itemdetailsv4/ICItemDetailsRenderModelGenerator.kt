/*
 * Bundles the nutrition, price and footer render model generators, the favorite repository and the
 * accessibility manager into one holder that other code reads through its public properties.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.itemdetailsv4.ui.ICFooterRenderModelGenerator
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionRenderModelGenerator
import com.instacart.client.itemdetailsv4.ui.nutrition.ICPriceRenderModelGenerator

/**
 * RenderModelStatusTransition reaches itemFavoriteRepo through this holder to save favorite
 * changes.
 */
class ICItemDetailsRenderModelGenerator(
    val nutritionRenderModelGenerator: ICNutritionRenderModelGenerator,
    val priceRenderModelGenerator: ICPriceRenderModelGenerator,
    val footerRenderModelGenerator: ICFooterRenderModelGenerator,
    val itemFavoriteRepo: ICItemFavoriteRepo,
    val accessibilityService: ICAccessibilityManager,
)
