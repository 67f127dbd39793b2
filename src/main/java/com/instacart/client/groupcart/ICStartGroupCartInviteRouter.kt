package com.instacart.client.groupcart

import android.app.Activity
import android.content.Intent
import com.instacart.client.core.startActivitySafe

/**
 * Navigation of the group cart invite screen. The start screen closes itself before the invite
 * screen opens, so leaving the invite screen returns to where the group cart was started.
 */
class ICStartGroupCartInviteRouter {

    fun backToStartingLocation(activity: Activity) {
        activity.onBackPressed()
    }

    /**
     * Lets the user pick the app that shares the plain text invite.
     */
    fun sharePlainText(activity: Activity, title: String, text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, title)
        activity.startActivitySafe(Intent.createChooser(shareIntent, title))
    }
}
