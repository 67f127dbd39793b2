/*
 * Builds the query's Data result from a response reader by reading three nested objects, each
 * through its own reader, and passing them to the Data constructor in RESPONSE_FIELDS order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for mapping [ResponseReader]s to an instance of [AuthenticateLayoutQuery.Data]
 */
class AuthenticateLayoutResponseFieldMapper : ResponseFieldMapper<AuthenticateLayoutQuery.Data> {
    override fun map(responseReader: ResponseReader): AuthenticateLayoutQuery.Data {
        // Each !! makes a null object fail the whole mapping with a NullPointerException rather
        // than returning partial Data.
        return AuthenticateLayoutQuery.Data(
            responseReader.readObject(AuthenticateLayoutQuery.Data.RESPONSE_FIELDS[0], DataViewLayoutReader)!!,
            responseReader.readObject(AuthenticateLayoutQuery.Data.RESPONSE_FIELDS[1], DataAuthConfigurationReader)!!,
            responseReader.readObject(AuthenticateLayoutQuery.Data.RESPONSE_FIELDS[2], DataAccountsConfigurationReader)!!
        )
    }
}
