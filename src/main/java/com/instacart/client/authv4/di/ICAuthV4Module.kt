package com.instacart.client.authv4.di

import com.instacart.client.auth.core.ICAuthDebugDecorator
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFeatureFactory
import com.instacart.client.authv4.existinguser.ICAuthExistingUserKey
import com.instacart.client.authv4.getstarted.ICAuthGetStartedFeatureFactory
import com.instacart.client.authv4.getstarted.ICAuthGetStartedKey
import com.instacart.client.authv4.home.ICAuthHomeFeatureFactory
import com.instacart.client.authv4.home.ICAuthHomeKey
import com.instacart.client.authv4.login.ICAuthLoginFeatureFactory
import com.instacart.client.authv4.login.ICAuthLoginKey
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFeatureFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailKey
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressFeatureFactory
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFeatureFactory
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserKey
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationFeatureFactory
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationKey
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFeatureFactory
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordKey
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFeatureFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFeatureFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordKey
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeFeatureFactory
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeKey
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.permissions.ICPermissionUseCase
import com.instacart.client.permissions.ICPermissionUseCaseImpl
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.internal.CompositeBinding

/**
 * The auth V4 activity's screens, store and activity-bound services.
 */
internal object ICAuthV4Module {

  fun providePermissionUseCase(
    context: ActivityStoreContext<ICAuthV4Activity>,
    activityDelegate: ICActivityDelegate,
    navigationUseCase: ICActivityNavigationUseCase
  ): ICPermissionUseCase {
    return ICPermissionUseCaseImpl(activityDelegate, context, navigationUseCase, PermissionRequestSender(context))
  }

  fun toastManager(
    context: ActivityStoreContext<ICAuthV4Activity>,
    toastRenderView: ICToastRenderView
  ): ICToastManager = ActivityToastManager(context, toastRenderView)

  /**
   * Every auth screen gets the one root component; the debug decorator may add its own screens.
   */
  fun fragmentContracts(
    context: ActivityStoreContext<ICAuthV4Activity>,
    component: ICAuthV4Component,
    debugDecorator: ICAuthDebugDecorator
  ): FragmentFlowStore {
    val bindings = FragmentStoreBuilder<ICAuthV4Component>().apply {
      bind(ICAuthHomeKey::class, ICAuthHomeFeatureFactory())
      bind(ICAuthGetStartedKey::class, ICAuthGetStartedFeatureFactory())
      bind(ICAuthExistingUserKey::class, ICAuthExistingUserFeatureFactory())
      bind(ICAuthLoginKey::class, ICAuthLoginFeatureFactory())
      bind(ICAuthLoginEmailKey::class, ICAuthLoginEmailFeatureFactory())
      bind(ICAuthResetPasswordKey::class, ICAuthResetPasswordFeatureFactory())
      bind(ICAuthSignupEmailKey::class, ICAuthSignupEmailFeatureFactory())
      bind(ICAuthSignupPasswordKey::class, ICAuthSignupPasswordFeatureFactory())
      bind(ICAuthPhoneNumberVerificationKey::class, ICAuthPhoneNumberVerificationFeatureFactory())
      bind(ICAuthVerificationCodeKey::class, ICAuthVerificationCodeFeatureFactory())
      bind(ICAuthOnboardingAddressKey::class, ICAuthOnboardingAddressFeatureFactory())
      bind(ICAuthOnboardingRetailerChooserKey::class, ICAuthOnboardingRetailerChooserFeatureFactory())
      debugDecorator.decorate(this, context)
    }.build()
    return FragmentFlowStore(CompositeBinding(RootDisposableScope(component), bindings.types, bindings.bindings))
  }

  fun activityStore(
    context: ActivityStoreContext<ICAuthV4Activity>,
    component: ICAuthV4Component,
    fragmentStore: FragmentFlowStore
  ): ActivityStore<ICAuthV4Activity> {
    return context.store(
      configureActivity = ActivityStoreInjector(component),
      onRenderFragmentState = ActivityDialogRenderer,
      content = fragmentStore
    )
  }
}
