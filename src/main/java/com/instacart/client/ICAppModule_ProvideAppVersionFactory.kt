/*
 * Acts as one javax.inject Provider that can build eleven different objects from the same three
 * upstream providers, chosen by an integer fixed at construction. Each call to get() fetches the
 * upstream values fresh and casts them to whatever the chosen constructor needs, so what each
 * provider slot must hold changes with the index, whatever the parameter names say. Index 0
 * delegates to provideAppVersion, which builds a display string from a resource, the app info and
 * the API server, then packs it with fixed version values into an ICAppVersion.
 */
package com.instacart.client

import android.content.Context
import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfoUseCase
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.browse.notification.ICCartEventProducer
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutPayPalUseCase
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.expresscashback.ICExpressPlacementUseCase
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.core.features.popup.ICBackendPopupMemoryCache
import com.instacart.client.core.features.popup.ICModalStatsStorage
import com.instacart.client.core.features.popup.ICPopupService
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.client.express.containers.ICUpdateMembershipUseCase
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementRepository
import com.instacart.client.express.placement.trial.ICToastHelper
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.instacart.client.modules.cards.herobanner.ICHeroBannerSectionProvider
import com.instacart.client.paypal.ICPayPalRepositoryImpl
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import javax.inject.Provider

// Shared provider; classId selects which instance get() builds.
class ICAppModule_ProvideAppVersionFactory(
  private val applicationProvider: Provider<*>,
  private val appInfoProvider: Provider<*>,
  private val apiUrlServiceProvider: Provider<*>,
  private val classId: Int
) : Provider<Any?> {
  /**
   * Every call builds a new instance and nothing is cached. Any classId outside 0 to 9, including
   * negatives, falls to the else branch and yields ICPromptForLocationUseCase. If an upstream
   * provider yields the wrong type for the chosen index, the as casts throw ClassCastException at
   * runtime.
   */
  override fun `get`(): Any? = when (classId) {
    // For index 0 the slot order must match provideAppVersion: the first slot supplies a Context,
    // the second an ICAppInfo and the third an ICApiUrlService.
    0->provideAppVersion(applicationProvider.get() as Context,
        appInfoProvider.get() as ICAppInfo, apiUrlServiceProvider.get() as ICApiUrlService)
    // From here on the slot names no longer describe their contents; for index 1, for example,
    // apiUrlServiceProvider must yield an ICToastManager.
    1->ICAddPromoCodeFormula(applicationProvider.get() as ICResourceLocator,
        appInfoProvider.get() as ICPromoTermsUrlProvider,
        apiUrlServiceProvider.get() as ICToastManager)
    2->ICExtendedLoggedOutFlowInfoUseCase(applicationProvider.get() as ICLoggedOutFlowInfoUseCase,
        appInfoProvider.get() as ICAuthLayoutFormula, apiUrlServiceProvider.get() as ICAppInfo)
    // In this branch the Context comes from the third slot, not the first as in index 0.
    3->ICBrowseTransientNotificationManager(applicationProvider.get() as ICBackgroundActionUseCase,
        appInfoProvider.get() as ICCartEventProducer, apiUrlServiceProvider.get() as Context)
    4->ICCheckoutPayPalUseCase(applicationProvider.get() as ICPayPalRepositoryImpl,
        appInfoProvider.get() as ICCheckoutAnalyticsService,
        apiUrlServiceProvider.get() as ICResourceLocator)
    5->ICExpressPlacementActionDelegate(applicationProvider.get() as ICCheckoutV3Relay,
        appInfoProvider.get() as ICCheckoutAnalyticsService,
        apiUrlServiceProvider.get() as ICExpressPlacementUseCase)
    6->ICPopupService(applicationProvider.get() as ICApiServer,
        appInfoProvider.get() as ICBackendPopupMemoryCache,
        apiUrlServiceProvider.get() as ICModalStatsStorage)
    7->ICExpressSubscriptionEvents(applicationProvider.get() as ICAppSchedulers,
        appInfoProvider.get() as ICCreateSubscriptionUseCase,
        apiUrlServiceProvider.get() as ICUpdateMembershipUseCase)
    8->ICExpressTrialPlacementFormula(applicationProvider.get() as ICExpressTrialPlacementRepository,
        appInfoProvider.get() as ICToastHelper,
        apiUrlServiceProvider.get() as ICContainerAnalyticsService)
    9->ICHeroBannerSectionProvider(applicationProvider.get() as Context,
        appInfoProvider.get() as ICModuleActionRouterFactory,
        apiUrlServiceProvider.get() as ICAnalyticsInterface)
    else->ICPromptForLocationUseCase(applicationProvider.get() as Context,
        appInfoProvider.get() as ICAnalyticsInterface,
        apiUrlServiceProvider.get() as ICRequestPermissionUseCase)
  }

  companion object {
    /**
     * JvmStatic exposes provideAppVersion as a static method, so Java callers can reach it without
     * going through the Companion reference.
     */
    @JvmStatic
    fun provideAppVersion(
      application: Context,
      appInfo: ICAppInfo,
      apiUrlService: ICApiUrlService
    ): ICAppVersion {
        // The string is built in three parts, in this order: the display version formatted into
        // the account version resource, then " - " and the hash for beta builds, then " - " and
        // the server name when not on production.
        val versionInfo = buildString {
            append(
                application.getString(
                    R.string.ic__account_text_version,
                    appInfo.displayVersion
                )
            )

            // The literal is not blank, so only isBeta decides whether the hash suffix is added.
            if (appInfo.isBeta && "91eaefbe50".isNotBlank()) {
                append(" - ")
                append("91eaefbe50")
            }

            // This check runs after the beta suffix, so when both apply the server name always
            // ends the string.
            if (apiUrlService.isProductionServerUrl().not()) {
                append(" - ")
                append(apiUrlService.server().name)
            }
        }
        // Only versionInfo varies between calls; versionName, versionCode and commitHash are
        // constants, and commitHash is the same literal used as the beta suffix.
        return ICAppVersion(
            versionInfo = versionInfo,
            versionName = "6.86.0",
            versionCode = 68600000,
            commitHash = "91eaefbe50"
        )
    }
  }
}
