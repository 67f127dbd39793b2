package com.instacart.client.authv4.login.phonenumber

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.ICAuthLoginAnalyticsPreferences
import com.instacart.client.authv4.login.phonenumber.analytics.ICAuthLoginPhoneNumberAnalytics
import com.instacart.client.authv4.login.phonenumber.usecase.ICAuthLoginPhoneNumberUseCaseImpl
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.ui.ICAuthLoginServiceMessageFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICWordedSeparatorRenderModel
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonRenderModel
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.inputs.Validity
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * The phone number tab of the log-in screen: the user enters a phone number, the server sends a
 * code by SMS and the verification screen takes over; Google and Facebook sign-in sit below.
 */
class ICAuthLoginPhoneNumberFormula internal constructor(
    private val layoutFormula: ICAuthLayoutFormula,
    private val facebookSsoButtonFormula: ICFacebookSsoButtonFormula,
    private val googleSsoButtonFormula: ICGoogleSsoButtonFormula,
    private val contentFactory: ICAuthLoginPhoneNumberContentFactory,
    private val loginPhoneNumberUseCase: ICAuthLoginPhoneNumberUseCaseImpl,
    private val renderViewFactory: ICDialogRenderModelFactory,
    private val analytics: ICAuthLoginPhoneNumberAnalytics,
    private val couponRedemptionApiFormula: ICCouponRedemptionApiFormula,
    private val inputFormula: ICAuthLoginPhoneNumberInputFormula,
) : Formula<ICAuthLoginPhoneNumberFormula.Input, ICAuthLoginPhoneNumberFormula.State, ICAuthLoginPhoneNumberRenderModel>() {

    data class Input(
        val analyticsPreferences: ICAuthLoginAnalyticsPreferences,
        val navigateToPhoneNumberVerification: (countryCode: String, phoneNumber: String, authRequestId: Long) -> Unit,
        val proceedToLoggedInExperience: (instacartToken: String) -> Unit,
        val saveAuthToken: (instacartToken: String) -> Unit,
        val navigateToOnboarding: () -> Unit,
        val tabInlineMessage: String,
        val couponRedemptionToken: String?,
    )

    /**
     * The phone field as the user left it; errors show once it has been focused.
     */
    data class NationalPhone(
        val text: String = "",
        val focused: Boolean = false,
        val showError: Boolean = false,
    )

    data class State(
        val nationalPhone: NationalPhone = NationalPhone(),
        val isLoading: Boolean = false,
        val phoneVerificationRequestId: Int = 0,
        val hideKeyboardId: Int = 0,
        val errorMessage: String? = null,
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthLoginPhoneNumberRenderModel> {
        val layoutEvent = context.child(layoutFormula).event
        val google = context.child(googleSsoButtonFormula, ICGoogleSsoButtonFormula.Input(
            navigateToOnboarding = { token -> input.saveAuthToken(token); input.navigateToOnboarding() },
            proceedToLoggedInExperience = input.proceedToLoggedInExperience
        ))
        val facebook = context.child(facebookSsoButtonFormula, ICFacebookSsoButtonFormula.Input(
            navigateToOnboarding = { token -> input.saveAuthToken(token); input.navigateToOnboarding() },
            proceedToLoggedInExperience = input.proceedToLoggedInExperience
        ))
        // The coupon redemption child runs only while a redemption token is given; its banner
        // heads the tab.
        val couponRedemption = input.couponRedemptionToken
            ?.let { context.child(couponRedemptionApiFormula, ICCouponRedemptionApiFormula.Input("", it)) }
        val phoneInput = context.child(inputFormula, ICAuthLoginPhoneNumberInputFormula.Input(
            renderModelId = "login_phone_number_input",
            onEditorDoneAction = context.callback(ICAuthLoginPhoneNumberLoginActionTransition(state, contentFactory)),
            onFocusChanged = context.eventCallback(ICAuthLoginPhoneNumberInputBooleanTransition(contentFactory))
        )).contentOrNull()
        // A phone number counts once the input says it is valid for the selected country.
        val phone = phoneInput?.takeIf { it.visible && it.validity == Validity.Valid }

        val content: UCT<List<Any>> = when (val layout = layoutEvent.asLceType()) {
            is Type.Loading.UnitType -> layout
            is Type.Error -> layout.asUCT()
            is Type.Content -> {
                val strings = layout.value.loginPhoneNumber
                val isSsoLoading = google.ssoEvent?.isLoading() == true || facebook.ssoEvent?.isLoading() == true
                Type.Content(listOfNotNull(
                    couponRedemption?.let { ICAuthLoginServiceMessageFactory.generateContent(it) },
                    contentFactory.space(),
                    input.tabInlineMessage.takeIf { it.isNotBlank() }?.let {
                        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply { leading(it) }.build("login_phone_number_message")
                    },
                    phoneInput,
                    ICButtonRenderModel(
                        text = strings.phoneNumberButton,
                        isLoading = state.isLoading,
                        isEnabled = phone != null && !state.isLoading && !isSsoLoading,
                        onTap = context.callback(ICAuthLoginPhoneNumberLoginActionTransition(state, contentFactory))
                    ),
                    RowBuilder(R.style.ds_body_small_2, R.style.ds_body_small_2).apply { leading(strings.smsLegalDisclaimer) }.build("login_phone_number_sms_legal"),
                    ICWordedSeparatorRenderModel(id = "login_phone_number_separator", text = strings.delimiterText),
                    ICExternalButtonRenderModel(
                        id = "login_phone_number_google_sso",
                        text = strings.googleSsoButton,
                        backgroundColor = ResourceColor(R.color.ic__blue_google),
                        textColor = TextColor.WHITE,
                        icon = Icon.GOOGLE,
                        iconColor = ResourceColor(R.color.ds_content_white),
                        onTap = context.callback(ICAuthLoginPhoneNumberGoogleSsoButtonTransition(google, contentFactory)),
                        isEnabled = !state.isLoading && !isSsoLoading,
                        isLoading = google.ssoEvent?.isLoading() == true
                    ),
                    ICExternalButtonRenderModel(
                        id = "login_phone_number_facebook_sso",
                        text = strings.facebookSsoButton,
                        backgroundColor = ResourceColor(R.color.ic__blue_facebook),
                        textColor = TextColor.WHITE,
                        icon = Icon.FACEBOOK,
                        iconColor = ResourceColor(R.color.ds_content_white),
                        onTap = context.callback(ICAuthLoginPhoneNumberFacebookSsoButtonTransition(facebook, contentFactory)),
                        isEnabled = !state.isLoading && !isSsoLoading,
                        isLoading = facebook.ssoEvent?.isLoading() == true
                    ),
                ))
            }
            else -> error("this should not happen: $layout")
        }

        val dialog = state.errorMessage?.let { message ->
            renderViewFactory.error(
                text = ValueText(message),
                onDismiss = context.eventCallback { _: Boolean -> transition(state.copy(errorMessage = null)) }
            )
        } ?: ICDialogRenderModel.None

        return Evaluation(
            ICAuthLoginPhoneNumberRenderModel(
                contentEvent = content,
                hideKeyboardTransientId = state.hideKeyboardId,
                dialogRenderModel = dialog
            ),
            context.updates {
                val layout = layoutEvent.contentOrNull()
                // Each press sends a new request; without a valid number the press only ends the
                // loading.
                if (state.phoneVerificationRequestId > 0 && state.isLoading && layout != null) {
                    if (phone == null) {
                        onEvent(RxStream.fromObservable(state.phoneVerificationRequestId) { io.reactivex.rxjava3.core.Observable.just(Unit) }) {
                            transition(state.copy(isLoading = false))
                        }
                    } else {
                        onEvent(RxStream.fromObservable(state.phoneVerificationRequestId) {
                            loginPhoneNumberUseCase.sendVerificationCode(phone.selectedCountryCode, phone.phoneNumber, layout)
                        }) { event ->
                            when (val type = event.asLceType()) {
                                is Type.Loading.UnitType -> none()
                                is Type.Content -> transition(state.copy(isLoading = false)) {
                                    analytics.trackFormSuccess()
                                    input.navigateToPhoneNumberVerification(phone.selectedCountryCode, phone.phoneNumber, type.value)
                                }
                                is Type.Error -> transition(state.copy(isLoading = false, errorMessage = type.value)) {
                                    analytics.trackFormErrorServer()
                                }
                                else -> error("this should not happen: $type")
                            }
                        }
                    }
                }
            }
        )
    }
}
