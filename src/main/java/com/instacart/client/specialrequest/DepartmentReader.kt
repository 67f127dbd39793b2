/*
 * Reads a Department from a GraphQL response as three required strings at RESPONSE_FIELDS 0, 1 and
 * 2 and passes them by position, so the index order must match the constructor's parameter order.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepartmentReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Department> {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Department {
        return SpecialRequestLayoutQuery.Department(
            reader.readString(SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[1])!!,
            reader.readString(SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[2])!!
        )
    }
}
