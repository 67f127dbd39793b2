/*
 * Reads a ViewSection1 from a response as its type name plus its logo image, and
 * ViewSection1LogoImageReader parses the image.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.LogoImage
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection1

internal object RetailerViewSectionReader : Function1<ResponseReader, ViewSection1> {
    override fun invoke(responseReader: ResponseReader): ViewSection1 {
        val __typename = responseReader.readString(ViewSection1.RESPONSE_FIELDS[0])!!
        // readObject calls the lambda with a reader scoped to the nested object, and !! makes a
        // null logo image throw NullPointerException rather than build a section without it.
        val logoImage = responseReader.readObject<LogoImage>(ViewSection1.RESPONSE_FIELDS[1]) { reader ->
                ViewSection1LogoImageReader(reader)
        }!!
        return ViewSection1(__typename, logoImage)
    }
}
