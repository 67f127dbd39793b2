/*
 * Builds the reset-password screen feature from the dependencies supplied by the host. The
 * Dependencies interface feeds both a Dagger component, used only by the view factory, and the
 * formula, which is built by hand. The key becomes the formula input, and the formula's output
 * stream drives the view. Each call to initialize builds a fresh component, input and formula.
 */
package com.instacart.client.authv4.resetpassword

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.integrations.ICAuthResetPasswordInputFactoryImpl
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.resetpassword.analytics.ICAuthResetPasswordAnalytics
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCase
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICAuthResetPasswordFeatureFactory :
    FeatureFactory<ICAuthResetPasswordFeatureFactory.Dependencies, ICAuthResetPasswordKey> {
  interface Dependencies {
    fun authActionableRowDelegateFactory(): ICAuthActionableRowDelegateFactory

    fun authResetPasswordInputFactory(): ICAuthResetPasswordInputFactory

    fun authLayoutFormula(): ICAuthLayoutFormula

    fun resetPasswordAnalytics(): ICAuthResetPasswordAnalytics

    fun resetPasswordUseCase(): ICAuthResetPasswordUseCase

    fun recaptchaUseCase(): ICAuthRecaptchaUseCase

    fun dialogFactory(): ICDialogRenderModelFactory
  }

  override fun initialize(
      dependencies: Dependencies,
      key: ICAuthResetPasswordKey
  ): Feature<*> {
    // The component exposes no members of its own; it is passed on so the view factory can read
    // dependencies through it.
    val component = DaggerICAuthResetPasswordFeatureFactory_Component
        .builder()
        .dependencies(dependencies)
        .build()

    // The cast requires the host to supply exactly ICAuthResetPasswordInputFactoryImpl; any other
    // implementation throws ClassCastException here.
    val input = (dependencies.authResetPasswordInputFactory() as ICAuthResetPasswordInputFactoryImpl)
        .create(key)

    val formula = ICAuthResetPasswordFormula(
        layoutFormula = dependencies.authLayoutFormula(),
        recaptchaUseCase = dependencies.recaptchaUseCase(),
        resetPasswordUseCase = dependencies.resetPasswordUseCase(),
        dialogFactory = dependencies.dialogFactory(),
        analytics = dependencies.resetPasswordAnalytics()
    )

    // The formula only starts once the returned observable is subscribed, so render models flow to
    // the view only while the feature is observed.
    return Feature(
        formula.toObservable(input),
        ICAuthResetPasswordViewFactory(component)
    )
  }

  /**
   * This component takes everything from Dependencies and declares no modules.
   */
  @dagger.Component(
      dependencies = [Dependencies::class]
  )
  interface Component
}
