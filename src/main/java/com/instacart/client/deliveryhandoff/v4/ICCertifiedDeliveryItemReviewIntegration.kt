/*
 * Wraps the item-review module formula in its own type, with no added behavior.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula

class ICCertifiedDeliveryItemReviewIntegration(
    val formula: ICDeliveryHandoffItemReviewModuleFormula
)
