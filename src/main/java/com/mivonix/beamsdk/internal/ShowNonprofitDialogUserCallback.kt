/*
 * Receives the resolved user id, stores it in a shared Ref, and rebuilds the dialog request with
 * that id so later steps read it. It then asks for nonprofits for this user and store. A result
 * goes to ShowNonprofitDialogSuccess, and an error goes to ShowNonprofitDialogError.
 */
package com.mivonix.beamsdk.internal

import android.view.View
import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.api.BeamNonprofitDialogRequest
import kotlin.jvm.internal.Ref

internal class ShowNonprofitDialogUserCallback(
    private val userId: Ref.ObjectRef<String?>,
    private val newBeamNonprofitDialogRequest: Ref.ObjectRef<BeamNonprofitDialogRequest?>,
    private val beamNonprofitDialogRequest: BeamNonprofitDialogRequest,
    private val beamSdk: BeamSdk,
    private val view: View,
    private val successAction: (Int) -> Unit,
    private val errorAction: (Throwable) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Writing through the Ref lets any other holder of the same Ref see the resolved id.
        userId.element = it

        val firstName = beamNonprofitDialogRequest.firstName
        val lastName = beamNonprofitDialogRequest.lastName
        val email = beamNonprofitDialogRequest.email
        val storeId = beamNonprofitDialogRequest.storeId
        val cartTotal = beamNonprofitDialogRequest.cartTotal
        val showFirstTimeUserOnly = beamNonprofitDialogRequest.showFirstTimeUserOnly
        val didUserMatch = beamNonprofitDialogRequest.didUserMatch
        val userMatchAmount = beamNonprofitDialogRequest.userMatchAmount
        val headerBottomBorderColor = beamNonprofitDialogRequest.headerBottomBorderColor
        val customProgressBarColor = beamNonprofitDialogRequest.customProgressBarColor

        // The arguments are positional and must follow the constructor order. The Ref has to be
        // set before getNonProfits, because ShowNonprofitDialogSuccess dereferences it with a
        // non-null assertion.
        newBeamNonprofitDialogRequest.element = BeamNonprofitDialogRequest(
            userId.element,
            email,
            firstName,
            lastName,
            storeId,
            cartTotal,
            showFirstTimeUserOnly,
            didUserMatch,
            userMatchAmount,
            headerBottomBorderColor,
            customProgressBarColor
        )
        // The lookup uses the callback's id directly, together with the storeId from the original
        // request.
        beamSdk.getNonProfits(
            BeamNonProfitRequest(
                userId = it,
                storeId = beamNonprofitDialogRequest.storeId
            ),
            successCallback = ShowNonprofitDialogSuccess(
                beamNonprofitDialogRequest,
                beamSdk,
                view,
                newBeamNonprofitDialogRequest,
                successAction,
                errorAction
            ),
            errorCallback = ShowNonprofitDialogError(errorAction)
        )
    }
}
