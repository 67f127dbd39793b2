/*
 * Writes a view section's __typename and trackingProperties for six fragment types that each have
 * a ViewSection. Each public constructor passes its type's two values and RESPONSE_FIELDS array to
 * the private constructor. marshal then writes the same two positions without knowing which
 * fragment the data came from.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller private constructor(
    private val typename: String,
    private val fields: Array<ResponseField>,
    private val trackingProperties: Any
) : ResponseFieldMarshaller {
    constructor(viewSection: HeaderBanner.ViewSection) :
        this(viewSection.__typename, HeaderBanner.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)
    constructor(viewSection: HeroBanner.ViewSection) :
        this(viewSection.__typename, HeroBanner.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)
    constructor(viewSection: ImageHeroBanner.ViewSection) :
        this(viewSection.__typename, ImageHeroBanner.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)
    constructor(viewSection: ItemList.ViewSection) :
        this(viewSection.__typename, ItemList.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)
    constructor(viewSection: RichTextBanner.ViewSection) :
        this(viewSection.__typename, RichTextBanner.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)
    constructor(viewSection: Videos.ViewSection) :
        this(viewSection.__typename, Videos.ViewSection.RESPONSE_FIELDS, viewSection.trackingProperties)

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], typename)
        // If the supplied array's second entry is not a custom-type field, this cast throws
        // ClassCastException.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, trackingProperties)
    }
}
