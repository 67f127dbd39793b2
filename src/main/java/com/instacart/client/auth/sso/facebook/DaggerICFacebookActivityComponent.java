/*
 * Wires the Facebook connect activity from one Dependencies object. The constructor wraps single
 * dependency methods in small Provider adapters, feeds the base URL and app info adapters into a
 * country service factory, and combines analytics, country service and logged-out flow info into a
 * memoized sign-up flow state provider. inject() then fills four activity fields, pulling three
 * straight from Dependencies and the flow use case from that memoized provider. Callers go through
 * builder(), which insists on a non-null Dependencies before constructing.
 */
package com.instacart.client.auth.sso.facebook;

import com.instacart.client.ICAppInfo;
import com.instacart.client.accessibility.ICAccessibilityManager;
import com.instacart.client.auth.core.ICAuthErrorMapper;
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService;
import com.instacart.client.core.di.shared.ICSubcomponentBuilder;
import com.instacart.client.country.ICCountryService;
import com.instacart.client.country.ICCountryService_Factory;
import com.instacart.client.deeplink.ICDeeplinkServiceImpl_Factory;
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICFacebookActivityComponent implements ICFacebookActivityComponent {
  /**
   * Kept so inject() can ask for values that have no Provider adapter, such as the accessibility
   * service and the Facebook use case.
   */
  public final ICFacebookActivityDI.Dependencies dependencies;

  public Provider<ICLoggedOutAnalyticsService> loggedOutAnalyticsServiceProvider;

  public Provider<ICCountryService.BaseUrl> baseUrlProvider;

  public Provider<ICAppInfo> appInfoProvider;

  /**
   * Built from the base URL and app info adapters and not wrapped in DoubleCheck, so this
   * component adds no caching of its own here.
   */
  public Provider<ICCountryService> iCCountryServiceProvider;

  public Provider<ICLoggedOutFlowInfoUseCase> loggedOutFlowInfoUseCaseProvider;

  public Provider<ICSignUpFlowStateUseCase> iCSignUpFlowStateUseCaseProvider;

  @SuppressWarnings("unchecked")
  public DaggerICFacebookActivityComponent(ICFacebookActivityDI.Dependencies dependenciesParam,
      Object unused) {
    this.dependencies = dependenciesParam;
    // Order matters: each adapter and the country service provider must exist before the
    // DoubleCheck provider below is built, since it takes them as constructor arguments.
    this.loggedOutAnalyticsServiceProvider = new com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutAnalyticsService(dependenciesParam);
    this.baseUrlProvider = new com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_baseUrl(dependenciesParam);
    this.appInfoProvider = new com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_appInfo(dependenciesParam);
    this.iCCountryServiceProvider = new ICCountryService_Factory(baseUrlProvider, appInfoProvider);
    this.loggedOutFlowInfoUseCaseProvider = new com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutFlowInfoUseCase(dependenciesParam);
    // The shared factory builds the sign-up flow state use case for id 1; one instance is kept per component.
    this.iCSignUpFlowStateUseCaseProvider = DoubleCheck.provider(new ICDeeplinkServiceImpl_Factory(loggedOutAnalyticsServiceProvider, iCCountryServiceProvider, loggedOutFlowInfoUseCaseProvider, 1));
  }

  @Override
  public void inject(ICFacebookConnectActivity activity) {
    // Fields are set in order; a null from any dependency throws NullPointerException and leaves
    // the fields assigned before it in place.
    ICAccessibilityManager accessibilityService = dependencies.accessibilityService();
    Objects.requireNonNull(accessibilityService, "Cannot return null from a non-@Nullable component method");
    activity.accessibilityService = accessibilityService;
    activity.flowUseCase = iCSignUpFlowStateUseCaseProvider.get();
    ICFacebookUseCase facebookUseCase = dependencies.facebookUseCase();
    Objects.requireNonNull(facebookUseCase, "Cannot return null from a non-@Nullable component method");
    activity.facebookUseCase = facebookUseCase;
    ICAuthErrorMapper authErrorMapper = dependencies.authErrorMapper();
    Objects.requireNonNull(authErrorMapper, "Cannot return null from a non-@Nullable component method");
    activity.authErrorMapper = authErrorMapper;
  }

  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder implements ICSubcomponentBuilder {
    public ICFacebookActivityDI.Dependencies dependencies;

    /**
     * The argument is ignored; builder() passes null.
     */
    public Builder(Object unused) {}

    public Builder dependencies(ICFacebookActivityDI.Dependencies dependencies) {
      // A null argument throws NullPointerException here rather than at build time.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Object build() {
      // Fails with IllegalStateException when dependencies() was never called.
      Preconditions.checkBuilderRequirement(dependencies, ICFacebookActivityDI.Dependencies.class);
      return new DaggerICFacebookActivityComponent(dependencies, null);
    }
  }

  /**
   * Adapts Dependencies.loggedOutAnalyticsService() to a Provider; this and the three adapters
   * below share one shape, calling the dependency method afresh on each get() with no caching and
   * throwing NullPointerException with a fixed message if it returns null.
   */
  public static final class com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutAnalyticsService implements Provider {
    public final ICFacebookActivityDI.Dependencies dependencies;

    public com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutAnalyticsService(ICFacebookActivityDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICLoggedOutAnalyticsService service = dependencies.loggedOutAnalyticsService();
      Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
      return service;
    }
  }

  /**
   * Feeds the country service factory together with the app info adapter.
   */
  public static final class com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_baseUrl implements Provider {
    public final ICFacebookActivityDI.Dependencies dependencies;

    public com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_baseUrl(ICFacebookActivityDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICCountryService.BaseUrl baseUrl = dependencies.baseUrl();
      Objects.requireNonNull(baseUrl, "Cannot return null from a non-@Nullable component method");
      return baseUrl;
    }
  }

  /**
   * Shared with the country service factory; inject() never reads app info directly.
   */
  public static final class com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_appInfo implements Provider {
    public final ICFacebookActivityDI.Dependencies dependencies;

    public com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_appInfo(ICFacebookActivityDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICAppInfo appInfo = dependencies.appInfo();
      Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable component method");
      return appInfo;
    }
  }

  /**
   * Only used as an input to the sign-up flow state provider, not read by inject() directly.
   */
  public static final class com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutFlowInfoUseCase implements Provider {
    public final ICFacebookActivityDI.Dependencies dependencies;

    public com_instacart_client_auth_sso_facebook_ICFacebookActivityDI_Dependencies_loggedOutFlowInfoUseCase(ICFacebookActivityDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICLoggedOutFlowInfoUseCase useCase = dependencies.loggedOutFlowInfoUseCase();
      Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
      return useCase;
    }
  }
}
