package com.instacart.client.authv4.resetpassword

import com.instacart.client.authv4.TestLayoutFormula
import com.instacart.client.authv4.noOp
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ICAuthResetPasswordFormulaTest {

  private fun run(result: UCE<Boolean, String>, requests: MutableList<ICAuthResetPasswordQueryParams>): () -> ICAuthResetPasswordRenderModel {
    val recaptcha = object : ICAuthRecaptchaUseCase {
      override fun promptRecaptcha(siteKey: RecaptchaKey): Observable<UCT<String>> = Observable.just(UCT.content("token"))
    }
    val reset = object : ICAuthResetPasswordUseCase {
      override fun resetPassword(request: ICAuthResetPasswordUseCase.Request): Observable<UCE<Boolean, String>> {
        requests += request.params
        return Observable.just(result)
      }
    }
    val formula = ICAuthResetPasswordFormula(TestLayoutFormula(), recaptcha, reset, ICDialogRenderModelFactoryImpl(), noOp())
    val observer = formula.toObservable(ICAuthResetPasswordFormula.Input(isGuest = false, navigateToSignup = {})).test()
    val models = { observer.values().last() }
    fun rows() = models().content.contentOrNull()!!
    rows().filterIsInstance<ICInputRenderModel>().single().onTextChanged("user@example.com")
    rows().filterIsInstance<ICButtonRenderModel>().single().onTap!!()
    rows().filterIsInstance<ICInputRenderModel>().single().validationListener(true)
    return models
  }


  @Test fun failedResetShowsTheErrorAndStaysOnTheForm() {
    val models = run(UCE.error("No account"), mutableListOf())

    assertEquals("Reset", models().title)
    assertTrue(models().dialogRenderModel is ICDialogRenderModel.Shown<*>)
  }
}
