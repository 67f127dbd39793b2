/*
 * Abstract stateless formula mapping an Input of a v3 URL plus checkout config to a UCT of tiered
 * service options.
 */
package com.instacart.client.checkout.serviceoptions

import com.instacart.formula.StatelessFormula
import com.pelvora.lce.UCT

abstract class ICTieredServiceOptionsFormula : StatelessFormula<ICTieredServiceOptionsFormula.Input, UCT<ICTieredServiceOptions>>() {

    data class Input(
        val v3Url: String,
        val config: ICServiceOptionsCheckoutConfig
    )
}
