package com.instacart.client.auth.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.modules.ICModules
import com.instacart.client.auth.ICAuthEffect
import com.instacart.client.auth.ICAuthRetailerAutoSelectionFacilitator
import com.instacart.client.auth.ICDeeplinkRetailerExtractor
import com.instacart.client.auth.analytics.ICAuthAnalyticsService
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.auth.core.delegate.ICCountryChooserDelegate
import com.instacart.client.auth.core.providers.ICAuthenticateBottomDrawerSectionProvider
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICLocationSearchPermissionsStore
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.toSectionProvider
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.providers.ICButtonSectionProvider
import com.instacart.client.primitive.providers.ICInputSectionProvider
import com.instacart.client.primitive.providers.ICTextSectionProvider
import com.instacart.client.primitive.validation.ICForceInputValidation
import io.reactivex.rxjava3.core.Observable

/**
 * Registers one section provider per authenticate module type of the logged-out container. Every
 * callback feeds back into the auth formula: primitive effects, auth effects, routed actions and
 * dynamic data requests.
 */
class ICAuthSectionProviders {

    fun createSectionProviders(
        dynamicDataStore: ICDynamicDataStore,
        actionRouterFactory: ICModuleActionRouterFactory,
        forceValidationEvents: Observable<ICForceInputValidation>,
        onCountryChanged: (ICCountry) -> Unit,
        onRouteAction: (ICAction) -> Unit,
        onPrimitiveEffect: (ICPrimitiveEffect) -> Unit,
        onAuthEffect: (ICAuthEffect) -> Unit,
        onSendData: (ICAuthEffect.SendDataAction) -> Unit,
        deeplinkRetailerExtractor: ICDeeplinkRetailerExtractor,
        retailerAutoSelectionFacilitator: ICAuthRetailerAutoSelectionFacilitator,
        autoCompleteHandlerFactory: ICAutoCompleteHandlerFactory,
        geocoder: ICRxGeocoder,
        promptForLocationUseCase: ICPromptForLocationUseCase,
        currentLocationUseCase: ICCurrentLocationUseCase,
        getPermissionStatus: (String) -> ICPermissionStatus,
        locationSearchPermissionsStore: ICLocationSearchPermissionsStore,
        permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula,
        analyticsService: ICAuthAnalyticsService,
    ): ICModuleSectionProviders {
        // Both drawers (sign up and log in) share the provider; only the drawer type differs.
        fun bottomDrawer(type: ICBottomDrawer.Type) = ICAuthenticateBottomDrawerSectionProvider(
            type = type,
            moduleActionRouterFactory = actionRouterFactory,
            onPrimitiveEffect = onPrimitiveEffect,
            onDrawerAction = onRouteAction,
            forceValidationEvents = forceValidationEvents,
            dynamicDataStore = dynamicDataStore,
            onCloseDrawer = { onAuthEffect(ICAuthEffect.HideBottomDrawer) },
            onHideDrawer = { onAuthEffect(ICAuthEffect.HideBottomDrawer) },
            onExpandDrawer = { onAuthEffect(ICAuthEffect.TriggerExpandAuthDrawer) }
        )

        return ICModuleSectionProviders.Builder().apply {
            register(ICModules.TYPE_AUTHENTICATE_BOTTOM_DRAWER, bottomDrawer(ICBottomDrawer.Type.SIGNUP))
            register(ICModules.TYPE_AUTHENTICATE_LOG_IN_DRAWER, bottomDrawer(ICBottomDrawer.Type.LOGIN))
            register(
                ICModules.TYPE_AUTHENTICATE_INPUT_POSTAL_CODE,
                ICAuthenticateInputPostalCodeSectionProvider(
                    onChangeCountry = onCountryChanged,
                    onPrimitiveInput = onPrimitiveEffect,
                    onPrimitiveInputFocus = onPrimitiveEffect,
                    onPrimitiveInputAction = onPrimitiveEffect,
                    forceValidationEvents = forceValidationEvents,
                    dynamicDataStore = dynamicDataStore
                )
            )
            register(
                ICModules.TYPE_AUTHENTICATE_INPUT_ADDRESS,
                ICAuthenticateInputAddressModuleFormula(
                    onChangeCountry = onCountryChanged,
                    onPrimitiveInput = onPrimitiveEffect,
                    onPrimitiveInputFocus = onPrimitiveEffect,
                    onPrimitiveInputAction = onPrimitiveEffect,
                    onAuthEffect = onAuthEffect,
                    autoCompleteHandler = autoCompleteHandlerFactory,
                    dynamicDataStore = dynamicDataStore,
                    geocoder = geocoder,
                    promptForLocationUseCase = promptForLocationUseCase,
                    currentLocationUseCase = currentLocationUseCase,
                    getPermissionStatus = getPermissionStatus,
                    locationSearchPermissionsStore = locationSearchPermissionsStore,
                    permissionSettingsDialogFormula = permissionSettingsDialogFormula,
                    analyticsService = analyticsService
                ).toSectionProvider()
            )
            register(
                ICModules.TYPE_AUTHENTICATE_RETAILER_CHOOSER,
                ICAuthenticateRetailChooserSectionProvider(
                    moduleActionRouterFactory = actionRouterFactory,
                    onRetailerAction = onRouteAction,
                    onSendRequestAction = onSendData,
                    dynamicDataStore = dynamicDataStore,
                    deeplinkRetailerExtractor = deeplinkRetailerExtractor,
                    retailerAutoSelectionFacilitator = retailerAutoSelectionFacilitator
                )
            )
            // The steps' own inputs, buttons and texts (a log-in step's password and its button).
            register(ICModules.TYPE_PRIMITIVES_INPUT, ICInputSectionProvider(onPrimitiveEffect, onPrimitiveEffect, onPrimitiveEffect,
                onPrimitiveEffect, forceValidationEvents, dynamicDataStore))
            register(ICModules.TYPE_PRIMITIVES_BUTTON, ICButtonSectionProvider(actionRouterFactory, onPrimitiveEffect))
            register(ICModules.TYPE_PRIMITIVES_TEXT, ICTextSectionProvider(actionRouterFactory, dynamicDataStore, onPrimitiveEffect))
            register(ICModules.TYPE_AUTHENTICATE_RETAILERS_LIST, ICAuthenticateRetailersListSectionProvider())
            register(ICModules.TYPE_AUTHENTICATE_WORDED_SEPARATOR, ICAuthenticateSeparatorSectionProvider())
            register(
                ICModules.TYPE_AUTHENTICATE_FOOTER,
                ICAuthenticateFooterSectionProvider(
                    moduleActionRouterFactory = actionRouterFactory,
                    onFooterAction = onRouteAction
                )
            )
            register(
                ICModules.TYPE_AUTHENTICATE_VALUES_CAROUSEL,
                ICAuthenticateValuesCarouselSectionProvider(
                    moduleActionRouterFactory = actionRouterFactory,
                    onHighContrastAction = onRouteAction,
                    onAuthEffect = onAuthEffect
                )
            )
            register(ICModules.TYPE_AUTHENTICATE_VALUES_DEAL_BANNER, ICAuthenticateValuesDealBannerSectionProvider())
            register(ICModules.TYPE_AUTHENTICATE_COUNTRY_CHOOSER, ICModuleSectionProvider { module ->
                ICModuleSection.fromSingleRow(
                    ICCountryChooserDelegate.RenderModel(
                        countries = module.data.countries,
                        onCountryChanged = onCountryChanged
                    )
                )
            })
        }.build()
    }
}
