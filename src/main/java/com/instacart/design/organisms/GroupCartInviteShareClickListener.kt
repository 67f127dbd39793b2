/*
 * Handles a tap on the group cart invite share control. It records an analytics event, then builds
 * a plain-text ACTION_SEND intent carrying the invite's share copy, with a localized subject. It
 * wraps that intent in a chooser under the same title and launches it through startActivitySafe.
 */
package com.instacart.design.organisms

import android.content.Intent
import android.view.View
import com.instacart.client.core.startActivitySafe
import com.instacart.client.groupcart.ICStartGroupCartInviteFragment
import com.instacart.client.starmarket.R

class GroupCartInviteShareClickListener(private val fragment: ICStartGroupCartInviteFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.analyticsService.track("shared_cart.select_share")
        val context = fragment.requireContext()
        val invite = fragment.inviteData
        val title = context.getString(R.string.ic__browse_text_sharedialogtitle)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_TEXT, invite.shareCopy)
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val shareIntent = Intent.createChooser(intent, title)
        context.startActivitySafe(shareIntent)
    }
}
