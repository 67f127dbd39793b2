/*
 * Writes a banner's call-to-action back out: its __typename under the first CtaAction response
 * field, then the nested StorefrontPlacementAction fragment through that fragment's own
 * marshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CtaActionMarshaller(private val action: RichTextBanner.CtaAction) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RichTextBanner.CtaAction.RESPONSE_FIELDS[0], action.__typename)
    writer.writeFragment(action.fragments.storefrontPlacementAction.marshaller())
  }
}
