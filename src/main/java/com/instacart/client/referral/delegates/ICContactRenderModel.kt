/*
 * Holds row state for one contact. Data-class equality drives areContentsTheSame, and the invite
 * callback receives this same model back.
 */
package com.instacart.client.referral.delegates

import android.net.Uri
import androidx.annotation.DrawableRes
import com.instacart.client.referral.contact.ICEnhancedDBContact

data class ICContactRenderModel(
    val contact: ICEnhancedDBContact,
    val iconUri: Uri?,
    @DrawableRes val defaultIcon: Int,
    val isAlreadyInvited: Boolean,
    val onContactInviteClicked: (ICContactRenderModel) -> Unit,
    val inviteButtonText: CharSequence,
)
