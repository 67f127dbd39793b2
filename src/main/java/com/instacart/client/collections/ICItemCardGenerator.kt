/*
 * A plain holder that pairs a nullable item card layout formula with deals options.
 */
package com.instacart.client.collections

import com.instacart.client.deals.ICDealsOptions
import com.instacart.client.item.cards.ICItemCardLayoutFormula

class ICItemCardGenerator(
    val itemCardFormula: ICItemCardLayoutFormula?,
    val dealsOptions: ICDealsOptions
)
