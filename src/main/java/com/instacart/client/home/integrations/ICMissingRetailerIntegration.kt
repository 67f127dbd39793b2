/*
 * Wraps a single missing retailer formula for home integrations.
 */
package com.instacart.client.home.integrations

import com.instacart.client.home.missingretailer.ICMissingRetailerFormula

class ICMissingRetailerIntegration(
    val missingRetailerFormula: ICMissingRetailerFormula
)
