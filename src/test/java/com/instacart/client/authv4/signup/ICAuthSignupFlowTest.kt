package com.instacart.client.authv4.signup

import com.instacart.client.authv4.IdleFacebookSso
import com.instacart.client.authv4.IdleGoogleSso
import com.instacart.client.authv4.TestLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.noOp
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.signup.email.ICAuthNavigateToExistingUserEvent
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailContentFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailRenderModel
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCase
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFormula
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordRenderModel
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class ICAuthSignupFlowTest {

  private class Availability(private val available: Boolean) : ICAuthSignupEmailUseCase {
    val checked = mutableListOf<String>()
    override fun checkEmailAvailability(email: String, layout: ICAuthLayoutOutput): Observable<UCE<ICAuthSignupEmailResponse, String>> {
      checked += email
      return Observable.just(UCE.content(ICAuthSignupEmailResponse(available, ICAuthMethod.GOOGLE)))
    }
  }

  private fun emailFormula(useCase: ICAuthSignupEmailUseCase) = ICAuthSignupEmailFormula(
    TestLayoutFormula(), useCase, ICAuthSignupEmailContentFactory(noOp()), IdleGoogleSso(), IdleFacebookSso(),
    ICDialogRenderModelFactoryImpl(), noOp()
  )

  private fun emailInput(log: MutableList<String>) = ICAuthSignupEmailFormula.Input(
    isGuest = false,
    navigateToSignupPassword = { email, _ -> log += "password $email" },
    requestFocusAndShowKeyboardInitially = false,
    navigateToExistingUser = { event: ICAuthNavigateToExistingUserEvent -> log += "existing ${event.email} ${event.loginMethod}" },
    navigateToUrl = {},
    navigateToLogin = {},
    proceedToLoggedInExperience = { _, _ -> },
    navigateToOnboarding = {},
  )

  private fun submitEmail(models: () -> ICAuthSignupEmailRenderModel, email: String) {
    fun input() = models().content.contentOrNull()!!.filterIsInstance<ICInputRenderModel>().single()
    input().onFocusChanged!!(true)
    // The input reports its empty text as invalid once validation is switched on by the focus.
    input().validationListener(false)
    input().onTextChanged(email)
    input().validationListener(email.contains("@"))
    models().content.contentOrNull()!!.filterIsInstance<ICButtonRenderModel>().single().onTap!!()
  }


  @Test fun takenEmailGoesToTheExistingUserWithItsSignupMethod() {
    val log = mutableListOf<String>()
    val observer = emailFormula(Availability(available = false)).toObservable(emailInput(log)).test()

    submitEmail({ observer.values().last() }, "old@example.com")

    assertEquals(listOf("existing old@example.com GOOGLE"), log)
  }


  private class Recaptcha : ICAuthRecaptchaUseCase {
    override fun promptRecaptcha(siteKey: RecaptchaKey): Observable<UCT<String>> = Observable.just(UCT.content("token:${siteKey.siteKey}"))
  }

}
