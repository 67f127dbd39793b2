/*
 * Declares one accessor that implementers use to supply the partnership toolkit
 * confirm-subscription formula.
 */
package com.instacart.client

import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula

interface ICExpressToolkitComponent {
    fun partnershipToolkitConfirmSubscriptionFormula(): ICExpressToolkitConfirmSubscriptionFormula
}
