/*
 * Reads a retailer's ViewSection1, which holds only a typename and a required logo image parsed by
 * ViewSection1LogoImageReader. A null logo image makes the !! throw.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.LogoImage
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection1

internal object RetailerViewSectionReader : Function1<ResponseReader, ViewSection1> {
    override fun invoke(reader: ResponseReader): ViewSection1 {
        return ViewSection1(__typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!, logoImage = reader.readObject<LogoImage>(ViewSection1.RESPONSE_FIELDS[1], ViewSection1LogoImageReader)!!)
    }
}
