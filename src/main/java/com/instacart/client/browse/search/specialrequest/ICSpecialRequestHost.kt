/*
 * Declares one callback that takes an item and a decimal quantity to add.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.items.v2.ICItem
import java.math.BigDecimal

interface ICSpecialRequestHost {
    fun addSpecialRequestItem(item: ICItem, quantity: BigDecimal)
}
