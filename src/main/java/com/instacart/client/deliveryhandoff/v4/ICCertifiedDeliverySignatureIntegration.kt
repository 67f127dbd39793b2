/*
 * Wraps the signature module formula in its own type, with no added behavior.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula

class ICCertifiedDeliverySignatureIntegration(
    val formula: ICDeliveryHandoffSignatureModuleFormula
)
