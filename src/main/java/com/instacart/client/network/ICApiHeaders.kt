/*
 * Builds the fixed set of headers sent with API calls once, at construction, describing the app,
 * the device and the build. It adds optional entries for the client group, caching and the
 * userless group.
 */
package com.instacart.client.network

import android.os.Build
import androidx.collection.ArrayMap
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.library.network.ICHttpUtils
import com.instacart.library.util.isNotNullOrEmpty

class ICApiHeaders(
    appInfo: ICAppInfo,
    deviceInfo: ICDeviceInfo,
    apiStore: ICApiStore
) {
  /**
   * Each header name maps to a one-element list, and values are captured in init, so later changes
   * to appInfo or apiStore do not reach this map.
   */
  val headers: Map<String, List<String>>

  init {
    val versionName = appInfo.internalFullVersion
    val userAgent = ICHttpUtils.generateUserAgent(deviceInfo, appInfo)

    val headers = ArrayMap<String, String>()
    headers.put("x-client-identifier", "Android")
    headers.put("User-Agent", userAgent)
    headers.put("x-client-os", "android")
    headers.put("x-client-version", versionName)
    headers.put("content-type", "application/json")
    headers.put("Accept", "application/json")
    headers.put("x-device-class", if (deviceInfo.isTablet) "tablet" else "phone")
    headers.put("x-android-api-version", Build.VERSION.SDK_INT.toString())
    headers.put("x-device-uuid", deviceInfo.deviceUuid)
    // Debug and beta builds are tagged with the enterprise client group.
    if (appInfo.isDebugBuildVariant || appInfo.isBeta) {
      headers.put("x-client-group", "enterprise")
    }
    if (appInfo.disableRequestCaching) {
      headers.put("Cache-Control", "no-cache")
    }
    // The header is added only when a userless group is set, so a null or empty value leaves it
    // out entirely.
    if (apiStore.userlessGroup.isNotNullOrEmpty()) {
      headers.put("x-userless-identifier", apiStore.userlessGroup)
    }

    // Converts to the list-valued shape exposed by headers; for example, User-Agent maps to a list
    // holding only the generated agent string.
    val headerLists = ArrayMap<String, List<String>>()
    for ((name, value) in headers) {
      headerLists[name] = listOf(value)
    }
    this.headers = headerLists
  }
}
