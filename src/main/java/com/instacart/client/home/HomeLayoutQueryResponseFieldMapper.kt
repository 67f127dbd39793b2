/*
 * Turns an Apollo ResponseReader into HomeLayoutQuery data by passing the reader straight to the
 * Data type's own invoke factory.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeLayoutQueryResponseFieldMapper : ResponseFieldMapper<HomeLayoutQuery.Data> {

    override fun map(responseReader: ResponseReader): HomeLayoutQuery.Data {
        return HomeLayoutQuery.Data.invoke(responseReader)
    }
}
