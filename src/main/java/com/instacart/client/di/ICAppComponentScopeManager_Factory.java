/*
 * Builds an ICAppComponentScopeManager from fifteen dependencies, each held as its own Provider.
 * The constructor only stores the providers, so no dependency is fetched until get runs. Each get
 * then asks every provider for a value in the fixed order of the constructor call and passes the
 * values positionally. Whatever scoping those providers apply decides whether a manager receives
 * shared or fresh dependencies. The factory keeps no result of its own, so two get calls build two
 * separate managers, and a provider's cost and side effects repeat for every manager built.
 */
package com.instacart.client.di;

import android.content.Context;

import com.instacart.client.analytics.ICGlobalMetaIntegration;
import com.instacart.client.analytics.ICGlobalMetaV2Integration;
import com.instacart.client.api.analytics.ICPermissionsAnalytics;
import com.instacart.client.api.analytics.ahoy.ICAhoyRequestInterceptor;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;
import com.instacart.client.core.ICUncaughtExceptionHandlerWrapper;
import com.instacart.client.core.activities.ICActivityTaskDescriptionDelegate;
import com.instacart.client.core.activities.ICFragmentLifecycleLogger;
import com.instacart.client.core.activities.ICPostActivityStopCleanUp;
import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener;
import com.instacart.client.performance.ICAppPerformanceAnalyticsService;
import com.instacart.client.toasts.ICToastRenderViewImpl;
import com.instacart.library.ILActivityCounter;
import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

public final class ICAppComponentScopeManager_Factory implements Provider {
  /**
   * The fields are final and public. They are set once in the constructor and read only by get.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ICAhoyService> ahoyServiceProvider;

  public final Provider<ICAhoyRequestInterceptor> ahoyRequestInterceptorProvider;

  public final Provider<ILActivityCounter> activityCounterProvider;

  public final Provider<ICMaintenanceResponseListener> maintenanceResponseListenerProvider;

  public final Provider<ICPostActivityStopCleanUp> postActivityCleanUpProvider;

  public final Provider<ICUncaughtExceptionHandlerWrapper> uncaughtExceptionHandlerProvider;

  /**
   * The names and types of the two analytics providers do not line up:
   * actionAnalyticsIntegrationProvider supplies ICGlobalMetaIntegration, while
   * oldActionAnalyticsIntegrationProvider supplies ICGlobalMetaV2Integration. get passes them to
   * the manager in that order, action first.
   */
  public final Provider<ICGlobalMetaIntegration> actionAnalyticsIntegrationProvider;

  public final Provider<ICGlobalMetaV2Integration> oldActionAnalyticsIntegrationProvider;

  public final Provider<ICFragmentLifecycleLogger> fragmentLifecycleLoggerProvider;

  public final Provider<ICAppPerformanceAnalyticsService> performanceAnalyticsServiceProvider;

  public final Provider<ICActivityTaskDescriptionDelegate> activityTaskDescriptionDelegateProvider;

  public final Provider<ICPermissionsAnalytics> permissionAnalyticsProvider;

  public final Provider<ICToastRenderViewImpl> toastRenderViewProvider;

  public final Provider<ILServerManager> serverManagerProvider;

  /**
   * Each provider argument is stored under the field of the same name, with no checks. A null
   * provider is kept as is and only fails, with a NullPointerException, when get calls it.
   */
  public ICAppComponentScopeManager_Factory(Provider<Context> contextProvider,
      Provider<ICAhoyService> ahoyServiceProvider,
      Provider<ICAhoyRequestInterceptor> ahoyRequestInterceptorProvider,
      Provider<ILActivityCounter> activityCounterProvider,
      Provider<ICMaintenanceResponseListener> maintenanceResponseListenerProvider,
      Provider<ICPostActivityStopCleanUp> postActivityCleanUpProvider,
      Provider<ICUncaughtExceptionHandlerWrapper> uncaughtExceptionHandlerProvider,
      Provider<ICGlobalMetaIntegration> actionAnalyticsIntegrationProvider,
      Provider<ICGlobalMetaV2Integration> oldActionAnalyticsIntegrationProvider,
      Provider<ICFragmentLifecycleLogger> fragmentLifecycleLoggerProvider,
      Provider<ICAppPerformanceAnalyticsService> performanceAnalyticsServiceProvider,
      Provider<ICActivityTaskDescriptionDelegate> activityTaskDescriptionDelegateProvider,
      Provider<ICPermissionsAnalytics> permissionAnalyticsProvider,
      Provider<ICToastRenderViewImpl> toastRenderViewProvider,
      Provider<ILServerManager> serverManagerProvider) {
    this.contextProvider = contextProvider;
    this.ahoyServiceProvider = ahoyServiceProvider;
    this.ahoyRequestInterceptorProvider = ahoyRequestInterceptorProvider;
    this.activityCounterProvider = activityCounterProvider;
    this.maintenanceResponseListenerProvider = maintenanceResponseListenerProvider;
    this.postActivityCleanUpProvider = postActivityCleanUpProvider;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    this.actionAnalyticsIntegrationProvider = actionAnalyticsIntegrationProvider;
    this.oldActionAnalyticsIntegrationProvider = oldActionAnalyticsIntegrationProvider;
    this.fragmentLifecycleLoggerProvider = fragmentLifecycleLoggerProvider;
    this.performanceAnalyticsServiceProvider = performanceAnalyticsServiceProvider;
    this.activityTaskDescriptionDelegateProvider = activityTaskDescriptionDelegateProvider;
    this.permissionAnalyticsProvider = permissionAnalyticsProvider;
    this.toastRenderViewProvider = toastRenderViewProvider;
    this.serverManagerProvider = serverManagerProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right, from contextProvider through serverManagerProvider. If
    // any provider throws, the later ones are never called and no manager is built. Each
    // provider's get runs exactly once per call here.
    return new ICAppComponentScopeManager(contextProvider.get(), ahoyServiceProvider.get(), ahoyRequestInterceptorProvider.get(), activityCounterProvider.get(), maintenanceResponseListenerProvider.get(), postActivityCleanUpProvider.get(), uncaughtExceptionHandlerProvider.get(), actionAnalyticsIntegrationProvider.get(), oldActionAnalyticsIntegrationProvider.get(), fragmentLifecycleLoggerProvider.get(), performanceAnalyticsServiceProvider.get(), activityTaskDescriptionDelegateProvider.get(), permissionAnalyticsProvider.get(), toastRenderViewProvider.get(), serverManagerProvider.get());
  }
}
