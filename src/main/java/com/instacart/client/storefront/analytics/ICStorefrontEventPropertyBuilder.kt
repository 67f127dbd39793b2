/*
 * Builds analytics event properties without mutation: each add method returns a copy with more
 * attributes, and properties flattens them together with an element's own properties.
 */
package com.instacart.client.storefront.analytics

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat

data class ICStorefrontEventPropertyBuilder(internal val attributes: Map<String, Any?> = emptyMap()) {
  private fun addNestedAttributes(key: String, values: Map<String, Any?>, attributes: Map<String, Any?>): ICStorefrontEventPropertyBuilder {
    // Only string keys survive from a map already stored under key, and a non-map value counts as
    // empty. New values win, so old {format: vertical_scroll} plus new {format: horizontal_scroll}
    // keeps horizontal_scroll.
    val oldValues = (attributes[key] as? Map<*, *>)?.mapNotNull { entry ->
      (entry.key as? String)?.let { keyName ->
        keyName to entry.value
      }
    } ?: emptyList()
    val merged = oldValues.toMap() + values
    val new = attributes + (key to merged)
    return copy(attributes = new)
  }

  fun addSectionInfo(format: ICFormat, type: String, contentType: String?, orderingIndex: Int? = null): ICStorefrontEventPropertyBuilder {
    val formatString = when(format) {
      ICFormat.VERTICAL_SCROLL -> "vertical_scroll"
      ICFormat.HORIZONTAL_SCROLL -> "horizontal_scroll"
    }
    // filterNotNull drops the null slot, but a null contentType still adds section_content_type
    // with a null value.
    val values = arrayOf<Pair<String, Any?>?>(
      "section_type" to type,
      "format" to formatString,
      // ordering index is not tracked
      null,
      "section_content_type" to  contentType
    ).filterNotNull().toMap()
    return addNestedAttributes("section_details", values, attributes)
  }

  fun addDisplayDetails(row: Int, column: Int) : ICStorefrontEventPropertyBuilder {
    val values = mapOf(
      "display_type" to "pixel_view",
      "grid_row" to row,
      "grid_column" to column
    )

    return addNestedAttributes("display_details", values, attributes)
  }

  fun addPageDetails(pageViewId: String): ICStorefrontEventPropertyBuilder {
    val pageTypeData = mapOf(
      "page_type" to "storefront",
      "page_view_id" to pageViewId
    )
    // Page type and view id go both at the top level and under page_details, which is replaced
    // here rather than merged.
    val new = attributes + pageTypeData + ("page_details" to pageTypeData)
    return copy(attributes = new)
  }

  companion object {
    private val LEGACY_SOURCE_ATTR_KEYS = listOf("source_type", "source_value")
  }

  /**
   * Returns properties for use in event tracking, including element properties.
   */
  fun properties(element: ICElement<*>): Map<String, Any?> {
    val sourceAttributes = LEGACY_SOURCE_ATTR_KEYS.mapNotNull { key ->
      attributes[key]?.let { value ->
        key to value
      }
    }.toMap()
    // The order of the puts sets precedence: element properties override builder attributes, then
    // non-null source_type and source_value are put back last, so an element's own source_type
    // cannot replace them.
    return mutableMapOf<String, Any?>().apply {
      put("element_load_id", element.elementLoadId)
      putAll(attributes)
      putAll(element.additionalProperties)
      putAll(sourceAttributes)
    }
  }

}
