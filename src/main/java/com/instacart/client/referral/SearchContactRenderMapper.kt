/*
 * Search step counterpart of ContactRenderMapper. It turns each stored contact into a row render
 * model using the formula's invite status repository, its button text builder and the given click
 * callback.
 */
package com.instacart.client.referral

import com.instacart.client.referral.contact.ICEnhancedDBContact
import com.instacart.client.referral.delegates.ICContactRenderModel

private class SearchContactRenderMapper(
    private val impl: ICReferralFormulaImpl,
    private val onContactRowClicked: (ICContactRenderModel) -> Unit,
) : (ICEnhancedDBContact) -> ICContactRenderModel {

    override fun invoke(it: ICEnhancedDBContact): ICContactRenderModel {
        return it.toRenderModel(
            impl.inviteStatusRepository,
            onContactRowClicked,
            impl.contactRowButtonTextBuilder,
        )
    }
}
