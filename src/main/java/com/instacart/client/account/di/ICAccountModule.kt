package com.instacart.client.account.di

import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.account.ICHighContrastRowComposable
import com.instacart.client.account.ebt.ICAccountSnapEbtDI
import com.instacart.client.account.ebt.ICAccountSnapEbtFormula
import com.instacart.client.account.ebt.ICEbtSaveMarkersErrorHandler
import com.instacart.client.account.ebt.ICSnapEbtSettingsRepo
import com.instacart.client.account.info.ICAccountMyInfoFormula
import com.instacart.client.account.loyalty.ICAccountLoyaltyFormula
import com.instacart.client.account.loyalty.ICLoyaltyCardRenderModelGenerator
import com.instacart.client.account.loyalty.ICLoyaltyCardUseCase
import com.instacart.client.account.menu.ICAccountMenuAnalytics
import com.instacart.client.account.menu.ICAccountMenuFormula
import com.instacart.client.account.menu.ICAccountMenuRenderModelGenerator
import com.instacart.client.account.menu.ICAccountMenuViewFactory
import com.instacart.client.account.password.ICChangePasswordFormula
import com.instacart.client.account.personalinfo.ICPersonalInfoFormula
import com.instacart.client.account.personalinfo.ICPersonalInfoUseCase
import com.instacart.client.apptheme.ICAppNightModeSetterImpl
import com.instacart.client.apptheme.ICAppThemePrefsStoreImpl
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.apptheme.ICDarkModeAllowanceImpl
import com.instacart.client.apptheme.ICSystemWideDarkModeSupportCheckerImpl
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula

/**
 * How the account flow's objects are made from the flow's dependencies.
 */
object ICAccountModule {

    fun accountStateModel(dependencies: ICAccountFlowDI.Dependencies): ICAccountStateModel =
        ICAccountStateModel(dependencies.loggedInAppConfigurationFormula(), dependencies.loyaltyCardListUseCase())

    fun appThemeUseCase(dependencies: ICAccountFlowDI.Dependencies): ICAppThemeUseCase =
        ICAppThemeUseCase(
            prefsStore = ICAppThemePrefsStoreImpl(dependencies.context()),
            darkModeAllowance = ICDarkModeAllowanceImpl(dependencies.accessibilityManager()),
            systemWideDarkModeSupportChecker = ICSystemWideDarkModeSupportCheckerImpl(),
            nightModeSetter = ICAppNightModeSetterImpl(),
            defaults = dependencies.appThemeDefaults(),
        )

    fun menuViewFactory(dependencies: ICAccountFlowDI.Dependencies): ICAccountMenuViewFactory =
        ICAccountMenuViewFactory(
            dependencies.scaffoldComposable(),
            ICHighContrastRowComposable(dependencies.highContrastUseCase(), dependencies.accessibilityManager()),
        )

    fun menuFormula(dependencies: ICAccountFlowDI.Dependencies, model: ICAccountStateModel): ICAccountMenuFormula =
        ICAccountMenuFormula(
            appContext = dependencies.context(),
            menuRenderModelGenerator = ICAccountMenuRenderModelGenerator(dependencies.context()),
            accountInfo = dependencies.accountInfoUseCase(),
            model = model,
            dialogFactory = dependencies.dialogRenderModelFactory(),
            appThemeUseCase = appThemeUseCase(dependencies),
            darkModeEventProducer = dependencies.darkModeEventProducer(),
            analytics = ICAccountMenuAnalytics(dependencies.analyticsInterface()),
            schedulers = dependencies.appSchedulers(),
            lceRenderModelFactory = dependencies.lceRenderModelFactory(),
        )

    fun myInfoFormula(dependencies: ICAccountFlowDI.Dependencies, model: ICAccountStateModel): ICAccountMyInfoFormula =
        ICAccountMyInfoFormula(model, dependencies.saveUserInfoUseCase())

    fun personalInfoFormula(dependencies: ICAccountFlowDI.Dependencies): ICPersonalInfoFormula =
        ICPersonalInfoFormula(
            userBundleManager = dependencies.userBundleManager(),
            saveInfoUseCase = dependencies.saveUserInfoUseCase(),
            dialogFactory = dependencies.dialogRenderModelFactory(),
            personalInfoUseCase = ICPersonalInfoUseCase(dependencies.userBundleManager()),
            phoneNumberFormula = ICGetUsersPhoneNumberFormula(dependencies.apolloApi()),
            updatePhoneNumberUseCase = ICUpdateUsersPhoneNumberUseCase(dependencies.apolloApi()),
            phoneInputFormula = ICPhoneNumberInputFormula(),
            toastManager = dependencies.toastManager(),
            resourceLocator = dependencies.resourceLocator(),
        )

    fun changePasswordFormula(dependencies: ICAccountFlowDI.Dependencies): ICChangePasswordFormula =
        ICChangePasswordFormula(
            resourceLocator = dependencies.resourceLocator(),
            accountDataUseCase = dependencies.changePasswordAccountDataUseCase(),
            dialogFactory = dependencies.dialogRenderModelFactory(),
            bundleManager = dependencies.userBundleManager(),
            toastManager = dependencies.toastManager(),
        )

    fun loyaltyFormula(dependencies: ICAccountFlowDI.Dependencies, model: ICAccountStateModel): ICAccountLoyaltyFormula =
        ICAccountLoyaltyFormula(
            loyaltyCardUseCase = ICLoyaltyCardUseCase(model),
            renderModelGenerator = ICLoyaltyCardRenderModelGenerator(dependencies.resourceLocator(), dependencies.context()),
            addLoyaltyCardFormula = dependencies.addLoyaltyCardFormula(),
        )

    fun snapEbtFormula(dependencies: ICAccountSnapEbtDI.Dependencies): ICAccountSnapEbtFormula =
        ICAccountSnapEbtFormula(
            apiServer = dependencies.apiServer(),
            settingsRepo = ICSnapEbtSettingsRepo(
                dependencies.requestStore(),
                ICEbtSaveMarkersErrorHandler(dependencies.toastManager(), dependencies.resourceLocator())
            ),
        )
}
