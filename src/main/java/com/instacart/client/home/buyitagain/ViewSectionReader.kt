/*
 * Builds a ViewSection from its typename and its nested logoImage, passing the logoImage object to
 * LogoImageReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader :
    (ResponseReader) -> AvailableRetailerServicesQuery.ViewSection {
    override fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.ViewSection {
        return reader.run {
            val field_0 =
                readString(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[0])!!
            // Both fields are required, so a null logoImage throws here rather than leaving a
            // ViewSection half built.
            val field_1 =
                readObject<AvailableRetailerServicesQuery.LogoImage>(AvailableRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[1]) { reader ->
                    LogoImageReader(reader)
                }!!
            AvailableRetailerServicesQuery.ViewSection(
                __typename = field_0,
                logoImage = field_1
            )
        }
    }
}
