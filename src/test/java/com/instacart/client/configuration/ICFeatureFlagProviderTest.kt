package com.instacart.client.configuration

import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.api.user.ICV3User
import org.junit.Assert.assertEquals
import org.junit.Test

class ICFeatureFlagProviderTest {
  private val provider = ICFeatureFlagProvider()

  @Test fun listedAttributesTurnTheirFlagsOn() {
    val flags = provider.parse(ICV3User(attributes = listOf("google_pay_enabled", "ujet_new", "guest")))
    assertEquals(ICV3FeatureFlags(googlePayEnabled = true, ujetFeature = ICUjetFeatureFlag.NEW), flags)
  }

  @Test fun noAttributesGiveTheDefaults() {
    assertEquals(ICV3FeatureFlags.DEFAULT, provider.parse(ICV3User()))
  }
}
