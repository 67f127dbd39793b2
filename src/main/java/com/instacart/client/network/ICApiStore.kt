package com.instacart.client.network

import com.instacart.client.persistence.Preference

/**
 * Persisted API settings: the server, access token, graph endpoint and selected country.
 */
interface ICApiStore {
  fun graphEndpointName(): Preference<String>
  fun customGraphEndpoint(): Preference<String>

  /**
   * Sent with API requests as the x-userless-identifier header when it is not empty.
   */
  val userlessGroup: String

  fun getServerName(): String
  fun setServerName(value: String)

  fun getAccessToken(): String
  fun setAccessToken(value: String)

  /**
   * May be null, unlike the server name and access token getters.
   */
  val customServerUrl: String?

  fun clearSelectedCountry()
  fun getSelectedCountryInfo(): ICSelectedCountryInfo?
  fun saveSelectedCountryInfo(value: ICSelectedCountryInfo)
}
