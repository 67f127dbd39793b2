/*
 * Runs a change-password screen as a Formula state machine that turns ICChangePasswordFormState
 * into an ICChangePasswordRenderModel. UI callbacks only record intent in state, such as the
 * password data to save or a reset-request flag. The updates block starts the matching request
 * stream whenever one of those fields is set. Each result writes back into state, clearing the
 * intent field and either showing a toast or storing a message that the next evaluation turns into
 * an error dialog. The user bundle stream is always subscribed and gates the save button and the
 * old-password field.
 */
package com.instacart.client.account.password

import com.instacart.client.api.user.ICUpdateUserResponse
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.v2.ICResetPasswordResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import javax.inject.Inject

class ICChangePasswordFormula @Inject constructor(
    private val resourceLocator: ICResourceLocator,
    private val accountDataUseCase: ICChangePasswordAccountDataUseCase,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val bundleManager: ICUserBundleManager,
    private val toastManager: ICToastManager
) : Formula<ICChangePasswordFormula.Input, ICChangePasswordFormState, ICChangePasswordRenderModel>() {

    /**
     * Holds the callback that announces progress text for accessibility; transition effects call
     * it when a save or reset starts.
     */
    data class Input(
        val onAccessibilityMessage: (String) -> Unit
    )

    /**
     * The save button starts disabled until the form reports a valid password through
     * onPasswordValidityChanged.
     */
    override fun initialState(
        input: Input
    ) =
        ICChangePasswordFormState(
            isPasswordFormValid = false
        )

    override fun Snapshot<Input, ICChangePasswordFormState>.evaluate(): Evaluation<ICChangePasswordRenderModel> {
        val snapshot = this
        val errorDialogMessage = snapshot.state.errorDialogMessage
        /**
         * A null or blank message yields no dialog, so setting errorDialogMessage to non-blank
         * text is what makes the error dialog appear.
         */
        val errorDialog = if (!errorDialogMessage.isNullOrBlank()){
            // Dismissing clears the message, so the next evaluation returns
            // ICDialogRenderModel.None.
            dialogFactory.error(
                text = Text.value(errorDialogMessage),
                onDismiss = snapshot.context.eventCallback { _: Boolean ->
                    transition(
                        state.copy(
                            errorDialogMessage = null
                        )
                    )
                }
            )
        } else {
            ICDialogRenderModel.None
        }

        /**
         * The save button needs three things at once: the bundle is not loading, no request is
         * running and the form is valid. The old-password field is disabled only when the bundle
         * content has a current user whose hasPassword() is false; with no content or no user, the
         * comparison with true fails and the field stays enabled.
         */
        return Evaluation(
            output = ICChangePasswordRenderModel(
                lce = if (snapshot.state.anyRequestsInProgress) {
                    UCT.loading()
                } else {
                    UCT.content(snapshot.state)
                },
                isSaveButtonEnabled = !snapshot.state.bundleEvent.isLoading()
                        && !snapshot.state.anyRequestsInProgress && snapshot.state.isPasswordFormValid,
                isOldPasswordEnabled = snapshot.state.bundleEvent.contentOrNull()
                    ?.currentUser?.let { !it.hasPassword() } != true,
                onPasswordValidityChanged = snapshot.context.eventCallback { isValid: Boolean ->
                    transition(
                        state.copy(
                            isPasswordFormValid = isValid
                        )
                    )
                },
                onSavePassword = snapshot.context.eventCallback { data: ICSavePasswordData ->
                    transition(
                        state.copy(
                            savePassword = data
                        )
                    ) {
                        // The announcement runs as an effect of the transition, so it fires once
                        // per save tap rather than on each evaluation.
                        input.onAccessibilityMessage(resourceLocator.getString(R.string.ic__core_text_saving_password))
                    }
                },
                onResetPassword = snapshot.context.callback {
                    transition(
                        state.copy(
                            requestPasswordReset = true
                        )
                    ) {
                        input.onAccessibilityMessage(resourceLocator.getString(R.string.ic__core_text_resetting_password))
                    }
                },
                onError = snapshot.context.eventCallback { message: String ->
                    transition(state.copy(
                        errorDialogMessage = message
                    ))
                },
                dialogRenderModel = errorDialog
            ),
            updates = snapshot.context.updates {
                // Subscribed on every evaluation whatever the other state, so bundle events keep
                // the save button and old-password field current.
                events(RxStream.fromObservable { bundleManager.bundleEventStream }) { bundleEvent: UCT<ICV3Bundle> ->
                    transition(
                        state.copy(
                            bundleEvent = bundleEvent
                        )
                    )
                }

                val savePassword = state.savePassword
                if(savePassword != null) {
                    // Keying by the save data means a different ICSavePasswordData starts a new
                    // update call, and the stream is dropped once savePassword is cleared to null.
                    events(
                        RxStream.fromObservable(key = savePassword) {
                            accountDataUseCase.update(savePassword)
                        }
                    ) { savePasswordEvent: UCT<ICUpdateUserResponse> ->
                        when (val resp = savePasswordEvent.asLceType()) {
                            is Type.Loading.UnitType -> {
                                none()
                            }
                            is Type.Content -> {
                                transition(
                                    state.copy(
                                        savePassword = null
                                    )
                                ) {
                                    toastManager.showToast(resourceLocator.getString(R.string.ic__account_text_profileupdated))
                                    // The refresh reloads user data, which comes back into state
                                    // through bundleEventStream above.
                                    bundleManager.refreshBundle()
                                }
                            }
                            is Type.Error.ThrowableType -> {
                                // The error text comes from the throwable, with the generic
                                // network string as fallback; clearing savePassword also drops the
                                // update stream.
                                transition(
                                    state.copy(
                                        savePassword = null,
                                        errorDialogMessage = resp.value.errorMessage(
                                            messageFallback = resourceLocator.getString(R.string.il__error_network)
                                        )
                                    )
                                )
                            }
                            else -> throw IllegalStateException("this should not happen: $resp")
                        }
                    }
                }

                // The reset stream exists only while requestPasswordReset is true; both outcomes
                // below set it back to false, which removes the stream.
                if(state.requestPasswordReset) {
                    events(RxStream.fromObservable { accountDataUseCase.reset() }) { data: UC<ICResetPasswordResponse> ->
                        val resetPasswordResponse = data.contentOrNull()
                        when {
                            //No op
                            resetPasswordResponse == null -> {
                                // Any event without content leaves state unchanged, so the flag
                                // stays true and the stream stays subscribed.
                                none()
                            }
                            resetPasswordResponse.isSuccess -> {
                                transition(
                                    state.copy(
                                        requestPasswordReset = false,
                                    )
                                ) {
                                    // The toast shows the message carried in the response data,
                                    // not a local string.
                                    toastManager.showToast(resetPasswordResponse.data.message)
                                }
                            }
                            else -> {
                                // A failed response uses its own errorMessage when present, else
                                // the local reset error string, and that text opens the error
                                // dialog.
                                transition(
                                    state.copy(
                                        requestPasswordReset = false,
                                        errorDialogMessage = resetPasswordResponse.errorMessage
                                                ?: resourceLocator.getString(R.string.ic__core_text_resetting_password_error)
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
