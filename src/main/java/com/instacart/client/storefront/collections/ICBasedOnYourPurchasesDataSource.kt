/*
 * Wraps a single formula instance, exposed as a read-only public property.
 */
package com.instacart.client.storefront.collections

class ICBasedOnYourPurchasesDataSource(
    val basedOnYourPurchasesFormula: ICBasedOnYourPurchasesFormula
)
