package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a CtaAction as its __typename followed by the StorefrontPlacementAction fragment's own
 * fields.
 */
class CtaActionMarshaller(
  private val ctaAction: HeroBanner.CtaAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HeroBanner.CtaAction.RESPONSE_FIELDS
    writer.writeString(fields[0], ctaAction.__typename)
    // The fragment is written through its own marshaller, which emits its fields into the same
    // writer.
    ctaAction.fragments.let { fragments ->
                  writer.writeFragment(fragments.storefrontPlacementAction.marshaller())
                }
  }
}
