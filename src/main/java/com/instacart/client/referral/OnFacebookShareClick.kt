/*
 * Shares a referral URL as plain text directly to the Facebook app, and tracks the invite before
 * any attempt is made. If no activity can handle the intent, the error is logged and a short
 * failure toast is shown instead of crashing. The analytics event has already been recorded by
 * then.
 */
package com.instacart.client.referral

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R

internal class OnFacebookShareClick(
    private val impl: ICReferralFormulaImpl,
    private val input: ICReferralFormula.Input,
) : (String) -> Unit {
    override fun invoke(url: String) {
        impl.referralAnalyticsService.trackInviteSent(input.source, "facebook")

        val facebookHelper = impl.context
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", url)
        // setPackage restricts the intent to the Facebook app, so no chooser appears, and a
        // missing app raises ActivityNotFoundException.
        intent.setPackage("com.facebook.katana")
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            facebookHelper.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ICLog.e(e)
            Toast.makeText(
                facebookHelper,
                R.string.ic__referral_facebook_failure,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
