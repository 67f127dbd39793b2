package com.instacart.client.alternateretailer

/**
 * Builds the alternate retailer formula input for a key.
 */
interface ICAlternateRetailerInputFactory {
    fun create(key: ICAlternateRetailerKey): ICAlternateRetailerFormula.Input
}
