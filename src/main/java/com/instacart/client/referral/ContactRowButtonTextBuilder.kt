/*
 * Turns a contact's invited flag into the row button label, looked up in string resources through
 * the message factory's context.
 */
package com.instacart.client.referral

import com.instacart.client.starmarket.R

private class ContactRowButtonTextBuilder(
    private val messageFactory: ICReferralMessageFactory
) : (Boolean) -> CharSequence {

    override fun invoke(invited: Boolean): CharSequence {
        // true selects the invited string, false the invite string.
        return messageFactory.context.resources.getString(
            if (invited) R.string.ic__referral_invited else R.string.ic__referral_invite
        )
    }
}
