/*
 * Continues the widget's start-up after registration succeeds. It saves the user id to the SDK
 * preferences when they exist, builds the nonprofit request from that id and the stored store id,
 * and starts loading nonprofits.
 */
package com.mivonix.beamsdk.widgets

import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.internal.BeamFileSource
import timber.log.Timber

internal class RegisterUserSuccessCallback(private val widget: BeamNonprofitWidget) :
    (String) -> Unit {
    override fun invoke(userId: String) {
        widget.getPreferences()?.let { preferences ->
            BeamFileSource.set(preferences, "user_id", userId)
        }

        Timber.e("Beam SDK:In register user success.")
        // mInitNonProfitRequestParams must already be set by getNonProfit.
        widget.mNonProfitRequestParams =
            BeamNonProfitRequest(userId, widget.mInitNonProfitRequestParams.storeId)
        widget.getNonProfitRemote(widget.mNonProfitRequestParams)
    }
}
