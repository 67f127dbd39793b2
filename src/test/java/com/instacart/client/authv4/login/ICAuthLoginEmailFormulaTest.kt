package com.instacart.client.authv4.login

import com.instacart.client.authv4.IdleFacebookSso
import com.instacart.client.authv4.IdleGoogleSso
import com.instacart.client.authv4.TestLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginAnalyticsPreferences
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.login.email.ICAuthLoginEmailContentFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.authv4.login.email.ICAuthLoginEmailRenderModel
import com.instacart.client.authv4.noOp
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.ui.delegates.servicemessage.ICAuthServiceMessageRenderModel
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.delegates.UCEFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ICAuthLoginEmailFormulaTest {

  /** The coupon redemption child as checkout's formula answers for a signed-out user. */
  private class LoggedOutCoupon : StatelessFormula<ICCouponRedemptionApiFormula.Input, UCEFormula.Output<ICCouponRedemptionData, ICRetryableException>>(),
    ICCouponRedemptionApiFormula {
    override fun Snapshot<ICCouponRedemptionApiFormula.Input, Unit>.evaluate(): Evaluation<UCEFormula.Output<ICCouponRedemptionData, ICRetryableException>> {
      val text = ICCouponRedemptionData.Text(listOf(ICCouponRedemptionData.RichTextPiece.Bold(input.couponToken)))
      return Evaluation(UCEFormula.Output(value = ICCouponRedemptionData.LoggedOut(text, null)))
    }
  }

  private fun run(
    result: UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>,
    requests: MutableList<ICAuthLoginCreateUserSessionUseCase.Params>,
    loggedIn: MutableList<String>,
  ): () -> ICAuthLoginEmailRenderModel {
    val recaptcha = object : ICAuthRecaptchaUseCase {
      override fun promptRecaptcha(siteKey: RecaptchaKey): Observable<UCT<String>> = Observable.just(UCT.content("token"))
    }
    val session = object : ICAuthLoginCreateUserSessionUseCase {
      override fun createUserSession(params: ICAuthLoginCreateUserSessionUseCase.Params, layout: ICAuthLayoutOutput) =
        Observable.just(result).also { requests += params }
    }
    val formula = ICAuthLoginEmailFormula(
      TestLayoutFormula(), IdleFacebookSso(), IdleGoogleSso(), recaptcha, session,
      ICAuthLoginEmailContentFactory(noOp(), noOp()), ICDialogRenderModelFactoryImpl(), noOp(), LoggedOutCoupon()
    )
    val input = ICAuthLoginEmailFormula.Input(
      isGuest = false,
      analyticsPreference = ICAuthLoginAnalyticsPreferences(shouldTrackLoginFlow = false, shouldTrackSsoEvents = true),
      proceedToLoggedInExperience = { token, _ -> loggedIn += token },
      saveAuthToken = {},
      navigateToOnboarding = {},
      navigateToResetPassword = {},
      navigateToChallengeVerification = {},
      inlineMessage = "",
      couponRedemptionToken = "SAVE10",
      navigateToSignup = {},
    )
    val observer = formula.toObservable(input).test()
    val models = { observer.values().last() }
    fun inputs() = models().content.contentOrNull()!!.filterIsInstance<ICInputRenderModel>()
    inputs()[0].onTextChanged("user@example.com")
    inputs()[1].onTextChanged("secret")
    models().content.contentOrNull()!!.filterIsInstance<ICButtonRenderModel>().single().onTap!!()
    inputs()[0].validationListener(true)
    inputs()[1].validationListener(true)
    return models
  }

  @Test fun logInSendsTheFormAndProceedsWithTheToken() {
    val requests = mutableListOf<ICAuthLoginCreateUserSessionUseCase.Params>()
    val loggedIn = mutableListOf<String>()
    val models = run(UCE.content(ICAuthLoginCreateUserSessionResponse("auth-token")), requests, loggedIn)

    assertEquals(listOf(ICAuthLoginCreateUserSessionUseCase.Params("user@example.com", "secret", "token")), requests)
    assertEquals(listOf("auth-token"), loggedIn)
    // The coupon banner heads the form while a redemption token is given.
    val banner = models().content.contentOrNull()!!.first() as ICAuthServiceMessageRenderModel
    assertEquals("SAVE10", banner.textPieces.single().text)
  }

}
