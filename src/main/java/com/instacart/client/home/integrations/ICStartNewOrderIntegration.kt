/*
 * Holds a start-new-order formula; only code in this module can construct it.
 */
package com.instacart.client.home.integrations

import com.instacart.client.homestartneworder.ICHomeStartNewOrderFormula

class ICStartNewOrderIntegration internal constructor(
    val startNewOrderFormula: ICHomeStartNewOrderFormula
)
