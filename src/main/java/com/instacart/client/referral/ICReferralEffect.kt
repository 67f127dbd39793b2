/*
 * Lists the one-off effects for the referral screen: three actions without data, recognized speech
 * text, and a transient notification to show.
 */
package com.instacart.client.referral

import com.instacart.client.toasts.ICTransientNotificationRenderModel

sealed class ICReferralEffect {
    object FetchReferrals : ICReferralEffect()
    object UploadContacts : ICReferralEffect()
    object HideKeyboard : ICReferralEffect()

    data class SpeechRecognized(val query: String) : ICReferralEffect()
    data class TransientNotificationMessage(val renderModel: ICTransientNotificationRenderModel) : ICReferralEffect()
}
