/*
 * Holds an ICYourItemsFormula as a public property and adds no behaviour.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.storefront.youritems.ICYourItemsFormula

class ICYourItemsDataSource(
    val yourItemsFormula: ICYourItemsFormula
)
