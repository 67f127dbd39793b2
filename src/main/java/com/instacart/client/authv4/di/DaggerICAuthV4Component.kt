/*
 * Wires together the objects for an activity-based sign-in and sign-up flow: email and
 * phone-number login, Google and Facebook single sign-on, verification codes, password reset and
 * signup, and onboarding steps that choose an address and a retailer. A caller fills the nested
 * Builder with an outside dependencies object, the activity store context and a recaptcha use
 * case, and build() creates the component. The property initializers then run top to bottom to set
 * up the providers, so a provider must be declared after any provider it reads. Each interface
 * method assembles a fresh object tree on every call, drawing leaf services from dependencies and
 * reusing the DoubleCheck-wrapped providers, which hold the only instances shared across calls.
 * inject() fills the activity's fields, and activityStore() passes this component into the
 * module's store and fragment-contract builders.
 */
package com.instacart.client.authv4.di

import com.instacart.client.automaticsmsverification.AutomaticSmsVerificationUseCase
import com.google.android.play.core.assetpacks.t
import com.google.android.play.core.internal.aa
import com.instacart.client.address.ICAddressFormatter
import com.instacart.client.address.ICAddressFormatterImpl
import com.instacart.client.address.graphql.ICAddressAutocompleteRepo
import com.instacart.client.address.graphql.ICAddressAutocompleteRepoImpl
import com.instacart.client.address.graphql.ICAddressFromCoordinatesRepoImpl
import com.instacart.client.address.graphql.ICCreateAddressRepo
import com.instacart.client.address.graphql.ICEditAddressRepo
import com.instacart.client.address.graphql.ICSaveAddressUseCaseImpl
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.location.current.ICOpenAppSettingsUseCase
import com.instacart.client.authv4.analytics.ICAuthAnalyticsImpl
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsImpl
import com.instacart.client.authv4.country.ICNoOpCountryChangeEventSource
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormulaImpl
import com.instacart.client.authv4.data.layout.ICAuthLayoutRepo
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCacheImpl_Factory
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCaseImpl
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStore
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStoreImpl_Factory
import com.instacart.client.authv4.existinguser.ICAuthExistingUserContentFactory
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormulaInputFactory
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalytics
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalyticsImpl
import com.instacart.client.authv4.getstarted.ICAuthGetStartedInputFactory
import com.instacart.client.authv4.getstarted.analytics.ICAuthGetStartedAnalytics
import com.instacart.client.authv4.getstarted.analytics.ICAuthGetStartedAnalyticsImpl
import com.instacart.client.authv4.getstarted.delegates.ICNonInteractiveInputDelegateFactory
import com.instacart.client.authv4.home.ICAuthHomeInputFactory
import com.instacart.client.authv4.home.analytics.ICAuthHomeAnalytics
import com.instacart.client.authv4.home.analytics.ICAuthHomeAnalyticsImpl
import com.instacart.client.authv4.integrations.ICAuthExistingUserFormulaInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthGetStartedInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthHomeInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthLoginEmailInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthLoginInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthOnboardingAddressInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthOnboardingRetailerChooserInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthPhoneNumberVerificationInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthResetPasswordInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthSignupEmailInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthSignupPasswordInputFactoryImpl
import com.instacart.client.authv4.integrations.ICAuthVerificationCodeInputFactoryImpl
import com.instacart.client.authv4.loggedin.ICAuthTokenSaverImpl
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouterImpl
import com.instacart.client.authv4.login.ICAuthLoginAdapterFactory
import com.instacart.client.authv4.login.ICAuthLoginInputFactory
import com.instacart.client.authv4.login.analytics.ICAuthLoginAnalytics
import com.instacart.client.authv4.login.analytics.ICAuthLoginAnalyticsImpl
import com.instacart.client.authv4.login.email.ICAuthLoginEmailAdapterFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailContentFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.authv4.login.email.ICAuthLoginEmailInputFactory
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalytics
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalyticsImpl
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberContentFactory
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberFormula
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberInputFormula
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberInputLayoutCache_Factory
import com.instacart.client.authv4.login.phonenumber.analytics.ICAuthLoginPhoneNumberAnalyticsImpl
import com.instacart.client.authv4.login.phonenumber.usecase.ICAuthLoginPhoneNumberUseCaseImpl
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressBootstrapFormula
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressInputFactory
import com.instacart.client.authv4.onboarding.address.layout.ICAuthOnboardingAddressLayoutFormula
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFormula
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserInputFactory
import com.instacart.client.authv4.onboarding.retailerchooser.analytics.ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactory
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactory
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.layout.ICAuthOnboardingRetailerChooserLayoutFormulaImpl
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingAvailableRetailersFormulaImpl
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingRetailersRenderModelGeneratorImpl
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationContentFactory
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationInputFactory
import com.instacart.client.authv4.phonenumber.verification.analytics.ICAuthPhoneNumberVerificationAnalytics
import com.instacart.client.authv4.phonenumber.verification.analytics.ICAuthPhoneNumberVerificationAnalyticsImpl
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendCodeCountdownUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendCodeCountdownUseCaseImpl
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendVerificationCodeUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendVerificationCodeUseCaseImpl
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCaseImpl
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordInputFactory
import com.instacart.client.authv4.resetpassword.analytics.ICAuthResetPasswordAnalytics
import com.instacart.client.authv4.resetpassword.analytics.ICAuthResetPasswordAnalyticsImpl
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCase
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCaseImpl
import com.instacart.client.authv4.route.ICAuthFragmentRouter
import com.instacart.client.authv4.route.ICAuthRootRouter
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailAdapterFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailInputFactory
import com.instacart.client.authv4.signup.email.analytics.ICAuthSignupEmailAnalytics
import com.instacart.client.authv4.signup.email.analytics.ICAuthSignupEmailAnalyticsImpl
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCase
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCaseImpl
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordInputFactory
import com.instacart.client.authv4.signup.password.analytics.ICAuthSignupPasswordAnalytics
import com.instacart.client.authv4.signup.password.analytics.ICAuthSignupPasswordAnalyticsImpl
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCaseImpl
import com.instacart.client.authv4.sms.ICAutomaticSmsBroadcastReceiverUseCaseImpl
import com.instacart.client.authv4.sms.ICGoogleSmsRetrieverUseCaseImpl
import com.instacart.client.authv4.sso.facebook.ICAuthSsoRepo
import com.instacart.client.authv4.sso.facebook.ICExchangeFacebookTokenUseCaseImpl
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoActivityUseCaseImpl
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormulaImpl
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoUseCaseImpl
import com.instacart.client.authv4.sso.google.ICExchangeGoogleTokenUseCaseImpl
import com.instacart.client.authv4.sso.google.ICGoogleAuthSsoRepo
import com.instacart.client.authv4.sso.google.ICGoogleSsoActivityUseCaseImpl
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormulaImpl
import com.instacart.client.authv4.sso.google.ICGoogleSsoUseCaseImpl
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorFormula
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorFormulaImpl
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderViewFactory
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderViewFactoryImpl
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowBinder
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowBinderImpl
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactoryImpl
import com.instacart.client.authv4.ui.delegates.servicemessage.ICAuthServiceMessageDelegateFactoryImpl
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactoryImpl
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinderImpl
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeContentFactory
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeInputFactory
import com.instacart.client.authv4.verificationcode.analytics.ICAuthVerificationCodeAnalytics
import com.instacart.client.authv4.verificationcode.analytics.ICAuthVerificationCodeAnalyticsImpl
import com.instacart.client.automaticsmsverification.ICAutomaticSmsVerificationFormula
import com.instacart.client.automaticsmsverification.ICAutomaticSmsVerificationFormulaImpl
import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.core.ICStartSignedOutFlowActionImpl_Factory
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICUserSelectedCountrySource
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormulaImpl
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.di.ICBaseModule_DeviceInfoFactory
import com.instacart.client.itemdetails.ICItemV4RouterImpl
import com.instacart.client.itemratings.ICItemRatingsRepo
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.instacart.client.phonenumber.ICGetPhoneNumberLayoutFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import dagger.internal.DoubleCheck

/**
 * Keeps its three inputs for its whole lifetime. dependencies supplies most leaf services, and
 * storeContext ties routers, SSO helpers, SMS helpers and permission handling to the activity.
 * Each recaptcha use case built here wraps the same googleRecaptchaUseCase. Builder.build()
 * creates it and rejects a missing input before this constructor runs.
 */
class DaggerICAuthV4Component(
    val dependencies: ICAuthV4DI.Dependencies,
    val storeContext: ActivityStoreContext<ICAuthV4Activity>,
    val googleRecaptchaUseCase: ICGoogleRecaptchaUseCase
) : ICAuthV4Component {
  /**
   * Not memoized, so every get() calls dependencies.apiServer() again, and any sharing depends on
   * what Dependencies returns. It is declared before requestStoreProvider because Kotlin runs
   * property initializers in source order and that provider reads this one while it is being
   * created.
   */
  val apiServerProvider: javax.inject.Provider<com.instacart.client.api.ICApiServer> = ApiServerProvider(dependencies)

  /**
   * Unmemoized bridge to dependencies.appSchedulers(). Like the API server provider, it must be
   * initialized before requestStoreProvider reads it.
   */
  val appSchedulersProvider: javax.inject.Provider<com.instacart.client.core.rx.ICAppSchedulers> = AppSchedulersProvider(dependencies)

  /**
   * DoubleCheck.provider memoizes. The first get() builds the request store from the API server
   * and scheduler providers, and every later get() on this component returns that same object.
   * Because it is shared, the GraphQL store and the scope manager below are both built on one
   * request store.
   */
  val requestStoreProvider: javax.inject.Provider<com.instacart.client.api.store.ICRequestStore> = DoubleCheck.provider(ICStartSignedOutFlowActionImpl_Factory(apiServerProvider, appSchedulersProvider, 1)) as javax.inject.Provider<com.instacart.client.api.store.ICRequestStore>

  /**
   * One scope manager per component, created on the first get() from the memoized request store.
   * Moving this line above requestStoreProvider would hand the factory that field's default null
   * value.
   */
  val iCAuthV4ScopeManagerProvider: javax.inject.Provider<ICAuthV4ScopeManager> = DoubleCheck.provider(ICAuthV4ScopeManager_Factory(requestStoreProvider, 0)) as javax.inject.Provider<ICAuthV4ScopeManager>

  /**
   * Memoized, so the activityDelegate that inject() sets on the activity is the same object that
   * the permission use case in currentLocationFormula() receives.
   */
  val activityDelegateProvider: javax.inject.Provider<ICActivityDelegate> = DoubleCheck.provider(ICAuthV4Module_ActivityDelegateFactory.InstanceHolder.INSTANCE) as javax.inject.Provider<ICActivityDelegate>

  /**
   * Held as the concrete Impl type but handed out through both selectedLocationStore() and
   * availableRetailersFormula(). Because it is memoized, both receive one store for the life of
   * this component, so whatever one side records the other can read.
   */
  val iCAuthOnboardingSelectedLocationStoreImplProvider: javax.inject.Provider<com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStoreImpl> = DoubleCheck.provider(ICAuthOnboardingSelectedLocationStoreImpl_Factory.InstanceHolder.INSTANCE) as javax.inject.Provider<com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStoreImpl>

  /**
   * Delegates each get() to dependencies.context(). Only the fused-location wrapper provider below
   * reads it.
   */
  val contextProvider: javax.inject.Provider<android.content.Context> = ContextProvider(dependencies)

  /**
   * A plain lambda Provider with no memoization, so each get() constructs a new wrapper around the
   * context. ICFusedLocationProviderUseCase receives the provider itself rather than a wrapper, so
   * wrappers are created only when that use case calls get().
   */
  val iCFusedLocationProviderWrapperProvider: javax.inject.Provider<com.instacart.client.location.search.ICFusedLocationProviderWrapper> = javax.inject.Provider { com.instacart.client.location.search.ICFusedLocationProviderWrapper(contextProvider.get()) }

  /**
   * Unmemoized bridge to dependencies.apolloApi(). Only graphQLRequestStoreProvider reads it; the
   * methods below call dependencies.apolloApi() directly.
   */
  val apolloApiProvider: javax.inject.Provider<com.instacart.client.apollo.ICApolloApi> = ApolloApiProvider(dependencies)

  /**
   * Memoized GraphQL request store built from the Apollo API and the shared request store. Every
   * repo and use case below that needs this store calls get() here, including the
   * ICCreateAddressRepo and ICEditAddressRepo wrappers, so they all share one instance per
   * component.
   */
  val graphQLRequestStoreProvider: javax.inject.Provider<com.instacart.client.apollo.ICGraphQLRequestStore> = DoubleCheck.provider(ICBaseModule_DeviceInfoFactory(apolloApiProvider, requestStoreProvider, 1)) as javax.inject.Provider<com.instacart.client.apollo.ICGraphQLRequestStore>

  /**
   * Memoized, so every ICAuthLayoutFormulaImpl made by iCAuthLayoutFormulaImpl() receives this one
   * layout cache, whether for email login, phone login or authLayoutFormula(). The formulas
   * themselves are new on each call.
   */
  val iCAuthLayoutCacheImplProvider: javax.inject.Provider<com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCacheImpl> = DoubleCheck.provider(ICAuthLayoutCacheImpl_Factory.InstanceHolder.INSTANCE) as javax.inject.Provider<com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCacheImpl>

  /**
   * Same pattern for the phone-number input layout. loginPhoneNumberFormula() builds a new input
   * formula per call, but each one is given this single cache.
   */
  val iCAuthLoginPhoneNumberInputLayoutCacheProvider: javax.inject.Provider<com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberInputLayoutCache> =
      DoubleCheck.provider(ICAuthLoginPhoneNumberInputLayoutCache_Factory.InstanceHolder.INSTANCE) as javax.inject.Provider<com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberInputLayoutCache>

  /**
   * Builds a new Google SSO button formula per call. Two calls never return the same object, so
   * any state a formula keeps is not shared between callers.
   */
  override fun googleSsoButtonFormula(): ICGoogleSsoButtonFormula = iCGoogleSsoButtonFormulaImpl()

  /**
   * Same return type and same construction as googleSsoButtonFormula(). Callers of either method
   * get independent instances.
   */
  override fun googleSsoFormula(): ICGoogleSsoButtonFormula = iCGoogleSsoButtonFormulaImpl()

  /**
   * Each call makes a new Facebook SSO button formula. Its activity use case is bound to
   * storeContext, and its token exchange goes through an ICAuthSsoRepo over the Apollo API.
   */
  override fun facebookSsoButtonFormula(): ICFacebookSsoButtonFormula = iCFacebookSsoButtonFormulaImpl()

  /**
   * Alias of facebookSsoButtonFormula(). Both build through iCFacebookSsoButtonFormulaImpl(), so
   * each call yields a separate object.
   */
  override fun facebookSsoFormula(): ICFacebookSsoButtonFormula = iCFacebookSsoButtonFormulaImpl()

  /**
   * The layout formula and the retailers formula each query through the apollo API.
   * locationStore is the shared singleton, which lets the chosen location survive across screens.
   */
  override fun availableRetailersFormula(): ICAuthOnboardingRetailerChooserFormula = ICAuthOnboardingRetailerChooserFormula(
      layoutFormula = ICAuthOnboardingRetailerChooserLayoutFormulaImpl(dependencies.apolloApi()),
      availableRetailersFormula = ICAuthOnboardingAvailableRetailersFormulaImpl(dependencies.apolloApi()),
      renderModelGenerator = ICAuthOnboardingRetailersRenderModelGeneratorImpl(),
      selectedLocationStore = iCAuthOnboardingSelectedLocationStoreImplProvider.get(),
      saveRetailerUseCase = dependencies.userBundleRepository(),
      saveAddressUseCase = ICSaveAddressUseCaseImpl(
          createAddressRepo = ICCreateAddressRepo(
              graphQLRequestStoreProvider.get()
          ),
          editAddressRepo = ICEditAddressRepo(
              graphQLRequestStoreProvider.get()
          )
      ),
      analyticsFactory = ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl(
          onboardingAnalytics = iCAuthOnboardingAnalyticsImpl()
      )
  )

  /**
   * Constructed with no arguments, a new instance on each call.
   */
  override fun onboardingCountrySelectorRenderViewFactory(): ICAuthCountrySelectorRenderViewFactory = ICAuthCountrySelectorRenderViewFactoryImpl()

  /**
   * A new formatter per call. Nothing in this component caches it.
   */
  override fun addressFormatter(): ICAddressFormatter = ICAddressFormatterImpl()

  /**
   * Reads dependencies.context() directly rather than through contextProvider. Both return
   * whatever that accessor gives.
   */
  override fun context(): android.content.Context = dependencies.context()

  /**
   * Pure pass-through. The object's lifetime and sharing are decided by Dependencies, not by this
   * component.
   */
  override fun changeCountryUseCase(): ICChangeCountryActionSink = dependencies.changeCountryActionSink()

  /**
   * Pass-through to dependencies, like changeCountryUseCase().
   */
  override fun userSelectedCountrySource(): ICUserSelectedCountrySource = dependencies.userSelectedCountrySource()

  /**
   * Pass-through. This component adds no caching around the initial bundle use case.
   */
  override fun initialBundleUseCase(): ICFetchInitialBundleUseCase = dependencies.fetchInitialBundleUseCase()

  /**
   * The country selector gets its own dialog factory. Each dialog factory created in this class is
   * a separate instance.
   */
  override fun authOnboardingCountrySelectorFormula(): ICAuthCountrySelectorFormula = ICAuthCountrySelectorFormulaImpl(
      dialogFactory = ICDialogRenderModelFactoryImpl()
  )

  /**
   * smsCodeInputDelegateFactory() and verificationCodeInputDelegateFactory() both return
   * dependencies.codeInputDelegateFactory(), so the two screens get whatever that single accessor
   * yields.
   */
  override fun smsCodeInputDelegateFactory(): ICCodeInputDelegateFactory = dependencies.codeInputDelegateFactory()

  /**
   * Returns the memoized store, which is the same object the retailer chooser receives.
   */
  override fun selectedLocationStore(): ICAuthOnboardingSelectedLocationStore = iCAuthOnboardingSelectedLocationStoreImplProvider.get()

  /**
   * Each screen's analytics wrapper gets its own ICAuthAnalyticsImpl, built over the analytics
   * interface, ahoy service, Facebook analytics and Firebase analytics from dependencies.
   */
  override fun authGetStartedAnalytics(): ICAuthGetStartedAnalytics = ICAuthGetStartedAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * The verification, login, signup and existing-user input factories share one recipe: a fresh
   * authRouter(), a token saver wired to dependencies.loginAction(), and a logged-in router built
   * from the store navigation router and storeContext.
   */
  override fun phoneNumberVerificationInputFactory(): ICAuthPhoneNumberVerificationInputFactory = ICAuthPhoneNumberVerificationInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl()
  )

  /**
   * Same accessor as smsCodeInputDelegateFactory(); see that method.
   */
  override fun verificationCodeInputDelegateFactory(): ICCodeInputDelegateFactory = dependencies.codeInputDelegateFactory()

  /**
   * Same three collaborators as phoneNumberVerificationInputFactory(), each newly created for this
   * factory.
   */
  override fun authExistingUserInputFactory(): ICAuthExistingUserFormulaInputFactory = ICAuthExistingUserFormulaInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl()
  )

  /**
   * The analytics object inside this content factory is not the one returned by
   * authVerificationCodeAnalytics(), because each call creates a new wrapper.
   */
  override fun verificationCodeContentFactory(): ICAuthVerificationCodeContentFactory = ICAuthVerificationCodeContentFactory(
      analytics = ICAuthVerificationCodeAnalyticsImpl(iCAuthAnalyticsImpl())
  )

  /**
   * Login list adapter. The worded-separator, actionable-row and service-message factories are
   * made here, and the external-button and loading factories come from dependencies. Including the
   * loading factory is what sets it apart from adapterDelegatesFactory().
   */
  override fun loginAdapterFactory(): ICAuthLoginAdapterFactory = ICAuthLoginAdapterFactory(
      wordedSeparatorFactory = ICAuthWordedSeparatorDelegateFactoryImpl(),
      authActionableRowDelegateFactory = iCAuthActionableRowDelegateFactoryImpl(),
      externalButtonFactory = dependencies.externalButtonDelegateFactory(),
      serviceMessageFactory = ICAuthServiceMessageDelegateFactoryImpl(),
      loadingDelegateFactory = dependencies.loadingDelegateFactory()
  )

  /**
   * The existing-user screen's password toggle binder is built from
   * dependencies.resourceLocator(), and its analytics wraps a new ICAuthAnalyticsImpl.
   */
  override fun contentFactory(): ICAuthExistingUserContentFactory = ICAuthExistingUserContentFactory(
      analytics = ICAuthExistingUserAnalyticsImpl(iCAuthAnalyticsImpl()),
      passwordInputToggleBinder = iCAuthPasswordInputToggleBinderImpl()
  )

  /**
   * A new delegate factory per call, built with no arguments.
   */
  override fun authOnboardingRetailerLoadingCardDelegateFactory(): ICAuthOnboardingRetailerLoadingCardDelegateFactory = ICAuthOnboardingRetailerLoadingCardDelegateFactoryImpl()

  /**
   * Verification-code session creation for the phone-number step, backed by the shared GraphQL
   * store. A type with the same simple name from the login data package is served by
   * createUserSessionFromVerificationCodeUseCase().
   */
  override fun authCreateUserSessionForVerificationCodeUseCase(): ICAuthCreateUserSessionFromVerificationCodeUseCase = ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(
      repo = graphQLRequestStoreProvider.get()
  )

  /**
   * The retailer-chooser step receives only the logged-in router, under the storefrontProceeder
   * name, and no auth router or token saver.
   */
  override fun onboardingRetailerChooserInputFactory(): ICAuthOnboardingRetailerChooserInputFactory = ICAuthOnboardingRetailerChooserInputFactoryImpl(
      storefrontProceeder = iCLoggedInExperienceRouterImpl()
  )

  /**
   * A new signup email analytics object, over its own ICAuthAnalyticsImpl, on each call.
   */
  override fun authSignupEmailAnalytics(): ICAuthSignupEmailAnalytics = ICAuthSignupEmailAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Home analytics, built the same way as the other per-screen analytics wrappers.
   */
  override fun authHomeAnalytics(): ICAuthHomeAnalytics = ICAuthHomeAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Signup email adapter. It uses the same separator, actionable-row and external-button factories
   * as the login adapters but has no service-message or loading factory.
   */
  override fun authSignupEmailAdapterFactory(): ICAuthSignupEmailAdapterFactory = ICAuthSignupEmailAdapterFactory(
      wordedSeparatorFactory = ICAuthWordedSeparatorDelegateFactoryImpl(),
      authActionableRowDelegateFactory = iCAuthActionableRowDelegateFactoryImpl(),
      externalButtonFactory = dependencies.externalButtonDelegateFactory()
  )

  /**
   * Retailer card delegate factory, constructed fresh with no arguments.
   */
  override fun authOnboardingRetailerCardDelegateFactory(): ICAuthOnboardingRetailerCardDelegateFactory = ICAuthOnboardingRetailerCardDelegateFactoryImpl()

  /**
   * A standalone binder. iCAuthActionableRowDelegateFactoryImpl() builds its own binder instead of
   * reusing this one.
   */
  override fun actionableRowBinder(): ICAuthActionableRowBinder = ICAuthActionableRowBinderImpl()

  /**
   * Assembles the email login screen. iCAuthLoginEmailAnalyticsImpl() is called twice, so the
   * content factory and the formula each hold a separate analytics object, each over its own
   * ICAuthAnalyticsImpl. The recaptcha use case wraps the googleRecaptchaUseCase passed to the
   * Builder, and the layout formula uses the memoized layout cache.
   */
  override fun loginEmailFormula(): ICAuthLoginEmailFormula = ICAuthLoginEmailFormula(
      layoutFormula = iCAuthLayoutFormulaImpl(),
      facebookSsoFormula = iCFacebookSsoButtonFormulaImpl(),
      googleSsoFormula = iCGoogleSsoButtonFormulaImpl(),
      recaptchaUseCase = ICAuthRecaptchaUseCaseImpl(googleRecaptchaUseCase),
      createUserSessionUseCase = ICAuthLoginCreateUserSessionUseCaseImpl(
          repo = ICEditAddressRepo(
              graphQLRequestStoreProvider.get()
          )
      ),
      contentFactory = ICAuthLoginEmailContentFactory(
          analytics = iCAuthLoginEmailAnalyticsImpl(),
          passwordInputToggleBinder = iCAuthPasswordInputToggleBinderImpl()
      ),
      dialogFactory = ICDialogRenderModelFactoryImpl(),
      analytics = iCAuthLoginEmailAnalyticsImpl(),
      couponRedemptionFormula = iCCouponRedemptionApiFormulaImpl()
  )

  /**
   * Sends its requests through the shared GraphQL store and also receives the ahoy service from
   * dependencies.
   */
  override fun authSignupPasswordUseCase(): ICAuthSignupPasswordUseCase = ICAuthSignupPasswordUseCaseImpl(
      repo = graphQLRequestStoreProvider.get(),
      ahoyService = dependencies.ahoyService()
  )

  /**
   * Address onboarding bootstrap: a layout formula querying the Apollo API plus onboarding
   * analytics. Unlike iCAuthAnalyticsImpl(), those analytics use only the analytics interface and
   * the ahoy service.
   */
  override fun onboardingAddressBootstrapFormula(): ICAuthOnboardingAddressBootstrapFormula = ICAuthOnboardingAddressBootstrapFormula(
      layoutFormula = ICAuthOnboardingAddressLayoutFormula(
          apolloApi = dependencies.apolloApi()
      ),
      onboardingAnalytics = iCAuthOnboardingAnalyticsImpl()
  )

  /**
   * Adds the pending coupon deep-link store to the usual router, token saver and logged-in router,
   * matching authLoginInputFactory().
   */
  override fun authLoginEmailInputFactory(): ICAuthLoginEmailInputFactory = ICAuthLoginEmailInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl(),
      couponRedemptionDeeplinkStore = dependencies.couponRedemptionPendingDeeplinkStore()
  )

  /**
   * A new worded separator factory per call, built with no arguments.
   */
  override fun authWordedSeparatorDelegateFactory(): ICAuthWordedSeparatorDelegateFactory = ICAuthWordedSeparatorDelegateFactoryImpl()

  /**
   * Resending a code goes through the shared GraphQL store.
   */
  override fun authResendVerificationCodeUseCase(): ICAuthResendVerificationCodeUseCase = ICAuthResendVerificationCodeUseCaseImpl(
      repo = graphQLRequestStoreProvider.get()
  )

  /**
   * Signup password analytics, new on each call over its own ICAuthAnalyticsImpl.
   */
  override fun authSignupPasswordAnalytics(): ICAuthSignupPasswordAnalytics = ICAuthSignupPasswordAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * The reset request is given the shared GraphQL store under the resetPasswordRepo name.
   */
  override fun resetPasswordUseCase(): ICAuthResetPasswordUseCase = ICAuthResetPasswordUseCaseImpl(
      resetPasswordRepo = graphQLRequestStoreProvider.get()
  )

  /**
   * Builds the current-location flow on each call. The location provider takes the wrapper
   * provider, so a wrapper is created only when needed, and coordinates are resolved through the
   * Apollo API and the geocoder from dependencies. The permission use case comes from
   * ICAuthV4Module and is tied to storeContext, the memoized activity delegate, and a navigation
   * use case that follows storeContext.activityLifecycleState().
   */
  override fun currentLocationFormula(): ICCurrentLocationFormula = ICCurrentLocationFormula(
      currentLocationUseCase = ICCurrentLocationUseCase(
          addressFromCoordinatesRepo = ICAddressFromCoordinatesRepoImpl(
              apolloApi = dependencies.apolloApi()
          ),
          appOpenStatusProducer = dependencies.appOpenedEventUseCase(),
          countryChangeEvents = ICNoOpCountryChangeEventSource(),
          geocoder = dependencies.geocoder(),
          locationProvider = ICFusedLocationProviderUseCase(iCFusedLocationProviderWrapperProvider)
      ),
      dialogFactory = ICDialogRenderModelFactoryImpl(),
      openAppSettingsUseCase = ICOpenAppSettingsUseCase(
          dependencies.context()
      ),
      permissionUseCase = ICAuthV4Module.providePermissionUseCase(
          storeContext,
          activityDelegateProvider.get(),
          ICActivityNavigationUseCase(
              lifecycleEvents = storeContext.activityLifecycleState()
          )
      )
  )

  /**
   * New verification-code analytics per call. This is a different object from the one inside
   * verificationCodeContentFactory().
   */
  override fun authVerificationCodeAnalytics(): ICAuthVerificationCodeAnalytics = ICAuthVerificationCodeAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Same router, token saver and logged-in router recipe as the other step input factories.
   */
  override fun authVerificationCodeInputFactory(): ICAuthVerificationCodeInputFactory = ICAuthVerificationCodeInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl()
  )

  /**
   * Passes the logged-in router as storefrontProceeder and, unlike the login input factories,
   * takes no coupon deep-link store.
   */
  override fun authGetStartedInputFactory(): ICAuthGetStartedInputFactory = ICAuthGetStartedInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      storefrontProceeder = iCLoggedInExperienceRouterImpl()
  )

  /**
   * Returns the single memoized scope manager, so every call on this component yields the same
   * object.
   */
  override fun scopeManager(): ICAuthV4ScopeManager = iCAuthV4ScopeManagerProvider.get()

  /**
   * Password reset needs only navigation here, so it receives just a fresh authRouter().
   */
  override fun authResetPasswordInputFactory(): ICAuthResetPasswordInputFactory = ICAuthResetPasswordInputFactoryImpl(authRouter())

  /**
   * Phone login gets two ICAuthLoginPhoneNumberAnalyticsImpl objects, one in the content factory
   * and one for the formula, each over its own ICAuthAnalyticsImpl. The input formula pairs a
   * phone-number layout query against the Apollo API with the memoized input layout cache. Every
   * phone login formula this component builds is handed that same cache.
   */
  override fun loginPhoneNumberFormula(): ICAuthLoginPhoneNumberFormula = ICAuthLoginPhoneNumberFormula(
      layoutFormula = iCAuthLayoutFormulaImpl(),
      facebookSsoButtonFormula = iCFacebookSsoButtonFormulaImpl(),
      googleSsoButtonFormula = iCGoogleSsoButtonFormulaImpl(),
      contentFactory = ICAuthLoginPhoneNumberContentFactory(
          analytics = ICAuthLoginPhoneNumberAnalyticsImpl(iCAuthAnalyticsImpl())
      ),
      loginPhoneNumberUseCase = ICAuthLoginPhoneNumberUseCaseImpl(
          repo = graphQLRequestStoreProvider.get()
      ),
      renderViewFactory = ICDialogRenderModelFactoryImpl(),
      analytics = ICAuthLoginPhoneNumberAnalyticsImpl(iCAuthAnalyticsImpl()),
      couponRedemptionApiFormula = iCCouponRedemptionApiFormulaImpl(),
      inputFormula = ICAuthLoginPhoneNumberInputFormula(
          phoneInputLayoutFormula = ICGetPhoneNumberLayoutFormula(
              apolloApi = dependencies.apolloApi()
          ),
          phoneInputFormula = ICPhoneNumberInputFormula(),
          phoneInputLayoutCache = iCAuthLoginPhoneNumberInputLayoutCacheProvider.get()
      )
  )

  /**
   * A new layout formula per call over the shared layout cache.
   */
  override fun authLayoutFormula(): ICAuthLayoutFormula = iCAuthLayoutFormulaImpl()

  /**
   * Login analytics over a fresh ICAuthAnalyticsImpl.
   */
  override fun authLoginAnalytics(): ICAuthLoginAnalytics = ICAuthLoginAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Returns a new email-login analytics object, not the one held inside loginEmailFormula().
   */
  override fun authLoginEmailAnalytics(): ICAuthLoginEmailAnalytics = iCAuthLoginEmailAnalyticsImpl()

  /**
   * Country service built per call from the base URL and app info that dependencies supplies.
   */
  override fun countryService(): ICCountryService = ICCountryService(
      apiUrlService = dependencies.countryServiceBaseUrl(),
      appInfo = dependencies.appInfo()
  )

  /**
   * Returns a new phone verification analytics object, not the one inside
   * phoneNumberVerificationContentFactory().
   */
  override fun phoneNumberVerificationAnalytics(): ICAuthPhoneNumberVerificationAnalytics = ICAuthPhoneNumberVerificationAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Existing-user analytics, new on each call.
   */
  override fun authExistingUserAnalytics(): ICAuthExistingUserAnalytics = ICAuthExistingUserAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Address onboarding input receives only a fresh authRouter().
   */
  override fun onboardingAddressInputFactory(): ICAuthOnboardingAddressInputFactory = ICAuthOnboardingAddressInputFactoryImpl(authRouter())

  /**
   * Both SMS helpers receive the same storeContext, so the broadcast receiver and the SMS
   * retriever are bound to one activity store.
   */
  override fun automaticSmsVerificationFormula(): ICAutomaticSmsVerificationFormula = ICAutomaticSmsVerificationFormulaImpl(
      automaticSmsVerificationUseCase = AutomaticSmsVerificationUseCase(
          ICAutomaticSmsBroadcastReceiverUseCaseImpl(storeContext),
          ICGoogleSmsRetrieverUseCaseImpl(storeContext)
      )
  )

  /**
   * Email login adapter: the same as loginAdapterFactory() minus the loading delegate factory.
   */
  override fun adapterDelegatesFactory(): ICAuthLoginEmailAdapterFactory = ICAuthLoginEmailAdapterFactory(
      wordedSeparatorFactory = ICAuthWordedSeparatorDelegateFactoryImpl(),
      authActionableRowDelegateFactory = iCAuthActionableRowDelegateFactoryImpl(),
      externalButtonFactory = dependencies.externalButtonDelegateFactory(),
      serviceMessageFactory = ICAuthServiceMessageDelegateFactoryImpl()
  )

  /**
   * A new dialog factory per call. The dialog factories inside the other formulas are separate
   * instances.
   */
  override fun dialogFactory(): ICDialogRenderModelFactory = ICDialogRenderModelFactoryImpl()

  /**
   * Fully qualified because ICAuthCreateUserSessionFromVerificationCodeUseCase is imported from
   * the phone-number verification package for authCreateUserSessionForVerificationCodeUseCase().
   * This method returns the same-named type from the login data package and passes the shared
   * GraphQL store as a positional argument.
   */
  override fun createUserSessionFromVerificationCodeUseCase(): com.instacart.client.authv4.data.login.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase = com.instacart.client.authv4.data.login.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(
      graphQLRequestStoreProvider.get()
  )

  /**
   * Same construction as the session use case inside loginEmailFormula(), but a separate instance.
   */
  override fun createUserSessionUseCase(): ICAuthLoginCreateUserSessionUseCase = ICAuthLoginCreateUserSessionUseCaseImpl(
      repo = ICEditAddressRepo(
          graphQLRequestStoreProvider.get()
      )
  )

  /**
   * Autocomplete queries go directly to the Apollo API from dependencies, without the GraphQL
   * request store.
   */
  override fun addressAutocompleteRepo(): ICAddressAutocompleteRepo = ICAddressAutocompleteRepoImpl(
      apolloApi = dependencies.apolloApi()
  )

  /**
   * Each call wraps the googleRecaptchaUseCase given to the Builder in a new adapter. The wrapped
   * object is the same one every time.
   */
  override fun recaptchaUseCase(): ICAuthRecaptchaUseCase = ICAuthRecaptchaUseCaseImpl(googleRecaptchaUseCase)

  /**
   * Signup email input uses the standard router, token saver and logged-in router.
   */
  override fun authSignupEmailInputFactory(): ICAuthSignupEmailInputFactory = ICAuthSignupEmailInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl()
  )

  /**
   * Identical in shape to authLoginEmailInputFactory(), including the coupon deep-link store.
   */
  override fun authLoginInputFactory(): ICAuthLoginInputFactory = ICAuthLoginInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl(),
      couponRedemptionDeeplinkStore = dependencies.couponRedemptionPendingDeeplinkStore()
  )

  /**
   * Mirrors the content factory built inside loginEmailFormula(), with its own analytics and its
   * own toggle binder.
   */
  override fun authLoginEmailContentFactory(): ICAuthLoginEmailContentFactory = ICAuthLoginEmailContentFactory(
      analytics = iCAuthLoginEmailAnalyticsImpl(),
      passwordInputToggleBinder = iCAuthPasswordInputToggleBinderImpl()
  )

  /**
   * A new toggle binder built from the resource locator on each call.
   */
  override fun authPasswordInputToggleBinder(): ICAuthPasswordInputToggleBinder = iCAuthPasswordInputToggleBinderImpl()

  /**
   * Phone verification content factory with its own analytics wrapper.
   */
  override fun phoneNumberVerificationContentFactory(): ICAuthPhoneNumberVerificationContentFactory = ICAuthPhoneNumberVerificationContentFactory(
      analytics = ICAuthPhoneNumberVerificationAnalyticsImpl(iCAuthAnalyticsImpl())
  )

  /**
   * Signup email requests go through the shared GraphQL store.
   */
  override fun authSignupEmailUseCase(): ICAuthSignupEmailUseCase = ICAuthSignupEmailUseCaseImpl(
      repo = graphQLRequestStoreProvider.get()
  )

  /**
   * Fills six activity fields. Four of them come straight from dependencies.
   */
  override fun inject(authV4Activity: ICAuthV4Activity) {
    // This is the memoized delegate, so it matches the one used by the permission handling in
    // currentLocationFormula().
    authV4Activity.activityDelegate = activityDelegateProvider.get()
    authV4Activity.permissionsRationaleCache = dependencies.permissionsRationaleCache()
    authV4Activity.permissionStore = dependencies.permissionsStore()
    authV4Activity.accessibilityManager = dependencies.accessibilityManager()
    authV4Activity.debugDialogDecorator = dependencies.authDebugDialogDecorator()
    // A new root router on every inject() call, so injecting the same activity twice replaces the
    // earlier router.
    authV4Activity.rootRouter = ICAuthRootRouter()
  }

  /**
   * Signup password input uses the standard three collaborators.
   */
  override fun authSignupPasswordInputFactory(): ICAuthSignupPasswordInputFactory = ICAuthSignupPasswordInputFactoryImpl(
      router = authRouter(),
      authTokenSaver = iCAuthTokenSaverImpl(),
      loggedInExperienceRouter = iCLoggedInExperienceRouterImpl()
  )

  /**
   * Reset password analytics over a fresh ICAuthAnalyticsImpl.
   */
  override fun resetPasswordAnalytics(): ICAuthResetPasswordAnalytics = ICAuthResetPasswordAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Pass-through. The login adapters call the same accessor.
   */
  override fun externalButtonDelegateFactory(): ICExternalButtonDelegateFactory = dependencies.externalButtonDelegateFactory()

  /**
   * Pass-through, also used by loginAdapterFactory().
   */
  override fun loadingDelegateFactory(): ICLoadingDelegateFactory = dependencies.loadingDelegateFactory()

  /**
   * Constructed with no arguments, so any countdown state belongs to that single instance.
   */
  override fun authResendCodeCountdownUseCase(): ICAuthResendCodeCountdownUseCase = ICAuthResendCodeCountdownUseCaseImpl()

  /**
   * Declared without override. fragmentContracts is evaluated first, with storeContext, this
   * component and the debug decorator; its result and this component then go into
   * ICAuthV4Module.activityStore. Each call builds a new store.
   */
  fun activityStore(): ActivityStore<ICAuthV4Activity> = ICAuthV4Module.activityStore(
      storeContext,
      this,
      ICAuthV4Module.fragmentContracts(storeContext, this, dependencies.authDebugDecorator())
  )

  /**
   * Same construction as the coupon formulas inside both login formulas, but a separate instance.
   */
  override fun couponRedemptionApiFormula(): ICCouponRedemptionApiFormula = iCCouponRedemptionApiFormulaImpl()

  /**
   * Pass-through to the same store accessor that the coupon formula and login input factories use.
   */
  override fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore = dependencies.couponRedemptionPendingDeeplinkStore()

  /**
   * Pass-through to dependencies.singleLineLockupDelegateFactory().
   */
  override fun singleLineLockupRowDelegateFactory(): ICSingleLineLockupRowDelegateFactory = dependencies.singleLineLockupDelegateFactory()

  /**
   * Returns a new delegate factory, with its own binder, on each call.
   */
  override fun authActionableRowDelegateFactory(): ICAuthActionableRowDelegateFactory = iCAuthActionableRowDelegateFactoryImpl()

  /**
   * Home input receives the accessibility manager, the high-contrast use case and storeContext
   * directly, as well as a fresh router.
   */
  override fun authHomeInputFactory(): ICAuthHomeInputFactory = ICAuthHomeInputFactoryImpl(
      router = authRouter(),
      accessibilityManager = dependencies.accessibilityManager(),
      highContrastUseCase = dependencies.highContrastUseCase(),
      activityStoreContext = storeContext
  )

  /**
   * A toast manager built per call from storeContext and the toast render view that dependencies
   * provides.
   */
  override fun toastManager(): ICToastManager = ICAuthV4Module.toastManager(
      storeContext,
      dependencies.toastRenderView()
  )

  /**
   * Constructed with no arguments, a new one per call.
   */
  override fun nonInteractiveInputDelegateFactory(): ICNonInteractiveInputDelegateFactory = ICNonInteractiveInputDelegateFactory()

  /**
   * Reads dependencies.appSchedulers() directly. appSchedulersProvider reads the same accessor.
   */
  override fun schedulers(): ICAppSchedulers = dependencies.appSchedulers()

  /**
   * Helper behind every input factory in this class. Each call makes a new router: the outer
   * router and its fragment router both use storeContext, and the animation delegate reads the
   * accessibility manager and context from dependencies.
   */
  fun authRouter(): ICAuthRouter = ICAuthRouter(
      activityStore = storeContext,
      webPageRouterFactory = dependencies.webPageRouterFactory(),
      fragmentRouter = ICAuthFragmentRouter(
          activityStore = storeContext,
          animationDelegate = ICAnimationDelegate(
              accessibilityManager = dependencies.accessibilityManager(),
              context = dependencies.context()
          )
      )
  )

  /**
   * Builds its own ICAuthActionableRowBinderImpl for the delegate factory rather than calling
   * actionableRowBinder().
   */
  fun iCAuthActionableRowDelegateFactoryImpl(): ICAuthActionableRowDelegateFactoryImpl = ICAuthActionableRowDelegateFactoryImpl(
      ICAuthActionableRowBinderImpl()
  )

  /**
   * Base object behind every screen-specific analytics wrapper in this class. It is new per call
   * and constructed over four analytics services from dependencies.
   */
  fun iCAuthAnalyticsImpl(): ICAuthAnalyticsImpl = ICAuthAnalyticsImpl(
      analytics = dependencies.analyticsInterface(),
      ahoyService = dependencies.ahoyService(),
      facebookAnalytics = dependencies.facebookAnalytics(),
      firebaseAnalytics = dependencies.firebaseAnalyticsService()
  )

  /**
   * Each layout formula gets a new ICAuthLayoutRepo over the Apollo API but shares the memoized
   * layout cache.
   */
  fun iCAuthLayoutFormulaImpl(): ICAuthLayoutFormulaImpl = ICAuthLayoutFormulaImpl(
      authLayoutRepo = ICAuthLayoutRepo(
          apollo = dependencies.apolloApi()
      ),
      layoutCache = iCAuthLayoutCacheImplProvider.get()
  )

  /**
   * Shared helper for authLoginEmailAnalytics(), authLoginEmailContentFactory() and
   * loginEmailFormula(). Each call still yields a new object.
   */
  fun iCAuthLoginEmailAnalyticsImpl(): ICAuthLoginEmailAnalyticsImpl = ICAuthLoginEmailAnalyticsImpl(iCAuthAnalyticsImpl())

  /**
   * Onboarding analytics receive only the analytics interface and the ahoy service. Used by
   * availableRetailersFormula() and onboardingAddressBootstrapFormula().
   */
  fun iCAuthOnboardingAnalyticsImpl(): ICAuthOnboardingAnalyticsImpl = ICAuthOnboardingAnalyticsImpl(
      analytics = dependencies.analyticsInterface(),
      ahoyService = dependencies.ahoyService()
  )

  /**
   * Binder built from dependencies.resourceLocator(), new on every call.
   */
  fun iCAuthPasswordInputToggleBinderImpl(): ICAuthPasswordInputToggleBinderImpl = ICAuthPasswordInputToggleBinderImpl(
      resourceLocator = dependencies.resourceLocator()
  )

  /**
   * The token saver gets dependencies.loginAction() as its loginNotifier.
   */
  fun iCAuthTokenSaverImpl(): ICAuthTokenSaverImpl = ICAuthTokenSaverImpl(
      loginNotifier = dependencies.loginAction()
  )

  /**
   * Takes the Apollo API and the same pending deep-link store accessor that the login input
   * factories read from dependencies.
   */
  fun iCCouponRedemptionApiFormulaImpl(): ICCouponRedemptionApiFormulaImpl = ICCouponRedemptionApiFormulaImpl(
      apolloApi = dependencies.apolloApi(),
      couponRedemptionPendingDeeplinkStore = dependencies.couponRedemptionPendingDeeplinkStore()
  )

  /**
   * The Facebook chain: an SSO use case whose activity helper is bound to storeContext, plus a
   * token exchange through an ICAuthSsoRepo over the Apollo API. Every object in the chain is new
   * per call.
   */
  fun iCFacebookSsoButtonFormulaImpl(): ICFacebookSsoButtonFormulaImpl = ICFacebookSsoButtonFormulaImpl(
      facebookSsoUseCase = ICFacebookSsoUseCaseImpl(
          activityUseCase = ICFacebookSsoActivityUseCaseImpl(
              activityStoreContext = storeContext
          )
      ),
      facebookTokenExchangeUseCase = ICExchangeFacebookTokenUseCaseImpl(
          authSsoRepo = ICAuthSsoRepo(
              apollo = dependencies.apolloApi()
          )
      )
  )

  /**
   * The Google chain has the same shape as the Facebook one, except the activity use case also
   * needs dependencies.appInfo(). Its token exchange uses ICGoogleAuthSsoRepo.
   */
  fun iCGoogleSsoButtonFormulaImpl(): ICGoogleSsoButtonFormulaImpl = ICGoogleSsoButtonFormulaImpl(
      googleSsoUseCase = ICGoogleSsoUseCaseImpl(
          googleSsoActivityUseCase = ICGoogleSsoActivityUseCaseImpl(
              activityStoreContext = storeContext,
              appInfo = dependencies.appInfo()
          )
      ),
      googleTokenExchangeUseCase = ICExchangeGoogleTokenUseCaseImpl(
          authSsoRepo = ICGoogleAuthSsoRepo(
              apollo = dependencies.apolloApi()
          )
      )
  )

  /**
   * Built from dependencies.navigateToStoreRouter() and storeContext. It is passed under both the
   * loggedInExperienceRouter and storefrontProceeder names.
   */
  fun iCLoggedInExperienceRouterImpl(): ICLoggedInExperienceRouterImpl = ICLoggedInExperienceRouterImpl(
      storefrontRouter = dependencies.navigateToStoreRouter(),
      activityStoreContext = storeContext
  )

  /**
   * Collects the three required inputs. Each setter returns the builder for chaining, and calling
   * a setter twice keeps the last value.
   */
  class Builder : ICAuthV4Component.Builder {
    // Each field stays null until its setter runs. build() checks all three.
    private var context: ActivityStoreContext<ICAuthV4Activity>? = null
    private var dependencies: ICAuthV4DI.Dependencies? = null
    private var recaptchaUseCase: ICGoogleRecaptchaUseCase? = null

    // Stores the activity store context that routers, SSO, SMS and permission helpers are bound
    // to.
    override fun context(context: ActivityStoreContext<ICAuthV4Activity>) = apply { this.context = context }

    override fun dependencies(dependencies: ICAuthV4DI.Dependencies) = apply { this.dependencies = dependencies }

    override fun recaptchaUseCase(recaptchaUseCase: ICGoogleRecaptchaUseCase) = apply { this.recaptchaUseCase = recaptchaUseCase }

    // Throws IllegalStateException for the first unset input, checked in the order dependencies,
    // context, recaptchaUseCase. The builder keeps its values, so calling build() again yields a
    // second component with its own memoized providers.
    override fun build() = DaggerICAuthV4Component(
        checkNotNull(dependencies) { "dependencies must be set" },
        checkNotNull(context) { "context must be set" },
        checkNotNull(recaptchaUseCase) { "recaptchaUseCase must be set" }
    )
  }

  companion object {
    /**
     * Lets Java call DaggerICAuthV4Component.builder() directly instead of going through
     * Companion.
     */
    @JvmStatic
    fun builder() = Builder()
  }

  /**
   * Adapts dependencies.apiServer() to javax.inject.Provider so it can feed the request store
   * factory.
   */
  class ApiServerProvider(
    val dependencies: ICAuthV4DI.Dependencies
  ) : javax.inject.Provider<com.instacart.client.api.ICApiServer> {
    /**
     * Calls the accessor on every get(), with no caching.
     */
    override fun `get`(): com.instacart.client.api.ICApiServer = dependencies.apiServer()
  }

  /**
   * Adapts dependencies.context() to a Provider for the fused-location wrapper.
   */
  class ContextProvider(
    val dependencies: ICAuthV4DI.Dependencies
  ) : javax.inject.Provider<android.content.Context> {
    override fun `get`(): android.content.Context = dependencies.context()
  }

  /**
   * Adapts dependencies.appSchedulers() to a Provider for the request store factory.
   */
  class AppSchedulersProvider(
    val dependencies: ICAuthV4DI.Dependencies
  ) : javax.inject.Provider<com.instacart.client.core.rx.ICAppSchedulers> {
    override fun `get`(): com.instacart.client.core.rx.ICAppSchedulers = dependencies.appSchedulers()
  }

  /**
   * Adapts dependencies.apolloApi() to a Provider for the GraphQL request store factory.
   */
  class ApolloApiProvider(
    val dependencies: ICAuthV4DI.Dependencies
  ) : javax.inject.Provider<com.instacart.client.apollo.ICApolloApi> {
    /**
     * Unmemoized, so each get() re-reads the accessor. graphQLRequestStoreProvider's DoubleCheck
     * is what keeps the built store single.
     */
    override fun `get`(): com.instacart.client.apollo.ICApolloApi = dependencies.apolloApi()
  }
}
