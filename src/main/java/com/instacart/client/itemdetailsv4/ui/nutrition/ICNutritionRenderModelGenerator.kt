/*
 * Wraps an ICResourceLocator in a public property and declares no methods.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import com.instacart.client.core.ICResourceLocator

class ICNutritionRenderModelGenerator(
    val resourceLocator: ICResourceLocator
) {
}
