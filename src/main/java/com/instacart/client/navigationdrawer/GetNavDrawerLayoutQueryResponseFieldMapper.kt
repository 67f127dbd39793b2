/*
 * Maps a GraphQL response for the navigation drawer layout query into its Data object. It reads
 * six top-level objects in a fixed order, building each one through that nested type's reader
 * constructor.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetNavDrawerLayoutQueryResponseFieldMapper : ResponseFieldMapper<GetNavDrawerLayoutQuery.Data> {
    /**
     * The !! on each required object throws a NullPointerException when the response lacks that
     * object, so the whole mapping fails rather than returning a partial Data.
     */
    override fun map(responseReader: ResponseReader): GetNavDrawerLayoutQuery.Data {
        // Fields are read by position, so the order of RESPONSE_FIELDS must match the order of the
        // Data constructor's parameters; reordering one without the other hands each reader the
        // wrong field.
        val fields = GetNavDrawerLayoutQuery.Data.RESPONSE_FIELDS
        // currentUser and digitalWalletBalance may be absent, the other fields are required
        return GetNavDrawerLayoutQuery.Data(
            responseReader.readObject<GetNavDrawerLayoutQuery.CurrentUser>(fields[0]) { reader ->
                GetNavDrawerLayoutQuery.CurrentUser(reader)
            },
            responseReader.readObject<GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection>(fields[1]) { reader ->
                GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection(reader)
            }!!,
            responseReader.readObject<GetNavDrawerLayoutQuery.ExpressSavingsAggregate>(fields[2]) { reader ->
                GetNavDrawerLayoutQuery.ExpressSavingsAggregate(reader)
            }!!,
            responseReader.readObject<GetNavDrawerLayoutQuery.DigitalWalletBalance>(fields[3]) { reader ->
                GetNavDrawerLayoutQuery.DigitalWalletBalance(reader)
            },
            responseReader.readObject<GetNavDrawerLayoutQuery.ViewLayout>(fields[4]) { reader ->
                GetNavDrawerLayoutQuery.ViewLayout(reader)
            }!!,
            responseReader.readObject<GetNavDrawerLayoutQuery.ExpressCharityDonationUserInfo>(fields[5]) { reader ->
                GetNavDrawerLayoutQuery.ExpressCharityDonationUserInfo(reader)
            }!!
        )
    }
}
