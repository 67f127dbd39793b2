package com.instacart.client.home.integrations

import com.instacart.client.home.itemforward.ICItemForwardFormula
import com.instacart.client.ui.delegates.ICDividerDelegateFactory

/**
 * Holds the item forward formula for the home feed; the promos and credits history screen reuses
 * the class to hand over its divider delegate factory, so readers cast the held value back to the
 * type their constructor stored.
 */
class ICItemForwardIntegration {
    val itemForwardFormula: Any

    constructor(itemForwardFormula: ICItemForwardFormula) {
        this.itemForwardFormula = itemForwardFormula
    }

    constructor(itemForwardFormula: ICDividerDelegateFactory) {
        this.itemForwardFormula = itemForwardFormula
    }
}
