package com.instacart.client.auth.sso

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.ICAppStylingSettings
import com.instacart.client.configuration.pbi.ICAppPbiConfig
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.di.ICActivityComponentProvider
import io.reactivex.rxjava3.core.Observable

/** The application the sign-on activities run in: the activity component a test sets, and the app-wide accessibility settings. */
class SsoTestApp : Application(), ICActivityComponentProvider, ICDependencyProvider {
  companion object {
    var component: Any? = null

    val accessibility = object : ICAccessibilityManager {
      override fun isAccessibilityManagerEnabled() = false
      override fun isSpokenFeedbackEnabled() = false
      override fun isTouchExplorationEnabled() = false
      override fun isHighContrastEnabled() = false
      override fun isHighContrastEnabledStream(): Observable<Boolean> = Observable.just(false)
      override fun setHighContrastColors(enabled: Boolean) {}
      override fun accessibilityManagerEnabledChanges(): Observable<Boolean> = Observable.just(false)
    }
  }

  override fun onCreate() {
    super.onCreate()
    // What ICApplication.onCreate sets before any activity starts.
    ICAppPbiConfigProvider.config = ICAppPbiConfig(isPbi = true)
    ICAppStylingConfigProvider.settings = ICAppStylingSettings("Store", 0x336699, 0x336699, 0)
  }

  @Suppress("UNCHECKED_CAST")
  override fun <Component : Any> getComponent(activity: Activity, savedInstanceState: Bundle?): Component = component as Component

  @Suppress("UNCHECKED_CAST")
  override fun <T> findComponent(name: String): T? = if (name == ICAccessibilityManager::class.java.name) accessibility as T else null
}
