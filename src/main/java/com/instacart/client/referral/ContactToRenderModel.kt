package com.instacart.client.referral

import android.net.Uri
import com.instacart.client.referral.contact.ICContactDefaultAvatarMapper
import com.instacart.client.referral.contact.ICContactInviteStatusRepository
import com.instacart.client.referral.contact.ICEnhancedDBContact
import com.instacart.client.referral.delegates.ICContactRenderModel
import kotlin.math.abs

/**
 * A contact row: the contact's photo (or a default avatar picked from its name), whether this
 * contact method was already invited, and the button label for that status.
 */
internal fun ICEnhancedDBContact.toRenderModel(
    inviteStatusRepository: ICContactInviteStatusRepository,
    onContactRowClicked: (ICContactRenderModel) -> Unit,
    buttonTextBuilder: (Boolean) -> CharSequence,
): ICContactRenderModel {
    val invited = inviteStatusRepository.isContactInvited(dbContact.id, contactMethod)
    val avatars = ICContactDefaultAvatarMapper.RES_ARRAY
    return ICContactRenderModel(
        contact = this,
        iconUri = dbContact.photoThumbnailUri?.let { Uri.parse(it) },
        defaultIcon = avatars[abs(name.hashCode()) % avatars.size],
        isAlreadyInvited = invited,
        onContactInviteClicked = onContactRowClicked,
        inviteButtonText = buttonTextBuilder(invited),
    )
}
