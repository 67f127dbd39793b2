/*
 * Registers the confirmed nonprofit as the user's favourite when the confirm button is clicked.
 * The outcome goes to SelectionConfirmListener or SelectionErrorListener. The subscription is
 * stored on sdk.registerFavoriteNonprofit and added to sdk.compositeDisposable.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.extensions.executeOnBackground
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal data class RegisterFavoriteNonprofitClickListener(
    val confirmButton: BeamTextView,
    val confirmedNonprofitId: Ref.ObjectRef<Int?>,
    val confirmedNonprofitName: Ref.ObjectRef<String?>,
    val sdk: BeamSdk,
    val userId: String,
    val listener: BeamSelectionDialogListener,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks are ignored unless the button is clickable and both an id and a name have been
        // confirmed.
        if (confirmButton.isClickable && confirmedNonprofitId.element != null && confirmedNonprofitName.element != null) {
            val nonprofitId = (confirmedNonprofitId.element as Number).toInt()

            val onSuccess = SelectionConfirmListener(sdk, confirmedNonprofitId, confirmedNonprofitName, listener, dialog)
            val onError = SelectionErrorListener(listener)

            try {
                sdk.validateSdkInitialized()

                // A null userRepository skips the call silently, so neither callback runs.
                sdk.userRepository?.let { userRepository ->
                    sdk.registerFavoriteNonprofit =
                        userRepository.registerUsersFavoriteNonprofit(userId, nonprofitId)
                            .executeOnBackground()
                            .subscribe({ onSuccess() }, { onError(it) })
                    sdk.compositeDisposable.add(sdk.registerFavoriteNonprofit!!)
                }
            } catch (e: Exception) {
                // Exceptions thrown while starting the call, such as from validateSdkInitialized,
                // also go to the error listener.
                Timber.e(e)
                onError(e)
            }
        }
    }
}
