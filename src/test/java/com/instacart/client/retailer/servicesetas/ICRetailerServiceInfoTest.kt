package com.instacart.client.retailer.servicesetas

import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.organisms.StoreRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A store's service ETA as the store lists show it: the template's {eta_string} is filled, and the
 * icon variant picks a design icon tinted like the text, or none for an unknown variant.
 */
class ICRetailerServiceInfoTest {
  private fun eta(template: String?, icon: String?) =
    ICRetailerServiceInfo.ServiceEta(icon, ViewColor.SYSTEMWHITE, "fast", "by 3pm", template)

  @Test fun etaTextAndIcon() {
    assertEquals("Delivery by 3pm", eta("Delivery {eta_string}", null).formattedEtaString())
    assertEquals("by 3pm", eta(null, null).formattedEtaString())

    val row: StoreRow.ServiceAvailability.Icon? = eta(null, "account").storeRowServiceAvailabilityIcon
    assertEquals(IconResourceImpl(Icon.ACCOUNT.resId), row!!.icon)
    assertEquals(ValueColor(0xFFFFFFFF.toInt()), row.color)
    assertEquals(row.color, eta(null, "account").storeCardServiceAvailabilityIcon!!.color)
    assertNull(eta(null, "noSuchIcon").storeCardServiceAvailabilityIcon)
  }
}
