/*
 * Builds the "get started" auth drawer as a list of row render models and a close handler. Nothing
 * but an empty list is shown until the layout child formula yields config. Then it adds a terms
 * row with link actions, a read-only email field that opens signup, a worded separator, and Google
 * and Facebook SSO buttons driven by their own child formulas. The children's SSO events set the
 * buttons' loading and enabled flags and feed analytics through the update streams. Every exit
 * path, whether SSO completion or closing the modal, records the drawer-dismiss event before
 * calling the host's navigation.
 */
package com.instacart.client.authv4.getstarted

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.getstarted.analytics.ICAuthGetStartedAnalytics
import com.instacart.client.authv4.getstarted.delegates.ICNonInteractiveInputRenderModel
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICWordedSeparatorRenderModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.pelvora.lce.Type

/**
 * Stateless in practice: each evaluation rebuilds the whole list from the layout config and the
 * current outputs of the two SSO child formulas.
 */
class ICAuthGetStartedFormula constructor(
    private val layoutFormula: ICAuthLayoutFormula,
    private val facebookSsoFormula: ICFacebookSsoButtonFormula,
    private val googleSsoFormula: ICGoogleSsoButtonFormula,
    private val analytics: ICAuthGetStartedAnalytics,
) : Formula<ICAuthGetStartedFormula.Input, ICAuthGetStartedFormula.State, ICAuthGetStartedRenderModel>() {

    data class Input(
        val closeScreen: () -> Unit,
        val navigateToSignup: () -> Unit,
        val navigateToUrl: (url: String) -> Unit,
        val saveAuthToken: (token: String) -> Unit,
        val navigateToOnboarding: () -> Unit,
        val proceedToLoggedInExperience: (authToken: String) -> Unit,
    )

    data class State(
        val someProperty: Boolean = false
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthGetStartedRenderModel> {
        val snapshot = this
        /**
         * With no layout content yet, the drawer gets an empty list and no updates are registered,
         * so the drawer-expand event is not tracked until config arrives.
         */
        val config = snapshot.context.child(layoutFormula)
            .event.contentOrNull()
            ?: return Evaluation(
                output = ICAuthGetStartedRenderModel(listOf(), snapshot.input.closeScreen),
            )

        val topSpace = ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_36pt))

        val terms = ICAuthActionableRowRenderModel(
            textTemplate = config.getStarted.terms.toTextTemplate(),
            actions = config.getStarted.terms.mapNotNullKeyPiece { piece ->
                val key = "{${piece.key}}"
                val value = when (key) {
                    "{tos_link}" -> config.config.termsUrl
                    "{pp_link}" -> config.config.privacyUrl
                    else -> {
                        // An unknown key is logged and null is returned for that piece, so no tap
                        // action is built for it while the rest of the terms row still renders.
                        ICLog.e(IllegalArgumentException("Unknown key: $key"))
                        return@mapNotNullKeyPiece null
                    }
                }
                ICAuthActionableRowRenderModel.Action(
                    key = key,
                    value = piece.value,
                    onTap = snapshot.context.callback(value) {
                        transition {
                            input.navigateToUrl(value)
                        }
                    }
                )
            },
            id = "auth_get_started_terms"
        )

        /**
         * Looks like an email field but takes no typing; a tap on it only moves the user into the
         * signup flow.
         */
        val emailDummyInput = ICNonInteractiveInputRenderModel(
            id = "auth_get_started_dummy_input",
            hint = config.signup.emailHint,
            onTap = snapshot.context.callback {
                transition {
                    input.navigateToSignup()
                }
            }
        )

        val separator = ICWordedSeparatorRenderModel(
            id = "auth_get_started_separator",
            text = config.loginEmail.delimiterText,
        )

        val spaceAfterSeparator = ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_6pt))

        /**
         * The wrapped callbacks track drawer dismiss first. On the onboarding path the token is
         * saved before navigating. On the logged-in path the token is handed on without calling
         * saveAuthToken here.
         */
        val google = snapshot.context.child(
            formula = googleSsoFormula,
            input = snapshot.input.run {
                ICGoogleSsoButtonFormula.Input(
                    navigateToOnboarding = { authToken ->
                        analytics.trackDrawerDismiss()
                        saveAuthToken(authToken)
                        navigateToOnboarding()
                    },
                    proceedToLoggedInExperience = { authToken ->
                        analytics.trackDrawerDismiss()
                        proceedToLoggedInExperience(authToken)
                    })
            }
        )

        /**
         * Same wiring as Google, so both providers finish through the same save, onboarding or
         * logged-in steps and analytics order.
         */
        val facebook = snapshot.context.child(
            formula = facebookSsoFormula,
            input = snapshot.input.run {
                ICFacebookSsoButtonFormula.Input(
                    navigateToOnboarding = { authToken ->
                        analytics.trackDrawerDismiss()
                        saveAuthToken(authToken)
                        navigateToOnboarding()
                    },
                    proceedToLoggedInExperience = { authToken ->
                        analytics.trackDrawerDismiss()
                        proceedToLoggedInExperience(authToken)
                    }
                )
            }
        )

        /**
         * If either provider is loading, both buttons are disabled so a second SSO flow cannot
         * start; e.g. Google loading leaves both disabled but only Google shows a spinner.
         */
        val isLoading = google.ssoEvent?.isLoading() == true || facebook.ssoEvent?.isLoading() == true

        val googleButton = ICExternalButtonRenderModel(
            text = config.loginEmail.googleSsoButton,
            backgroundColor = ResourceColor(R.color.ic__blue_google),
            textColor = TextColor.WHITE,
            icon = Icon.GOOGLE,
            iconColor = ResourceColor(R.color.ds_content_white),
            onTap = snapshot.context.callback {
                transition {
                    // If the child formula exposes no tap handler, the tap runs an empty
                    // transition and does nothing.
                    google.onTap?.invoke()
                }
            },
            isEnabled = !isLoading,
            isLoading = google.ssoEvent?.isLoading() == true
        )
        val facebookButton = ICExternalButtonRenderModel(
            text = config.loginEmail.facebookSsoButton,
            backgroundColor = ResourceColor(R.color.ic__blue_facebook),
            textColor = TextColor.WHITE,
            icon = Icon.FACEBOOK,
            iconColor = ResourceColor(R.color.ds_content_white),
            onTap = snapshot.context.callback {
                transition {
                    // Same null handling as the Google button: an absent handler makes the tap a
                    // no-op.
                    facebook.onTap?.invoke()
                }
            },
            isEnabled = !isLoading,
            isLoading = facebook.ssoEvent?.isLoading() == true
        )

        val bottomSpace = ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_24pt))

        /**
         * Rows appear in this list order; onModalClosed tracks dismiss before closing, matching
         * the SSO exit paths.
         */
        return Evaluation(
            output = ICAuthGetStartedRenderModel(
                listOf(
                    topSpace,
                    terms,
                    emailDummyInput,
                    separator,
                    spaceAfterSeparator,
                    googleButton,
                    facebookButton,
                    bottomSpace,
                ),
                onModalClosed = {
                    analytics.trackDrawerDismiss()
                    snapshot.input.closeScreen()
                }
            ),
            updates = snapshot.context.updates {
                // Fires once when these updates first start, which is after the layout config has
                // loaded.
                onEvent(Stream.onInit()) {
                    transition {
                        analytics.trackDrawerExpand()
                    }
                }

                val googleUCE = google.ssoEvent
                // The stream is only subscribed while the child exposes an event. onData emits the
                // current value and again whenever it changes, so each new Google state passes
                // through this handler.
                if (googleUCE != null) {
                    onEvent(Stream.onData(googleUCE)) { event ->
                        when (val lce = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Error.ThrowableType -> transition {
                                analytics.trackGoogleSsoFormError()
                            }

                            is Type.Content -> transition {
                                analytics.run {
                                    trackGoogleSsoFormSuccess()
                                    trackFlowComplete()
                                    trackSignupComplete(sourceType = ICAuthAnalyticsParams.SourceType.GoogleSSO)
                                }
                            }

                            else -> throw IllegalStateException("this should not happen: $lce")
                        }
                    }
                }

                val facebookUCE = facebook.ssoEvent
                if (facebookUCE != null) {
                    // Mirrors the Google handling with Facebook-specific analytics and the
                    // Facebook source type; unexpected LCE types also throw here.
                    onEvent(Stream.onData(facebookUCE)) { event ->
                        when (val lce = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Error.ThrowableType -> transition {
                                analytics.trackFacebookSsoFormError()
                            }

                            is Type.Content -> transition {
                                analytics.run {
                                    trackFacebookSsoFormSuccess()
                                    trackFlowComplete()
                                    trackSignupComplete(sourceType = ICAuthAnalyticsParams.SourceType.FacebookSSO)
                                }
                            }

                            else -> throw IllegalStateException("this should not happen: $lce")
                        }
                    }
                }
            }
        )
    }
}
