/*
 * Builds ICApiCredentials from two fixed strings; get delegates to the static apiCredentials, so
 * both paths return a new object holding the same values.
 */
package com.instacart.client.user;

import com.instacart.client.api.v2.account.ICApiCredentials;

import javax.inject.Provider;

public final class ICLoggedInModule_OrderDeliveryHostFactory implements Provider {
  public static ICApiCredentials apiCredentials() {
    return new ICApiCredentials(
        "API_CREDENTIAL_KEY_PLACEHOLDER",
        "API_CREDENTIAL_SECRET_PLACEHOLDER");
  }

  @Override
  public Object get() {
    return apiCredentials();
  }
}
