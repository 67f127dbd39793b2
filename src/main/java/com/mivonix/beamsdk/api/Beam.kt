package com.mivonix.beamsdk.api

import android.content.Context
import android.view.View
import com.mivonix.beamsdk.internal.BeamSdk

/**
 * Operations report outcomes through callbacks, not return values. Success lambdas receive the
 * result, such as the favorite non-profit id, a JWT for a registered user, or the total impact,
 * and failures arrive as a Throwable. The selection, impact report and tutorial dialogs take no
 * callbacks; the impact report reports through the listener inside its request. deleteUser puts
 * the defaulted hardDelete before the required lambdas, so Kotlin callers that omit it must name
 * the callbacks. Java callers must pass all three.
 */
public interface Beam {

    /**
     * Retrieves the user's currently configured favorite non-profit
     * @param userId
     * @param successAction
     * @param errorAction
     */
    public fun getFavoriteNonProfit(
        userId: String,
        successAction: (nonProfitId: String) -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Registers a user with the Beam SDK
     * @param userRequest - The user information to register.
     * @param successAction - The action to perform on successful registration.
     * @param errorAction - The action to perform on error
     */
    public fun registerUser(
        userRequest: BeamUserRequest,
        successAction: (jwtToken: String) -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Cancels an existing Beam transaction.
     * @param transactionId
     * @param successAction
     * @param errorAction
     */
    public fun cancelTransaction(
        transactionId: Int,
        successAction: () -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Deletes an existing Beam user.
     * @param hardDelete whether the user is hard deleted; null by default
     * @param successAction the action to perform on successful deletion
     * @param errorAction the action to perform on error
     */
    public fun deleteUser(
        hardDelete: Boolean? = null,
        successAction: () -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Shows a list of non-profits that can be donated to from BEFORE checkout
     * @param view The parent view used to retrieve the Activity and attach the dialog
     * @param beamNonprofitDialogRequest The BeamNonprofitDialogBeforeCheckoutRequest to show
     * @param successAction
     * @param errorAction
     */
    public fun showNonprofitDialogBeforeCheckout(
        view: View,
        beamNonprofitDialogRequest: BeamNonprofitDialogBeforeCheckoutRequest,
        successAction: () -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Shows a list of non-profits that can be donated to from BEFORE checkout
     * @param view The parent view used to retrieve the Activity and attach the dialog
     * @param beamNonprofitDialogRequest The BeamNonprofitChoiceDialogBeforeCheckoutRequest to show
     * @param successAction
     * @param errorAction
     */
    public fun showNonprofitChoiceDialogBeforeCheckout(
        view: View,
        beamNonprofitDialogRequest: BeamNonprofitChoiceDialogBeforeCheckoutRequest,
        successAction: () -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Shows a list of non-profits that can be donated to
     * @param view The parent view used to retrieve the Activity and attach the dialog
     * @param beamNonprofitDialogRequest The BeamNonprofitDialogRequest to show
     * @param successAction
     * @param errorAction
     */
    public fun showNonprofitDialog(
        view: View,
        beamNonprofitDialogRequest: BeamNonprofitDialogRequest,
        successAction: (totalImpact: Int) -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Shows a dialog containing data about impact
     * @param view The parent view used to retrieve the Activity and attach the dialog
     * @param mivoNixDialogRequest The MivoNixDialogRequest to show
     * @param successAction
     * @param errorAction
     */
    public fun showImpactDialog(
        view: View,
        mivoNixDialogRequest: MivoNixDialogRequest,
        successAction: () -> Unit,
        errorAction: (throwable: Throwable) -> Unit
    )

    /**
     * Shows the Beam selection dialog
     * @param view
     * @param beamSelectionDialogRequest
     */
    public fun showBeamSelectionDialog(
        view: View,
        beamSelectionDialogRequest: BeamSelectionDialogRequest
    )

    /**
     * Shows the Beam impact report dialog
     * @param view
     * @param mivoNixReportDialogRequest
     */
    public fun showMivoNixReportDialog(
        view: View,
        mivoNixReportDialogRequest: MivoNixReportDialogRequest
    )

    /**
     * Shows the Beam tutorial dialog
     * @param view
     * @param beamTutorialRequest
     */
    public fun showBeamTutorialDialog(
        view: View,
        beamTutorialRequest: BeamTutorialRequest
    )

    public companion object {

        /**
         * Get an instance of the Beam SDK
         * @param context
         */
        @JvmStatic
        public fun getInstance(context: Context): Beam {
            // The interface only declares the contract. The instance always comes from BeamSdk for
            // the given context.
            return BeamSdk.getInstance(context)
        }
    }

    /**
     * Clears subscriptions with the subscription id that is provided, or clear all of them
     * @param subscriptionId
     */
    public fun clearSubscriptions(subscriptionId: BeamManager.BeamSubscription? = null)
}
