/*
 * Writes a CTA action object back out through a GraphQL response writer. Each of the three
 * constructors takes the typename, the field list and the StorefrontPlacementAction fragment from
 * one banner type's CtaAction, so a single marshaller serves HeroBanner, ImageHeroBanner and
 * RichTextBanner. marshal writes the typename first and then hands off to the fragment's own
 * marshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CtaActionMarshaller private constructor(
  private val typename: String,
  private val fields: Array<ResponseField>,
  private val storefrontPlacementAction: StorefrontPlacementAction
) : ResponseFieldMarshaller {
  constructor(ctaAction: HeroBanner.CtaAction) :
    this(ctaAction.__typename, HeroBanner.CtaAction.RESPONSE_FIELDS, ctaAction.fragments.storefrontPlacementAction)
  constructor(ctaAction: ImageHeroBanner.CtaAction) :
    this(ctaAction.__typename, ImageHeroBanner.CtaAction.RESPONSE_FIELDS, ctaAction.fragments.storefrontPlacementAction)
  constructor(ctaAction: RichTextBanner.CtaAction) :
    this(ctaAction.__typename, RichTextBanner.CtaAction.RESPONSE_FIELDS, ctaAction.fragments.storefrontPlacementAction)

  override fun marshal(writer: ResponseWriter) {
    // Only entry 0 of the given field list is used, as the slot for the typename.
    writer.writeString(fields[0], typename)
    writer.writeFragment(storefrontPlacementAction.marshaller())
  }
}
