/*
 * Lists the kinds of configurable product, serialized as their lowercase string value.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonValue

enum class ICOrderAheadConfigurableProductType(@get:JsonValue val value: String) {
  BUILDER("builder"),
  PREP_STYLE("prep_style");
}
