package com.instacart.client.network;

import com.instacart.client.persistence.Preference;

/**
 * Persisted API settings: the server, access token, graph endpoint and selected country.
 */
public interface ICApiStore {
  Preference<String> graphEndpointName();

  Preference<String> customGraphEndpoint();

  /**
   * Sent with API requests as the x-userless-identifier header when it is not empty.
   */
  String getUserlessGroup();

  String getServerName();

  void setServerName(String value);

  String getAccessToken();

  void setAccessToken(String value);

  /**
   * May be null, unlike the server name and access token getters.
   */
  String getCustomServerUrl();

  void clearSelectedCountry();

  ICSelectedCountryInfo getSelectedCountryInfo();

  void saveSelectedCountryInfo(ICSelectedCountryInfo value);
}
