package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula

/**
 * Holds the two formulas that produce heavy-delivery rows: the header and the item review.
 */
class ICHeavyDeliveryRowFactory(
    val headerFormula: ICHeaderFormula,
    val reviewFormula: ICReviewFormula,
)
