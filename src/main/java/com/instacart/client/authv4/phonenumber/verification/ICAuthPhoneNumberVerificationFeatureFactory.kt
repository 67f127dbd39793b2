/*
 * Creates the phone-number verification screen as a Feature from a parent dependency holder and a
 * fragment key. The key becomes the formula's input, the formula is built from use cases, child
 * formulas, analytics and the toast manager, and its output stream is paired with a view factory
 * that receives a Dagger component. Every dependency is taken from the parent's Dependencies, so
 * the parent must implement that interface.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.integrations.ICAuthPhoneNumberVerificationInputFactoryImpl
import com.instacart.client.authv4.phonenumber.verification.analytics.ICAuthPhoneNumberVerificationAnalytics
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendCodeCountdownUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendVerificationCodeUseCase
import com.instacart.client.automaticsmsverification.ICAutomaticSmsVerificationFormula
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey

class ICAuthPhoneNumberVerificationFeatureFactory : FeatureFactory<Any, FragmentKey> {
  /**
   * Dagger generates this component from Dependencies alone; only the view factory receives it.
   */
  @dagger.Component(dependencies = [Dependencies::class])
  interface Component

  override fun initialize(parent: Any, fragmentKey: FragmentKey): Feature<*> {
    // The cast fails with ClassCastException when the parent does not implement Dependencies.
    val dependencies = parent as Dependencies
    // A bare cast: it throws for any other key type and otherwise smart-casts fragmentKey for the
    // create call below.
    fragmentKey as ICAuthPhoneNumberVerificationKey
    // The input factory is cast to its Impl class to call create with the key, so another
    // implementation would fail here.
    return DaggerICAuthPhoneNumberVerificationFeatureFactory_Component.builder()
        .dependencies(dependencies)
        .build()
        .let { component ->
          val input = (dependencies.phoneNumberVerificationInputFactory() as ICAuthPhoneNumberVerificationInputFactoryImpl).create(fragmentKey)
          // toObservable starts the formula with the key-derived input and emits its outputs for
          // the view.
          Feature(
              ICAuthPhoneNumberVerificationFormula(
                      dependencies.authLayoutFormula(),
                      dependencies.automaticSmsVerificationFormula(),
                      dependencies.authCreateUserSessionForVerificationCodeUseCase(),
                      dependencies.authResendVerificationCodeUseCase(),
                      dependencies.authResendCodeCountdownUseCase(),
                      dependencies.phoneNumberVerificationContentFactory(),
                      dependencies.phoneNumberVerificationAnalytics(),
                      dependencies.toastManager()
                  ).toObservable(input),
              ICAuthPhoneNumberVerificationViewFactory(component)
          )
        }
  }

  /**
   * Everything the parent must provide; initialize reads all of these directly except the loading
   * and code-input delegate factories.
   */
  interface Dependencies {
    fun phoneNumberVerificationInputFactory(): ICAuthPhoneNumberVerificationInputFactory
    fun authLayoutFormula(): ICAuthLayoutFormula
    fun automaticSmsVerificationFormula(): ICAutomaticSmsVerificationFormula
    fun authCreateUserSessionForVerificationCodeUseCase(): ICAuthCreateUserSessionFromVerificationCodeUseCase
    fun authResendVerificationCodeUseCase(): ICAuthResendVerificationCodeUseCase
    fun authResendCodeCountdownUseCase(): ICAuthResendCodeCountdownUseCase
    fun phoneNumberVerificationContentFactory(): ICAuthPhoneNumberVerificationContentFactory
    fun phoneNumberVerificationAnalytics(): ICAuthPhoneNumberVerificationAnalytics
    fun loadingDelegateFactory(): ICLoadingDelegateFactory
    fun smsCodeInputDelegateFactory(): ICCodeInputDelegateFactory
    fun toastManager(): ICToastManager
  }
}
