/*
 * Maps a service type to a retailer info tab by matching the type's toString() against the
 * constant names, falling back to DEFAULT.
 */
package com.instacart.client.retailer

import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.logging.ICLog
import kotlin.jvm.JvmStatic

enum class ICRetailerInfoTab(val tabName: String) {
  INFO("info"),
  DELIVERY("delivery"),
  PICKUP("pickup"),
  DEFAULT("");

  companion object {
    @JvmStatic
    fun fromServiceType(serviceType: ICServiceType): ICRetailerInfoTab {
      return try {
        // valueOf needs an exact, case-sensitive constant name. For example, "PICKUP" maps to
        // PICKUP, and any other string throws.
        valueOf(serviceType.toString())
      } catch (ignored: IllegalArgumentException) {
        if (ICLog.isDebugLoggingEnabled) {
          ICLog.d("Unsupported info tab for service type: $serviceType")
        }
        // DEFAULT has an empty tabName.
        DEFAULT
      }
    }
  }
}
