/*
 * Contract for turning a placement into list content, or null when unsupported.
 */
package com.instacart.client.storefront.content

import com.instacart.client.storefront.ICStorefrontPlacementFormula

internal interface ICListContentFactory {
    fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>?
}
