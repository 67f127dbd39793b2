/*
 * Builds the click handler for a contact row: already invited contacts are only logged, and others
 * get an invite by SMS or email. Both paths mark the contact invited in impl, with the channel
 * name and the input's source. SMS also needs referral data cached by the render function and a
 * default SMS app, and opens that app with the offer's SMS text.
 */
package com.instacart.client.referral

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.instacart.client.core.toUri
import com.instacart.client.logging.ICLog
import com.instacart.client.referral.delegates.ICContactMethod
import com.instacart.client.referral.delegates.ICContactRenderModel

internal fun ICReferralFormula.Input.onContactRowClicked(
    impl: ICReferralFormulaImpl,
): (ICContactRenderModel) -> Unit {
    return { contact ->
        when {
            contact.isAlreadyInvited -> {
                ICLog.d("Contact is already invited")
            }
            else -> {

                // The keyboard is hidden before any invite is attempted.
                onKeyboardVisibility(null, false)

                when (contact.contact.contactMethod) {
                    is ICContactMethod.Phone -> {
                        // Until the render function has cached loaded referral data, clicking a
                        // phone contact does nothing at all, not even marking the contact.
                        impl.referralsData?.let { referralsData ->
                            val messageSender = impl.context
                            val phone: ICContactMethod.Phone? = contact.contact.contactMethod as ICContactMethod.Phone
                            val smsContent = referralsData.referralOffer.smsContent
                            val onSuccess: () -> Unit = SendSmsNoOpAction
                            val onFailed: () -> Unit = MarkNotInvitedOnFailure(impl, contact)

                            // Without a default SMS app the invite cannot be handed off
                            val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(messageSender)
                            // The contact is marked invited first; without a default SMS app the
                            // failure callback then clears that mark again.
                            impl.markAsInvited(contact, "sms", source)
                            if (defaultSmsPackage == null) {
                                onFailed()
                            } else {
                                val uri = if (phone != null) {
                                    "smsto:${phone.phone}".toUri()
                                } else {
                                    "smsto:".toUri()
                                }
                                // SENDTO with an smsto: URI, with the package pinned to the
                                // default SMS app, opens a new message to the phone number
                                // prefilled with the offer's SMS content.
                                val intent = Intent("android.intent.action.SENDTO", uri)
                                intent.putExtra("sms_body", smsContent as CharSequence)
                                intent.setPackage(defaultSmsPackage)
                                // Starting from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                messageSender.startActivity(intent)
                                // If startActivity throws, onSuccess is skipped and the contact
                                // stays marked invited.
                                onSuccess()
                            }
                        }
                    }
                    is ICContactMethod.Email -> {
                        // Email invites are pushed to inviteRelay and then marked invited under
                        // the email channel. No activity is started on this path.
                        impl.inviteRelay.accept(contact)

                        impl.markAsInvited(contact, "email", source)
                    }
                    else -> Unit
                }
            }
        }
    }
}
