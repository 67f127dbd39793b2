/*
 * Pairs a tab's id with its name; both default to empty strings.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty

data class ICModuleTabLink(
  @JsonProperty("id") val id: String = "",
  @JsonProperty("name") val name: String = ""
)
