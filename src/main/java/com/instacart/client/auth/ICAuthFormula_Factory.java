/*
 * Supplies ICAuthFormula instances for dependency injection from twenty providers, one for each
 * constructor argument. The constructor only stores the providers and resolves none of them, so
 * building the factory asks for no dependency. Each call to get asks every provider for a value in
 * a fixed order and passes the values to a new ICAuthFormula, so every call yields a separate
 * formula. Whether those dependencies are shared between formulas depends on the providers
 * themselves.
 */
package com.instacart.client.auth;

import com.instacart.client.ICAppInfo;
import com.instacart.client.auth.analytics.ICAuthAnalyticsService;
import com.instacart.client.auth.core.ICLoggedOutConfiguration;
import com.instacart.client.auth.core.ICLoginAction;
import com.instacart.client.auth.guest.ICCreateGuestUserUseCase;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.country.ICChangeCountryActionSink;
import com.instacart.client.geo.ICRxGeocoder;
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory;
import com.instacart.client.location.current.ICCurrentLocationUseCase;
import com.instacart.client.location.search.ICLocationSearchPermissionsStore;
import com.instacart.client.permission.ICPermissionSettingsDialogFormula;
import com.instacart.client.permission.ICPromptForLocationUseCase;
import com.instacart.client.primitive.ICDynamicDataStore;

import javax.inject.Provider;

public final class ICAuthFormula_Factory implements Provider {
  /**
   * Every provider field is public and final: it is set once in the constructor and can be read
   * from outside but never reassigned.
   */
  public final Provider<ICAuthAnalyticsService> analyticsServiceProvider;

  public final Provider<ICContainerRxFormula> containerFormulaProvider;

  public final Provider<ICLoggedOutContainerParameterUseCase> containerParamUseCaseProvider;

  public final Provider<ICAppInfo> appInfoProvider;

  public final Provider<ICLoginAction> loginActionProvider;

  public final Provider<ICDynamicDataStore> dynamicDataStoreProvider;

  public final Provider<ICChangeCountryActionSink> countryManagerProvider;

  public final Provider<ICAuthDynamicDataRequestUseCase>
      authDynamicDataRequestUseCaseProvider;

  public final Provider<ICDialogRenderModelFactory> dialogFactoryProvider;

  public final Provider<ICCreateGuestUserUseCase> createGuestUserUseCaseProvider;

  public final Provider<ICDeeplinkRetailerExtractor> deeplinkRetailerExtractorProvider;

  public final Provider<ICAuthRetailerAutoSelectionFacilitator>
      retailerAutoSelectionFacilitatorProvider;

  public final Provider<ICLoggedOutConfiguration> loggedOutConfigurationProvider;

  public final Provider<ICPbiSsoInfo> pbiSsoInfoProvider;

  public final Provider<ICAutoCompleteHandlerFactory> autoCompleteHandlerFactoryProvider;

  public final Provider<ICRxGeocoder> geocoderProvider;

  public final Provider<ICCurrentLocationUseCase> currentLocationUseCaseProvider;

  public final Provider<ICPromptForLocationUseCase> promptForLocationUseCaseProvider;

  public final Provider<ICLocationSearchPermissionsStore>
      locationSearchPermissionsStoreProvider;

  public final Provider<ICPermissionSettingsDialogFormula>
      permissionSettingsDialogFormulaProvider;

  /**
   * The parameter order here, the field order and the order of arguments in get all follow one
   * sequence; the arguments reach ICAuthFormula's constructor by position, so adding or removing a
   * dependency means changing all three places together.
   */
  public ICAuthFormula_Factory(
      Provider<ICAuthAnalyticsService> analyticsServiceProvider,
      Provider<ICContainerRxFormula> containerFormulaProvider,
      Provider<ICLoggedOutContainerParameterUseCase> containerParamUseCaseProvider,
      Provider<ICAppInfo> appInfoProvider,
      Provider<ICLoginAction> loginActionProvider,
      Provider<ICDynamicDataStore> dynamicDataStoreProvider,
      Provider<ICChangeCountryActionSink> countryManagerProvider,
      Provider<ICAuthDynamicDataRequestUseCase> authDynamicDataRequestUseCaseProvider,
      Provider<ICDialogRenderModelFactory> dialogFactoryProvider,
      Provider<ICCreateGuestUserUseCase> createGuestUserUseCaseProvider,
      Provider<ICDeeplinkRetailerExtractor> deeplinkRetailerExtractorProvider,
      Provider<ICAuthRetailerAutoSelectionFacilitator> retailerAutoSelectionFacilitatorProvider,
      Provider<ICLoggedOutConfiguration> loggedOutConfigurationProvider,
      Provider<ICPbiSsoInfo> pbiSsoInfoProvider,
      Provider<ICAutoCompleteHandlerFactory> autoCompleteHandlerFactoryProvider,
      Provider<ICRxGeocoder> geocoderProvider,
      Provider<ICCurrentLocationUseCase> currentLocationUseCaseProvider,
      Provider<ICPromptForLocationUseCase> promptForLocationUseCaseProvider,
      Provider<ICLocationSearchPermissionsStore> locationSearchPermissionsStoreProvider,
      Provider<ICPermissionSettingsDialogFormula> permissionSettingsDialogFormulaProvider) {
    // No null checks are made: a null provider is stored as is and only fails with a
    // NullPointerException when get calls it.
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.containerFormulaProvider = containerFormulaProvider;
    this.containerParamUseCaseProvider = containerParamUseCaseProvider;
    this.appInfoProvider = appInfoProvider;
    this.loginActionProvider = loginActionProvider;
    this.dynamicDataStoreProvider = dynamicDataStoreProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.authDynamicDataRequestUseCaseProvider = authDynamicDataRequestUseCaseProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.createGuestUserUseCaseProvider = createGuestUserUseCaseProvider;
    this.deeplinkRetailerExtractorProvider = deeplinkRetailerExtractorProvider;
    this.retailerAutoSelectionFacilitatorProvider = retailerAutoSelectionFacilitatorProvider;
    this.loggedOutConfigurationProvider = loggedOutConfigurationProvider;
    this.pbiSsoInfoProvider = pbiSsoInfoProvider;
    this.autoCompleteHandlerFactoryProvider = autoCompleteHandlerFactoryProvider;
    this.geocoderProvider = geocoderProvider;
    this.currentLocationUseCaseProvider = currentLocationUseCaseProvider;
    this.promptForLocationUseCaseProvider = promptForLocationUseCaseProvider;
    this.locationSearchPermissionsStoreProvider = locationSearchPermissionsStoreProvider;
    this.permissionSettingsDialogFormulaProvider = permissionSettingsDialogFormulaProvider;
  }

  /**
   * Returns Object rather than ICAuthFormula because the class implements the raw Provider type,
   * so callers must cast the result.
   */
  @Override
  public Object get() {
    // Providers are called from the analytics service down to the permission settings dialog
    // formula; if any of them throws, no ICAuthFormula is built and the exception reaches the
    // caller of get.
    return new ICAuthFormula(
        analyticsServiceProvider.get(),
        containerFormulaProvider.get(),
        containerParamUseCaseProvider.get(),
        appInfoProvider.get(),
        loginActionProvider.get(),
        dynamicDataStoreProvider.get(),
        countryManagerProvider.get(),
        authDynamicDataRequestUseCaseProvider.get(),
        dialogFactoryProvider.get(),
        createGuestUserUseCaseProvider.get(),
        deeplinkRetailerExtractorProvider.get(),
        retailerAutoSelectionFacilitatorProvider.get(),
        loggedOutConfigurationProvider.get(),
        pbiSsoInfoProvider.get(),
        autoCompleteHandlerFactoryProvider.get(),
        geocoderProvider.get(),
        currentLocationUseCaseProvider.get(),
        promptForLocationUseCaseProvider.get(),
        locationSearchPermissionsStoreProvider.get(),
        permissionSettingsDialogFormulaProvider.get());
  }
}
