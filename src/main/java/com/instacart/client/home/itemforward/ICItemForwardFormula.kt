/*
 * Declares the item-forward formula contract: cache key, location, home load id and optional
 * tracking events go in, and a list of untyped rows comes out.
 */
package com.instacart.client.home.itemforward

import com.instacart.formula.IFormula

interface ICItemForwardFormula : IFormula<ICItemForwardFormula.Input, ICItemForwardFormula.Output> {

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val homeLoadId: String,
        val trackingEvents: ICItemForwardTrackingEvents?,
    )

    data class Output(
        val rows: List<Any>
    )
}
