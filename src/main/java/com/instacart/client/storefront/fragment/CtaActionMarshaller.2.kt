/*
 * Writes a CtaAction to an Apollo ResponseWriter: first its __typename, then its placement-action
 * fragment.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CtaActionMarshaller(
    private val ctaAction: ImageHeroBanner.CtaAction
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ImageHeroBanner.CtaAction.RESPONSE_FIELDS[0], ctaAction.__typename)
        // The fragment's own marshaller writes its fields through writeFragment, after __typename.
        ctaAction.fragments.storefrontPlacementAction.marshaller().also(writer::writeFragment)
    }
}
