/*
 * Builds the verification code feature for a given key. It creates a Dagger component from the
 * supplied dependencies and builds the formula input from the key. It then constructs
 * ICAuthVerificationCodeFormula from the layout formula, session use case, content factory and
 * analytics, and exposes it as an observable. That observable and a view factory holding the
 * component become the returned Feature.
 */
package com.instacart.client.authv4.verificationcode

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase
import com.instacart.client.authv4.integrations.ICAuthVerificationCodeInputFactoryImpl
import com.instacart.client.authv4.verificationcode.analytics.ICAuthVerificationCodeAnalytics
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthVerificationCodeFeatureFactory :
  FeatureFactory<ICAuthVerificationCodeFeatureFactory.Dependencies, ICAuthVerificationCodeKey> {

  /**
   * Everything the feature needs from its host; the host supplies the implementations.
   */
  interface Dependencies {
    fun verificationCodeInputDelegateFactory(): ICCodeInputDelegateFactory
    fun authLayoutFormula(): ICAuthLayoutFormula
    fun loadingDelegateFactory(): ICLoadingDelegateFactory
    fun createUserSessionFromVerificationCodeUseCase(): ICAuthCreateUserSessionFromVerificationCodeUseCase
    fun verificationCodeContentFactory(): ICAuthVerificationCodeContentFactory
    fun authVerificationCodeInputFactory(): ICAuthVerificationCodeInputFactory
    fun authVerificationCodeAnalytics(): ICAuthVerificationCodeAnalytics
  }

  /**
   * A component with no members whose only role is to carry Dependencies into the view factory.
   */
  @dagger.Component(dependencies = [Dependencies::class])
  interface Component

  override fun initialize(
    dependencies: Dependencies,
    key: ICAuthVerificationCodeKey
  ): Feature<*> {
    val component = DaggerICAuthVerificationCodeFeatureFactory_Component.builder()
      .dependencies(dependencies)
      .build()

    // The input factory interface declares no members, so it is cast to the implementation to
    // reach create. Any other implementation would throw ClassCastException here.
    val input = (dependencies.authVerificationCodeInputFactory() as ICAuthVerificationCodeInputFactoryImpl).create(key)
    val formula = dependencies.authLayoutFormula()
    val authCreateUserSessionUseCase = dependencies.createUserSessionFromVerificationCodeUseCase()
    val verificationCodeContentFactory = dependencies.verificationCodeContentFactory()
    val authVerificationCodeAnalytics = dependencies.authVerificationCodeAnalytics()

    // toObservable starts the formula with the key-derived input and emits its render output.
    val observable = ICAuthVerificationCodeFormula(
      formula,
      authCreateUserSessionUseCase,
      verificationCodeContentFactory,
      authVerificationCodeAnalytics
    )
      .toObservable(input)
    return Feature(
      observable,
      ICAuthVerificationCodeViewFactory(component)
    )
  }
}
