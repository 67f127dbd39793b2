package com.instacart.client.crossretailersearch

/**
 * Turns a cross-retailer search key into the input of its formula.
 */
interface ICCrossRetailerSearchInputFactory {
    fun create(key: ICCrossRetailerSearchKey): ICCrossRetailerSearchFormula.Input
}
