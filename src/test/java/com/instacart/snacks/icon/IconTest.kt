package com.instacart.snacks.icon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.instacart.design.icon.Icon as IdsIcon

class IconTest {

  @Test fun backendNamesResolveToTheirDesignSystemIcon() {
    assertEquals(Icon.LOCATION_MARKER_FILLED, Icon.fromName("locationMarkerFilled"))
    assertEquals(IdsIcon.MARKER, Icon.fromName("locationMarkerFilled")!!.toIDS())
    assertEquals(IdsIcon.MARKER.resId, Icon.LOCATION_MARKER_FILLED.resId)
    assertNull(Icon.fromName("noSuchIcon"))
  }
}
