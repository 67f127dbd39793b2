package com.instacart.client.page.analytics

import com.instacart.client.analytics.KeyValueParameter
import org.junit.Assert.assertEquals
import org.junit.Test

class ICSectionTest {
  private val props = ICSectionProps(
    pageLoadId = KeyValueParameter("page_load_id", "page"),
    type = "stores",
    contentType = "retailer",
    format = ICFormat.HORIZONTAL_SCROLL,
    loadTracking = null
  )

  @Test fun sectionDetailsReportTheFormatCapacityAndRank() {
    val section = ICSection.List(props, listOf(ICElement(data = "a"), ICElement(data = "b")))
    val params = mutableMapOf<String, Any?>()
    section.sectionDetails(sectionRank = 3, additionalProperties = mapOf("format" to "grid")).apply(params)
    assertEquals(
      mapOf("format" to "grid", "section_capacity" to 2, "section_content_type" to "retailer", "section_rank" to 3),
      params["section_details"]
    )
  }
}
