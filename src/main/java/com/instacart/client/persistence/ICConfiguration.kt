/*
 * Keeps app settings in one private SharedPreferences file named by the constructor, and serves
 * them through several store interfaces. The settings include the access token, server and graph
 * endpoint overrides, install identifiers, country choice and accessibility flags. Every read and
 * write goes through ICSharedPreferencesWrapper with fixed string keys, so a getter and its setter
 * must use the identical key string. Writes use apply(), so a read right after a write already
 * sees the new value.
 */
package com.instacart.client.persistence

import android.content.Context
import com.instacart.client.account.ICAccountInfoStore
import com.instacart.client.core.accessibility.ICAccessibilityStore
import com.instacart.client.deeplink.ICDeeplinkStore
import com.instacart.client.network.ICApiStore
import com.instacart.client.network.ICSelectedCountryInfo
import com.instacart.client.rateapp.ICRateAppStore
import com.instacart.library.util.isNotNullOrEmpty
import java.util.Date

class ICConfiguration(context: Context, name: String) : ICApiStore, ICAccessibilityStore, ICAccountInfoStore,
    ICDeeplinkStore, ICRateAppStore {

  /**
   * Single backing store: the context and name passed in pick which preferences file all these
   * keys live in.
   */
  val preferencesWrapper = ICSharedPreferencesWrapper(context, name)

  override fun setHighContrastColors(value: Boolean) {
    preferencesWrapper.putBoolean("high contrast?", value)
  }

  override fun isHighContrastEnabled(): Boolean {
    return preferencesWrapper.getBoolean("high contrast?", false)
  }

  override fun getUserlessGroup(): String? {
    return preferencesWrapper.getString("userless group", null)
  }

  override fun getServerName(): String? {
    return preferencesWrapper.getString("server name", null)
  }

  override fun setServerName(serverName: String?) {
    preferencesWrapper.putString("server name", serverName)
  }

  override fun getAccessToken(): String {
    // A missing token reads as an empty string rather than null, so callers cannot tell unset from
    // empty.
    return preferencesWrapper.getString("access token", "") ?: ""
  }

  override fun setAccessToken(token: String?) {
    preferencesWrapper.putString("access token", token)
  }

  fun getInstallUuid(defaultValue: String): String {
    // The default is returned but not saved, so a caller must call setInstallUuid to keep a
    // generated value stable across launches.
    return preferencesWrapper.getString("install UUID", defaultValue) ?: defaultValue
  }

  fun setInstallUuid(value: String) {
    preferencesWrapper.putString("install UUID", value)
  }

  fun setUserlessGroup(value: String?) {
    preferencesWrapper.putString("userless group", value)
  }

  /**
   * Builds a new Preference on each call, which reads and writes the same key as
   * graphEndpointName().
   */
  fun getGraphEndpointName(): String? = graphEndpointName().get()

  fun setGraphEndpointName(value: String?) = graphEndpointName().update(value)

  fun getCustomGraphEndpoint(): String? = customGraphEndpoint().get()

  fun setCustomGraphEndpoint(value: String?) = customGraphEndpoint().update(value)

  /**
   * Reads the "custom_server" key, the same one setCustomServer writes.
   */
  fun getCustomServer(): String? = getCustomServerUrl()

  fun setCustomServer(value: String?) {
    preferencesWrapper.putString("custom_server", value)
  }

  fun clear() {
    // Removes every key in this file, including the access token, install UUID and country choice.
    preferencesWrapper.clear()
  }

  override fun setInstallReferrer(referrer: String?) {
    preferencesWrapper.putString("install referrer", referrer)
  }

  override var branchInstallationId: String?
    get() = preferencesWrapper.getString("install_id", null)
    set(id) = preferencesWrapper.putString("install_id", id)

  override var guestLoginParams: String?
    get() = preferencesWrapper.getString("branch guest user params", null)
    set(params) = preferencesWrapper.putString("branch guest user params", params)

  override fun removeGuestLoginParams() {
    // Edits the preferences directly; once the key is removed, guestLoginParams reads null.
    with(preferencesWrapper.sharedPreferences.edit()) {
      remove("branch guest user params")
      apply()
    }
  }

  /**
   * 0 means no timestamp has been stored yet.
   */
  override var rateAppTimestamp: Long
    get() = preferencesWrapper.getLong("rate app timestamp", 0)
    set(value) = preferencesWrapper.putLong("rate app timestamp", value)

  override fun setLastEnteredBirthday(value: Date) {
    preferencesWrapper.putLong("last entered birthday", value.time)
  }

  override fun getLastEnteredBirthdayDate(): Date? {
    // -1 marks that no birthday was saved, in which case this returns null instead of a Date.
    val time = preferencesWrapper.getLong("last entered birthday", -1L)
    return if (time != -1L) Date(time) else null
  }

  var lastExpressPlacementDisplayFromInitialBundle: Long
    get() = preferencesWrapper.getLong("express placement shown at startup", 0L)
    set(value) = preferencesWrapper.putLong("express placement shown at startup", value)

  override fun graphEndpointName(): Preference<String?> {
    return preferencesWrapper.string("graph endpoint name", null)
  }

  override fun customGraphEndpoint(): Preference<String?> {
    return preferencesWrapper.string("custom graph endpo", null)
  }

  override fun getSelectedCountryInfo(): ICSelectedCountryInfo? {
    val alpha2 = preferencesWrapper.getString("country alpha 2", "")
    val baseUrl = preferencesWrapper.getString("country base url", "")
    // Both parts must be non-empty; if only one was saved, no country is reported.
    return if (alpha2.isNotNullOrEmpty() && baseUrl.isNotNullOrEmpty()) {
      ICSelectedCountryInfo(alpha2!!, baseUrl!!)
    } else {
      null
    }
  }

  override fun saveSelectedCountryInfo(info: ICSelectedCountryInfo) {
    // Two separate writes; the getter returns info only once both keys hold values.
    preferencesWrapper.putString("country base url", info.baseUrl)
    preferencesWrapper.putString("country alpha 2", info.alpha2)
  }

  override fun clearSelectedCountry() {
    // Writing null through SharedPreferences removes the key, so getSelectedCountryInfo then
    // returns null.
    preferencesWrapper.putString("country alpha 2", null)
    preferencesWrapper.putString("country base url", null)
  }

  override fun getCustomServerUrl(): String? {
    return preferencesWrapper.getString("custom_server", null)
  }
}
