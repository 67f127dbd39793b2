package com.instacart.client.referral

import android.view.View
import com.instacart.client.api.referral.ICReferralsData
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Contract for the referral screen: turns an Input into a stream of render models for the UI.
 */
interface ICReferralFormula {
    /**
     * Emits a new render model whenever referralDataSource or user actions change state; the
     * stream's lifetime follows the caller's subscription.
     */
    fun toObservable(input: Input): Observable<ICReferralRenderModel>

    /**
     * Prebuilt URLs and texts for each share channel, so the UI passes them on unchanged.
     */
    data class SharingProperties(
        val clipboardUrl: String,
        val sharingOptionsTitle: String,
        val facebookUrl: String,
        val twitterUrl: String,
        val twitterContent: String,
        val smsContent: String,
        val emailContent: String,
        val emailSubject: String
    )

    /**
     * Everything the formula needs from the host: the referral data stream plus callbacks, so
     * navigation, permissions and sharing stay with the UI layer.
     */
    data class Input(
        val referralDataSource: Observable<UCT<ICReferralsData>>,
        val source: String,
        val allowSearchSwitchStep: Boolean,
        /** true to forward transient notifications as toasts */
        val forwardTransientNotificationsAsToast: Boolean,

        /** Callback when user clicks menu up button. Handle navigation. */
        val onUpSelected: () -> Unit,
        /** Callback when user clicks invited row. Handle navigation. */
        val onShowInvited: () -> Unit,
        /** Callback when user clicks any of the sharing options */
        val onShare: (event: ICReferralShareEvent) -> Unit,

        /** How the formula notifies the UI layer that contacts permission is requested. */
        val onRequestContactsPermission: () -> Unit,
        /** Callback when user clicks on terms and conditions link */
        val onTerms: (url: String) -> Unit,
        /** Callback for when user wants to use voice input */
        val onVoiceInput: () -> Unit,
        /** Callback when user wants to go to settings page to enable contacts permission */
        val onOpenSettings: () -> Unit,
        /** Callback when user clicks on clipboard link */
        val onCopyToClipboard: (url: String) -> Unit,
        /** Callback when keyboard visibility changes */
        val onKeyboardVisibility: (rootView: View?, isVisible: Boolean) -> Unit
    )
}
