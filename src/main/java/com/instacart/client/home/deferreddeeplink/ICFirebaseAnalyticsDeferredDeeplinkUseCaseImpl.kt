package com.instacart.client.home.deferreddeeplink

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILUriUtil
import java.util.concurrent.TimeUnit

/**
 * Reads the deeplink Firebase stored and filters out consumed, expired, unparseable or disallowed
 * links.
 */
class ICFirebaseAnalyticsDeferredDeeplinkUseCaseImpl(
  context: Context,
  private val nowProvider: ICNowProviderImpl
) : ICFirebaseAnalyticsDeferredDeeplinkUseCase {

  // Managed by: Firebase.
  private val deferredDeeplinkPreferences = context.getSharedPreferences(
      /* name = */ "google.analytics.deferred.deeplink.prefs",
      /* mode = */ Context.MODE_PRIVATE
  )

  // Managed by: this use case.
  private val instacartDeferredDeeplinkPreferences = context.getSharedPreferences(
    /* name = */ "com.instacart.client.firebase_analytics_deferred_deeplink_prefs",
    /* mode = */ Context.MODE_PRIVATE
  )

  companion object {
    // A deferred deeplink older than one day is treated as expired.
    val EXPIRATION_TIME_MS = TimeUnit.DAYS.toMillis(1)
  }

  override fun clearDeferredDeeplink() {
    // The removals go through two separate editors, so each one is applied on its own rather than
    // together.
    deferredDeeplinkPreferences.edit().remove("deeplink").apply()
    deferredDeeplinkPreferences.edit().remove("timestamp").apply()
    ICLog.d("Cleared deferred deeplink.")
  }

  override fun getDeferredDeeplink(): String? {
    ICLog.i("Checking for deferred deeplink in shared preferences...")
    val deeplink = deferredDeeplinkPreferences.getString("deeplink", null)

    if (deeplink.isNullOrBlank()) {
      ICLog.d("Deferred deeplink is null or blank.")
      return null // Return immediately because there's no need to compute anything else.
    }

    // The timestamp is stored as the raw bits of a double holding seconds.
    val timestampLongBits = deferredDeeplinkPreferences.getLong("timestamp", 0)
    // A missing timestamp reads as 0 and gives an age of 0, so a link without one never expires.
    val timestampMs = if (timestampLongBits == 0L) {
        0L
    } else {
        (java.lang.Double.longBitsToDouble(timestampLongBits) * 1000).toLong()
    }
    val ageMs = if (timestampMs == 0L) 0L else System.currentTimeMillis() - timestampMs

    // The comparison is strict, so a link exactly one day old is still valid.
    val isExpired = ageMs > EXPIRATION_TIME_MS

    ICLog.d("Found deferred deeplink in shared prefs; deeplink: $deeplink, timestamp:$timestampMs, age:$ageMs")
    var parsedDeferredDeeplink: Uri? = try {
      Uri.parse(deeplink)
    } catch (e: Exception) {
      ICLog.e(e)
      null
    }

    // The consumed check runs first, so an opened link is cleared even when it has also expired.
    return when {
      // If the deeplink was already opened, don't handle and use the deferred deeplink.
      instacartDeferredDeeplinkPreferences.getString("last_opened_deferred_deeplink", null) == deeplink -> {
        ICLog.d("Deferred deeplink already consumed: $deeplink")
        clearDeferredDeeplink() // Clear as this deferred deeplink has already been consumed.
        null
      }

      // If the deeplink is expired, don't handle and use the deferred deeplink.
      isExpired -> {
        ICLog.d("Deferred deeplink expired: $deeplink, age:$ageMs")
        clearDeferredDeeplink() // Clear as this deferred deeplink was never consumed and is expired.
        null
      }

      // If the parsing of the deferred deeplink fails, don't handle that deferred deeplink.
      parsedDeferredDeeplink == null -> {
        ICLog.d("Failed to parse deferred deeplink: $deeplink")
        null
      }

      // If the deferred deeplink is invalid, don't handle and use the deferred deeplink.
      !ILUriUtil.isValid(parsedDeferredDeeplink, ILUriUtil.WEB_URI_ALLOW_LIST) -> {
        ICLog.w("Invalid deferred deeplink: $parsedDeferredDeeplink")
        null
      }

      // All good, return the valid deferred deeplink.
      else -> {
        ICLog.d("Valid deferred deeplink: $parsedDeferredDeeplink")
        // The link is returned from the parsed Uri, not from the raw stored string.
        parsedDeferredDeeplink.toString()
      }
    }
  }

  /**
   * Stores only the most recent opened link, and each save replaces the previous one.
   */
  override fun saveOpenedDeferredDeeplink(deferredDeeplink: String) {
    ICLog.d("Saving opened deferred deeplink into shared prefs: $deferredDeeplink")
    instacartDeferredDeeplinkPreferences
        .edit()
        .putString("last_opened_deferred_deeplink", deferredDeeplink)
        .apply()
  }
}
