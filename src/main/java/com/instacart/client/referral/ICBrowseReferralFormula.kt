/*
 * Holds the source string and callbacks for the browse referral screen; the feature factory copies
 * every field into ICReferralFormula.Input unchanged.
 */
package com.instacart.client.referral

import android.view.View

class ICBrowseReferralFormula {
    /**
     * The callbacks take no result back, and onKeyboardVisibility receives a nullable view.
     */
    data class Input(
        val source: String,
        val onUpSelected: () -> Unit,
        val onShowInvited: () -> Unit,
        val onShare: (ICReferralShareEvent) -> Unit,
        val onRequestContactsPermission: () -> Unit,
        val onTerms: (String) -> Unit,
        val onVoiceInput: () -> Unit,
        val onOpenSettings: () -> Unit,
        val onCopyToClipboard: (String) -> Unit,
        val onKeyboardVisibility: (View?, Boolean) -> Unit
    )
}
