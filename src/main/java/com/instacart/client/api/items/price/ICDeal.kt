/*
 * Exposes a deal's progress, items added versus required, with an optional method and message.
 */
package com.instacart.client.api.items.price

import com.instacart.client.api.items.ICItemPrice

interface ICDeal {
    val appliedMethod: ICItemPrice.AppliedMethod?

    val appliedSoFarMessage: String?

    val itemsAdded: Int

    val itemsRequired: Int
}
