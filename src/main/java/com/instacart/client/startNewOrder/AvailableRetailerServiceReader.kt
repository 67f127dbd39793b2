/*
 * Builds an AvailableRetailerService from a response object. It reads the five fields by
 * RESPONSE_FIELDS index, in the same order the marshaller writes them, and delegates each nested
 * object to its reader object.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.AvailableRetailerService
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ModuleRetailerRankings
import com.instacart.client.startNewOrder.StoresOpenLateQuery.Retailer
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection

internal object AvailableRetailerServiceReader : Function1<ResponseReader, AvailableRetailerService> {
    override fun invoke(reader: ResponseReader): AvailableRetailerService {
        // Every field except deliveryEta is required. A missing __typename or nested object makes
        // its !! throw, so the whole list read in Data.invoke fails instead of yielding a partial
        // item.
        return AvailableRetailerService(__typename = reader.readString(AvailableRetailerService.RESPONSE_FIELDS[0])!!, viewSection = reader.readObject<ViewSection>(AvailableRetailerService.RESPONSE_FIELDS[1], AvailableRetailerServiceViewSectionReader)!!, retailer = reader.readObject<Retailer>(AvailableRetailerService.RESPONSE_FIELDS[2], RetailerReader)!!, deliveryEta = reader.readInt(AvailableRetailerService.RESPONSE_FIELDS[3]), moduleRetailerRankings = reader.readObject<ModuleRetailerRankings>(AvailableRetailerService.RESPONSE_FIELDS[4], ModuleRetailerRankingsReader)!!)
    }
}
