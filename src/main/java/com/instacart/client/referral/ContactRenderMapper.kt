/*
 * Maps each stored contact to a row render model. It hands over the formula's invite status
 * repository and button text builder, along with the row click callback given at construction.
 */
package com.instacart.client.referral

import com.instacart.client.referral.contact.ICEnhancedDBContact
import com.instacart.client.referral.delegates.ICContactRenderModel

private class ContactRenderMapper(
    private val impl: ICReferralFormulaImpl,
    private val onContactRowClicked: (ICContactRenderModel) -> Unit,
) : (ICEnhancedDBContact) -> ICContactRenderModel {

    /**
     * Holds no state of its own; the repository and builder are read from impl on every call.
     */
    override fun invoke(it: ICEnhancedDBContact): ICContactRenderModel {
        return it.toRenderModel(
            impl.inviteStatusRepository,
            onContactRowClicked,
            impl.contactRowButtonTextBuilder,
        )
    }
}
