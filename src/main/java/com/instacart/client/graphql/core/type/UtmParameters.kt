/*
 * Carries UTM tracking parameters as a GraphQL input object. Only utmSource is always written. The
 * other four fields have no default, so callers must pass Input.absent() to omit them.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UtmParameters(
  val utmSource: String,
  val utmMedium: Input<String>,
  val utmCampaign: Input<String>,
  val utmTerm: Input<String>,
  val utmContent: Input<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("utmSource", utmSource)
    // A defined Input is written even when its value is null; only an absent one is skipped.
    if (utmMedium.defined) {
      writer.writeString("utmMedium", utmMedium.value)
    }
    if (utmCampaign.defined) {
      writer.writeString("utmCampaign", utmCampaign.value)
    }
    if (utmTerm.defined) {
      writer.writeString("utmTerm", utmTerm.value)
    }
    if (utmContent.defined) {
      writer.writeString("utmContent", utmContent.value)
    }
  }
}
