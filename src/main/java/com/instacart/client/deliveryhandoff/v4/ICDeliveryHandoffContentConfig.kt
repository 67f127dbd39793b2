/*
 * Holds the formula context and the bootstrap response used to build handoff content. The input
 * and state are accepted but not kept as properties.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery
import com.instacart.formula.FormulaContext

class ICDeliveryHandoffContentConfig(
    val context: FormulaContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>,
    input: ICDeliveryHandoffV4Formula.Input,
    state: ICDeliveryHandoffV4Formula.State,
    val response: ICCertifiedDeliveryBootstrapFormula.Output,
) {
    /**
     * This is read from the response once, at construction.
     */
    val layout: CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff = response.layout.viewLayout.certifiedDeliveryHandoff
}
