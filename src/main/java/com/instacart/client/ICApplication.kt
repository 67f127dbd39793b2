/*
 * Bootstraps the app process: onCreate sets global styling and config holders, creates the shared
 * elapsed-time tracker, configuration and Dagger graph, then takes a launch handler from that
 * graph to start SDKs, update launch bookkeeping, create notification channels, register Formula
 * screen dependencies and run one-time patches. The class is also the dependency, style and
 * activity-component provider, and it hands each of these lookups to ICDaggerManager. Those
 * lookups work only after onCreate has assigned daggerManager and built the graph.
 * rebuildAppComponent can swap the graph later using the same fields.
 */
package com.instacart.client

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import coil.Coil
import com.appboy.Appboy
import com.appboy.support.AppboyLogger
import com.braze.configuration.BrazeConfig
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.TrackType
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.bugs.ICBugReportingController
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.ICAppStylingSettings
import com.instacart.client.configuration.pbi.ICAppPbiConfig
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.lifecycle.ICActivityEventManager
import com.instacart.client.core.randomUUID
import com.instacart.client.di.DaggerICAppComponent
import com.instacart.client.di.ICActivityComponentProvider
import com.instacart.client.di.ICDaggerManager
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.logging.ICLog
import com.instacart.client.patches.ICPatches
import com.instacart.client.performance.ICAppPerformanceTrackingStore
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.receipt.rate.ICRateActivity
import com.instacart.client.starmarket.R
import com.instacart.formula.FormulaAndroid
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import com.usebutton.merchant.ButtonMerchant
import io.branch.referral.Branch

open class ICApplication : Application(),
  ICDependencyProvider,
  SnacksStyleProvider,
  ICActivityComponentProvider {

  /**
   * All four fields are assigned in onCreate; reading one earlier, or after the early return for
   * missing splits, throws UninitializedPropertyAccessException.
   */
  lateinit var activityEventManager: ICActivityEventManager
  lateinit var trackingStore: ICAppPerformanceTrackingStore
  lateinit var daggerManager: ICDaggerManager
  lateinit var itemFeatureFlags: ICItemFeatureFlags

  override fun <T> findComponent(name: String): T? {
    // Returns null when the manager has no application dependency provider yet, because of the
    // safe call.
    return daggerManager.applicationDependencyProvider?.findComponent(name)
  }

  override fun <Component : Any> getComponent(activity: Activity, bundle: Bundle?): Component {
    return daggerManager.getComponent(activity, bundle)
  }

  override val style: SnacksStyle
    get() = daggerManager.applicationComponent.snacksStyleDelegate().style

  override fun onCreate() {
    // Stops here when the app was installed without its required splits
    if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
      return
    }

    super.onCreate()

    if ("noDrawer" == "drawer") {
      "starmarket" == "beta"
    }
    ICDialogStyle.dialogStyle = R.style.InstacartTheme_Dialog
    ICDialogStyle.dialogAxStyle = R.style.InstacartTheme_Dialog_Animated

    // The same tracker instance goes to both the tracking store and the Dagger manager, so both
    // measure from this point in startup.
    val tracker = ICElapsedTimeTracker()
    
    AndroidThreeTen.init(this)
    ICAppPbiConfigProvider.config = ICAppPbiConfig(isPbi = true)
    val brandColor = ContextCompat.getColor(this, R.color.ic__brand)
    ICAppStylingConfigProvider.settings = ICAppStylingSettings(
      getString(R.string.ic__brand_name),
      brandColor,
      brandColor,
      R.mipmap.ic__core_ic_launcher
    )
    
    ICBugReportingController.initialized = true

    val configuration = ICConfiguration(this, "configuration")
    activityEventManager = ICActivityEventManager(this)
    // The second argument is true only when a non-blank access token is stored, e.g. a launch with
    // an existing session.
    trackingStore = ICAppPerformanceTrackingStore(
        tracker,
        !configuration.accessToken.isBlank()
    )

    daggerManager = ICDaggerManager(this, configuration, tracker)
    itemFeatureFlags = ICItemFeatureFlags(
        true,
        "starmarket" == "beta",
    )
    
    // Must follow the assignments above, since the component builder reads activityEventManager,
    // trackingStore and itemFeatureFlags.
    rebuildAppComponent()

    // The handler comes from the graph just built, so every SDK step below depends on
    // rebuildAppComponent having run.
    val handler = daggerManager.applicationComponent.appLaunchHandler()

    handler.loggingManager.initialize(false)

    Branch.getAutoInstance(this@ICApplication).enableFacebookAppLinkCheck()

    val buttonAppId = getString(R.string.ic__button_app_id)
    if (handler.buttonReferrerDelegate.isButtonAvailable) {
      ButtonMerchant.configure(this, buttonAppId)
    }

    if (handler.buttonReferrerDelegate.isButtonAvailable) {
      val context = applicationContext
      ButtonMerchant.handlePostInstallIntent(context) { intent, _ ->
        if (intent != null) {
          // The context is the application context, not an Activity, and Android requires
          // FLAG_ACTIVITY_NEW_TASK to start an activity from there; a null intent is ignored.
          context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
      }
    }

    val forterSdkDelegate = handler.forterSdkDelegate
    forterSdkDelegate.initialized = true
    ForterSDK.getInstance().setDevLogsEnabled(forterSdkDelegate.appInfo.isDebugBuildVariant)
    val visitorToken = forterSdkDelegate.ahoyService.visitorToken
    // Debug builds use the sandbox site id; every other variant uses the production one, paired
    // with the visitor token from the ahoy service.
    val forterSiteId = getString(
        if (forterSdkDelegate.appInfo.isDebugBuildVariant) R.string.ic__forter_site_id_sandbox
        else R.string.ic__forter_site_id_production
    )
    ForterSDK.getInstance().init(this, forterSiteId, visitorToken)
    // Passes Forter's lifecycle callbacks to the app's activity lifecycle registration, then
    // reports the app as active.
    this.registerActivityLifecycleCallbacks(ForterSDK.getInstance().activityLifecycleCallbacks);
    ForterSDK.getInstance().trackAction(TrackType.APP_ACTIVE)

    // Coil's default loader is replaced only when the handler supplies a factory.
    handler.imageLoaderFactory?.let { Coil.setImageLoader(it) }

    resources.configuration.let { configuration ->
      Resources.getSystem().displayMetrics.let { metrics ->
        ICLog.d("dimensions: ${configuration.screenWidthDp}x${configuration.screenHeightDp}, ${metrics.densityDpi}, ${metrics.density}")
      }
    }

    handler.configuration.preferencesWrapper.apply {
      // The counter defaults to 0, so the first launch stores 1, the second 2, and so on.
      putInt("launch counter", getInt("launch counter", 0) + 1)
      // A stored 0 is treated as missing, so the first start time is written once and then kept.
      if (getLong("first start time", 0L) == 0L) {
        putLong("first start time", System.currentTimeMillis())
      }
    }
    // A UUID is generated only when none is stored, so it stays stable across launches.
    if (handler.configuration.getInstallUuid("").isBlank()) {
      handler.configuration.preferencesWrapper.putString("install UUID", randomUUID())
    }
    val storedVersion = handler.configuration.preferencesWrapper.getString("application version", "")
    val internalFullVersion = handler.appInfo.internalFullVersion
    // Writes only when the stored version differs, e.g. on first launch (empty) or after an
    // update.
    if (storedVersion != internalFullVersion) {
      handler.configuration.preferencesWrapper.putString("application version", internalFullVersion)
    }

    when {
      // Channels exist only from API 26 (O); on older devices or with a null channel controller
      // this block is skipped.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> handler.channelController?.apply {
        val salesAndPromotions = create(
            "sales_promotions",
            R.string.ic__notifications_channel_name_sales_and_promotions,
            NotificationManager.IMPORTANCE_DEFAULT,
            true
        )
        val orderUpdates = create(
            "order_updates",
            R.string.ic__notifications_channel_name_order_updates,
            NotificationManager.IMPORTANCE_HIGH,
            true
        )
        val locationSharing = create(
            "location_sharing",
            R.string.ic__notifications_channel_name_location_sharing,
            NotificationManager.IMPORTANCE_DEFAULT,
            false
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
          createNotificationChannels(listOf(
              salesAndPromotions,
              orderUpdates,
              locationSharing
          ))
          // Removes a channel with this id, since it is not among those created above.
          deleteNotificationChannel(/* channelId= */ "announcements")
        }
      }
    }

    // ASSERT is the highest Android log level, so the SDK logs only at that level.
    AppboyLogger.setLogLevel(Log.ASSERT)

    if (ICAppPbiConfigProvider.config.isPbi) {
      Appboy.disableSdk(this)
    }

    Appboy.configure(this, BrazeConfig.Builder()
        .setApiKey(getString(R.string.ic__appboy_api_key))
        .setCustomEndpoint(getString(R.string.ic__appboy_custom_endpoint))
        .setDefaultNotificationAccentColor(ContextCompat.getColor(this, R.color.ic__branding_action))
        .setHandlePushDeepLinksAutomatically(true)
        .build()
    )

    // Skipped when the handler has no controller.
    handler.dataDogController?.init(this@ICApplication)

    ICRxConfig::enableGlobal.invoke()
    // Messages go to debug logging; the error handler rethrows, so any Formula error crashes the
    // app.
    FormulaAndroid.init(this,
        { message -> ICLog.d(message) },
        { _, error -> throw error }
    ) {
      // Each block runs with the activity as receiver and returns that activity type's screen
      // dependencies from the Dagger manager.
      activity(ICAuthV3Activity::class) {
        daggerManager.authV3ScreenDependencies(this)
      }
      activity(ICAuthV4Activity::class) {
        daggerManager.authV4ScreenDependencies(this)
      }
      activity(ICMainActivity::class) {
        daggerManager.mainActivityScreenDependencies(this)
      }
      activity(ICRateActivity::class) {
        daggerManager.rateActivityScreenDependencies(this)
      }
    }

    // Runs after Formula setup and uses the current application component.
    daggerManager.applicationComponent.appThemeUseCase().updateAppTheme()

    // One time patches
    val sharedPreferences = getSharedPreferences("patches", Context.MODE_PRIVATE)
    // The key is stored only after patch returns, so a patch that throws is retried on the next
    // launch; a patch that completes never runs again.
    for (patch in ICPatches.patches) {
      if (!sharedPreferences.contains(patch.key)) {
        patch.patch(this, sharedPreferences)
        sharedPreferences.edit().putBoolean(patch.key, true).apply()
      }
    }
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    // Only logs the trim level; no memory is released here.
    ICLog.d("onTrimMemory $level")
  }

  /**
   * Can be called again after onCreate; each call builds a new component with a fresh
   * ICConfiguration over the same "configuration" preferences, and it needs activityEventManager,
   * trackingStore and itemFeatureFlags to be set first.
   */
  fun rebuildAppComponent() {
    daggerManager.rebuildGraph(
        DaggerICAppComponent.builder()
            .application(this)
            .appContext(this as Context)
            .performanceEventManager(activityEventManager)
            .configurationPreferences(ICConfiguration(this, "configuration"))
            .trackingStore(trackingStore)
            .itemFeatureFlags(itemFeatureFlags)
            .build()
    )
  }

}
