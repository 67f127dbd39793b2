/*
 * Pushes each entered search query into the formula's search query relay.
 */
package com.instacart.client.referral

private class OnQueryEnteredAction(
    private val impl: ICReferralFormulaImpl,
) : (String) -> Unit {

    override fun invoke(query: String) {
        impl.searchContactsQueryRelay.accept(query)
    }
}
