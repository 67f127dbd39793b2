/*
 * Assembles ICAnalyticsServiceImpl objects for dependency injection from ten separate providers:
 * an application Context, accessibility, Ahoy, Firebase, Facebook, Branch, the global-parameters
 * decorator, the Forter delegate, app info and a connection factory. The constructor and create
 * only store these providers, and nothing is resolved until get runs. Then each provider is
 * queried once and the ten results are passed to newInstance, which calls the
 * ICAnalyticsServiceImpl constructor. Each call builds a new service object. Whether two calls
 * share a dependency depends on what the supplied providers return.
 */
package com.instacart.client.api.analytics;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;
import com.instacart.client.api.analytics.branch.ICBranchAnalyticsService;
import com.instacart.client.core.accessibility.ICAccessibilityService;
import com.instacart.client.forter.ICForterSdkDelegate;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICAnalyticsServiceImpl}.
 */
public final class ICAnalyticsServiceImpl_Factory implements Provider {
  private final Provider<Context> applicationProvider;

  private final Provider<ICAccessibilityService> accessibilityServiceProvider;

  private final Provider<ICAhoyService> ahoyServiceProvider;

  private final Provider<ICFirebaseAnalyticsIntegration> firebaseAnalyticsProvider;

  private final Provider<ICFacebookAnalyticsIntegration> facebookAnalyticsProvider;

  private final Provider<ICBranchAnalyticsService> branchAnalyticsServiceProvider;

  private final Provider<ICGlobalParametersDecorator> globalParametersDecoratorProvider;

  private final Provider<ICForterSdkDelegate> forterDelegateProvider;

  private final Provider<ICAppInfo> appInfoProvider;

  private final Provider<ICAnalyticsConnectionFactory> connectionFactoryProvider;

  /**
   * Storing providers rather than resolved values lets this factory exist before any dependency is
   * built. A provider that cannot yet supply its value only fails once get is called.
   */
  public ICAnalyticsServiceImpl_Factory(Provider<Context> applicationProvider,
      Provider<ICAccessibilityService> accessibilityServiceProvider,
      Provider<ICAhoyService> ahoyServiceProvider,
      Provider<ICFirebaseAnalyticsIntegration> firebaseAnalyticsProvider,
      Provider<ICFacebookAnalyticsIntegration> facebookAnalyticsProvider,
      Provider<ICBranchAnalyticsService> branchAnalyticsServiceProvider,
      Provider<ICGlobalParametersDecorator> globalParametersDecoratorProvider,
      Provider<ICForterSdkDelegate> forterDelegateProvider,
      Provider<ICAppInfo> appInfoProvider,
      Provider<ICAnalyticsConnectionFactory> connectionFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.accessibilityServiceProvider = accessibilityServiceProvider;
    this.ahoyServiceProvider = ahoyServiceProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.branchAnalyticsServiceProvider = branchAnalyticsServiceProvider;
    this.globalParametersDecoratorProvider = globalParametersDecoratorProvider;
    this.forterDelegateProvider = forterDelegateProvider;
    this.appInfoProvider = appInfoProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
  }

  @Override
  public ICAnalyticsServiceImpl get() {
    // Java evaluates these arguments left to right, so the Context provider is queried first and
    // the connection-factory provider last. If any get throws, the later providers are never
    // queried and no service is built.
    return newInstance(applicationProvider.get(), accessibilityServiceProvider.get(), ahoyServiceProvider.get(), firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), branchAnalyticsServiceProvider.get(), globalParametersDecoratorProvider.get(), forterDelegateProvider.get(), appInfoProvider.get(), connectionFactoryProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers. Unlike the shared-instance path in
   * ICAnalyticsConnectionFactory_Factory, every call here creates a separate factory.
   */
  public static ICAnalyticsServiceImpl_Factory create(Provider<Context> applicationProvider,
      Provider<ICAccessibilityService> accessibilityServiceProvider,
      Provider<ICAhoyService> ahoyServiceProvider,
      Provider<ICFirebaseAnalyticsIntegration> firebaseAnalyticsProvider,
      Provider<ICFacebookAnalyticsIntegration> facebookAnalyticsProvider,
      Provider<ICBranchAnalyticsService> branchAnalyticsServiceProvider,
      Provider<ICGlobalParametersDecorator> globalParametersDecoratorProvider,
      Provider<ICForterSdkDelegate> forterDelegateProvider, Provider<ICAppInfo> appInfoProvider,
      Provider<ICAnalyticsConnectionFactory> connectionFactoryProvider) {
    return new ICAnalyticsServiceImpl_Factory(applicationProvider, accessibilityServiceProvider, ahoyServiceProvider, firebaseAnalyticsProvider, facebookAnalyticsProvider, branchAnalyticsServiceProvider, globalParametersDecoratorProvider, forterDelegateProvider, appInfoProvider, connectionFactoryProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the service directly. The
   * parameters must stay in the same order as the ICAnalyticsServiceImpl constructor. get goes
   * through this method, so both paths construct the service the same way.
   */
  public static ICAnalyticsServiceImpl newInstance(Context application,
      ICAccessibilityService accessibilityService, ICAhoyService ahoyService,
      ICFirebaseAnalyticsIntegration firebaseAnalytics,
      ICFacebookAnalyticsIntegration facebookAnalytics,
      ICBranchAnalyticsService branchAnalyticsService,
      ICGlobalParametersDecorator globalParametersDecorator, ICForterSdkDelegate forterDelegate,
      ICAppInfo appInfo, ICAnalyticsConnectionFactory connectionFactory) {
    return new ICAnalyticsServiceImpl(application, accessibilityService, ahoyService, firebaseAnalytics, facebookAnalytics, branchAnalyticsService, globalParametersDecorator, forterDelegate, appInfo, connectionFactory);
  }
}
