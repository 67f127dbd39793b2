package com.instacart.client.starmarket

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource table that the build packages with aapt is the one the app runs with. */
@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
  @Test fun appResourcesResolveThroughTheGeneratedR() {
    val context = RuntimeEnvironment.getApplication()
    assertEquals("Shop", context.getString(R.string.app_name))
  }
}
