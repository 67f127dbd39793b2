/*
 * Builds one of three objects on demand, chosen by classId: the main-screen ICMainFormula, the
 * cart container's ICCartContainerStateFormula, or a configured OkHttpClient. The same thirteen
 * provider slots feed all three branches. Their field names fit the first branch; the other two
 * resolve each slot by position and cast it to the type that branch needs. Every get() call
 * resolves all thirteen providers and builds a new object, and nothing is cached in this class.
 */
package com.instacart.client.main

import android.content.Context

import com.instacart.client.ICAppInfo
import com.instacart.client.ICMainDialogFormula
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.ICUnauthorizedInterceptor
import com.instacart.client.api.analytics.ahoy.ICAhoyRequestInterceptor
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.network.ICTimeoutOverrideInterceptor
import com.instacart.client.cart.ICCartDrawerAnalyticsService
import com.instacart.client.cart.ICCartIntegration
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.cart.drawer.ICCartCheckoutButtonFormula
import com.instacart.client.cart.drawer.ICCartContainerModuleFactory
import com.instacart.client.cart.drawer.ICCartContainerStateFormula
import com.instacart.client.cart.drawer.ICCartHeaderFormula
import com.instacart.client.cart.drawer.ICCartPathMetricsFormula
import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.datadog.ICDataDog
import com.instacart.client.di.ICOkHttpModifier
import com.instacart.client.facebookflipper.ICFacebookFlipper
import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStoreFormula
import com.instacart.client.loggedin.ICLoggedInStore
import com.instacart.client.main.effects.ICRefreshBundleActionUseCase
import com.instacart.client.main.integrations.ICItemComboModalIntegration
import com.instacart.client.main.integrations.ICLowStockModalIntegration
import com.instacart.client.main.navigation.ICNavigationActionUseCase
import com.instacart.client.network.ICAcceptLanguageHeaderInterceptor
import com.instacart.client.network.ICInMemoryCookieJar
import com.instacart.client.network.ICTestsRewriteInterceptor
import com.instacart.library.network.ICHttpUtils
import com.instacart.library.network.safeSslSocketFactory

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ICMainFormula_Factory : Provider<Any> {
  // Selects what get() builds: 0 = ICMainFormula, 1 = ICCartContainerStateFormula, otherwise the OkHttpClient.
  @JvmField val classId: Int

  /**
   * Each provider slot is untyped, so a wrong binding shows up only as a ClassCastException when
   * get() casts it, not when the factory is constructed.
   */
  @JvmField val loggedInStoreProvider: Provider<*>

  @JvmField val effectHandlerProvider: Provider<*>

  @JvmField val eventProducerProvider: Provider<*>

  @JvmField val lowStockModalUseCaseProvider: Provider<*>

  @JvmField val itemComboModalIntegrationProvider: Provider<*>

  @JvmField val mainRouterProvider: Provider<*>

  @JvmField val dialogFormulaProvider: Provider<*>

  @JvmField val drawerAnalyticsServiceProvider: Provider<*>

  @JvmField val refreshBundleActionUseCaseProvider: Provider<*>

  @JvmField val navigationActionUseCaseProvider: Provider<*>

  @JvmField val cartServiceProvider: Provider<*>

  @JvmField val cartIntegrationProvider: Provider<*>

  @JvmField val globalHomeLayoutFormulaProvider: Provider<*>

  constructor(
    loggedInStoreProvider: Provider<*>,
    effectHandlerProvider: Provider<*>,
    eventProducerProvider: Provider<*>,
    lowStockModalUseCaseProvider: Provider<*>,
    itemComboModalIntegrationProvider: Provider<*>,
    mainRouterProvider: Provider<*>,
    dialogFormulaProvider: Provider<*>,
    drawerAnalyticsServiceProvider: Provider<*>,
    refreshBundleActionUseCaseProvider: Provider<*>,
    navigationActionUseCaseProvider: Provider<*>,
    cartServiceProvider: Provider<*>,
    cartIntegrationProvider: Provider<*>,
    globalHomeLayoutFormulaProvider: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.loggedInStoreProvider = loggedInStoreProvider
    this.effectHandlerProvider = effectHandlerProvider
    this.eventProducerProvider = eventProducerProvider
    this.lowStockModalUseCaseProvider = lowStockModalUseCaseProvider
    this.itemComboModalIntegrationProvider = itemComboModalIntegrationProvider
    this.mainRouterProvider = mainRouterProvider
    this.dialogFormulaProvider = dialogFormulaProvider
    this.drawerAnalyticsServiceProvider = drawerAnalyticsServiceProvider
    this.refreshBundleActionUseCaseProvider = refreshBundleActionUseCaseProvider
    this.navigationActionUseCaseProvider = navigationActionUseCaseProvider
    this.cartServiceProvider = cartServiceProvider
    this.cartIntegrationProvider = cartIntegrationProvider
    this.globalHomeLayoutFormulaProvider = globalHomeLayoutFormulaProvider
  }

  /**
   * The return type is Any, so callers must know from classId which concrete type they will
   * receive.
   */
  override fun get(): Any {
    when (classId) {
      0 -> {
        // Arguments are passed positionally, so the order of the casts must match the order of the
        // ICMainFormula constructor parameters.
        return ICMainFormula(loggedInStoreProvider.get() as ICLoggedInStore, effectHandlerProvider.get() as ICMainStateEffectHandler,
            eventProducerProvider.get() as ICMainFormulaEventProducer, lowStockModalUseCaseProvider.get() as ICLowStockModalIntegration,
            itemComboModalIntegrationProvider.get() as ICItemComboModalIntegration, mainRouterProvider.get() as ICMainRouter,
            dialogFormulaProvider.get() as ICMainDialogFormula, drawerAnalyticsServiceProvider.get() as ICDrawerAnalyticsService,
            refreshBundleActionUseCaseProvider.get() as ICRefreshBundleActionUseCase,
            navigationActionUseCaseProvider.get() as ICNavigationActionUseCase, cartServiceProvider.get() as ICCartService,
            cartIntegrationProvider.get() as ICCartIntegration,
            globalHomeLayoutFormulaProvider.get() as ICGlobalHomeLayoutStoreFormula)
      }
      1 -> {
        // Here the slot named loggedInStoreProvider supplies the analytics service and so on down
        // the list. Swapping two constructor arguments would break only this branch.
        return ICCartContainerStateFormula(loggedInStoreProvider.get() as ICContainerAnalyticsService,
            effectHandlerProvider.get() as ICCartHeaderFormula, eventProducerProvider.get() as ICCartCheckoutButtonFormula,
            lowStockModalUseCaseProvider.get() as ICCartService,
            itemComboModalIntegrationProvider.get() as ICCartContainerModuleFactory, mainRouterProvider.get() as ICResourceLocator,
            dialogFormulaProvider.get() as ICSaveItemQuantityEffectHandler,
            drawerAnalyticsServiceProvider.get() as ICCartContainerParamUseCase,
            refreshBundleActionUseCaseProvider.get() as ICContainerRxFormula,
            navigationActionUseCaseProvider.get() as ICCartDrawerAnalyticsService,
            cartServiceProvider.get() as ICPerformanceAnalyticsService, cartIntegrationProvider.get() as ICCartPathMetricsFormula,
            globalHomeLayoutFormulaProvider.get() as ICExpressUniversalTrialsHost)
      }
      else -> {
        // In this branch the first slot must supply an Android Context, whose cacheDir holds the
        // HTTP cache.
        val context = loggedInStoreProvider.get() as Context
        val baseClient = effectHandlerProvider.get() as OkHttpClient
        val appInfo = eventProducerProvider.get() as ICAppInfo
        val ahoyRequestInterceptor = lowStockModalUseCaseProvider.get() as ICAhoyRequestInterceptor
        val dataDog = itemComboModalIntegrationProvider.get() as ICDataDog
        val unauthorizedInterceptor = mainRouterProvider.get() as ICUnauthorizedInterceptor
        val timeoutOverrideInterceptor = dialogFormulaProvider.get() as ICTimeoutOverrideInterceptor
        val acceptLanguageInterceptor = drawerAnalyticsServiceProvider.get() as ICAcceptLanguageHeaderInterceptor
        val testsRewriteInterceptor = refreshBundleActionUseCaseProvider.get() as ICTestsRewriteInterceptor
        val authenticator = navigationActionUseCaseProvider.get() as Authenticator
        val cookieJar = cartServiceProvider.get() as ICInMemoryCookieJar
        val modifier = cartIntegrationProvider.get() as ICOkHttpModifier
        val facebookFlipper = globalHomeLayoutFormulaProvider.get() as ICFacebookFlipper

        // The size limit is in bytes: 52428800 is 50 × 1024 × 1024, so the on-disk cache under
        // cacheDir/http_cache is capped at 50 MiB.
        val cache = Cache(File(context.cacheDir, "http_cache"), 52428800L)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // Keeps auth tokens out of the network logs.
        loggingInterceptor.redactHeader("Authorization")
        // BODY logs full request and response bodies, while BASIC logs only request and response
        // lines, so bodies appear in logs only when app info enables network logging.
        loggingInterceptor.level = if (appInfo.isNetworkLoggingEnabled) {
          HttpLoggingInterceptor.Level.BODY
        } else {
          HttpLoggingInterceptor.Level.BASIC
        }

        // newBuilder keeps the base client's connection pool, dispatcher and existing
        // interceptors, so the interceptors added below run after any the base client already had.
        val builder = baseClient.newBuilder()
        builder.cache(cache)
        builder.cookieJar(cookieJar)
        // Connect and write timeouts are fixed, but the read timeout comes from app info. A value
        // of 30, for example, gives a 30-second read timeout.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(appInfo.networkReadTimeoutSeconds.toLong(), TimeUnit.SECONDS)
        // Datadog instruments the builder before any of this method's interceptors are added.
        dataDog.instrumentHttpClient(builder)
        val enableRewrites = appInfo.enableRewrites
        // Rewriting runs when app info enables it or in debug builds running under tests. Added
        // first, it sees each request before every interceptor below.
        if (enableRewrites || (appInfo.isAppUnderTests && appInfo.isDebugBuildVariant)) {
          builder.addInterceptor(testsRewriteInterceptor)
        }
        // This interceptor only forwards the request unchanged and is added last in the fixed
        // chain.
        val passThroughInterceptor = Interceptor { chain -> chain.proceed(chain.request()) }
        // OkHttp runs application interceptors in the order they are added. The Accept-Language
        // and Ahoy interceptors therefore change requests before the logging interceptor records
        // them.
        builder.addInterceptor(acceptLanguageInterceptor)
        builder.addInterceptor(ahoyRequestInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(unauthorizedInterceptor)
        builder.addInterceptor(timeoutOverrideInterceptor)
        builder.addInterceptor(passThroughInterceptor)
        // OkHttp consults the authenticator when a response comes back 401, which lets it retry
        // with new credentials.
        builder.safeSslSocketFactory(ICHttpUtils.SOCKET_FACTORY, ICHttpUtils.TRUST_MANAGER)
            .authenticator(authenticator)
        if (appInfo.enableFacebookFlipper) {
          // createInterceptor may return null, and in that case no interceptor is added even when
          // Flipper is enabled.
          val flipperInterceptor: Interceptor? = facebookFlipper.createInterceptor()
          if (flipperInterceptor != null) {
            builder.addInterceptor(flipperInterceptor)
          }
        }
        // The modifier runs last, after everything else has been set on the builder, so it can
        // override any of the settings above.
        modifier.modify(builder)
        return builder.build()
      }
    }
  }
}
