/*
 * Starts a Branch deeplink session for an activity and an optional uri, and reports the result to
 * the given listener.
 */
package com.instacart.client.deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.branch.referral.Branch

interface ICBranchDeeplinkDelegate{
    fun initDeeplinkSession(activity: FragmentActivity, uri: Uri?, listener: Branch.BranchReferralInitListener)
}
