/*
 * Serializes a Department by writing its typename, default-department string and title string into
 * RESPONSE_FIELDS slots 0, 1 and 2, in that order.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DepartmentMarshaller(
  val department: SpecialRequestLayoutQuery.Department
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each slot index must line up with the field declared at that position. Reordering
    // RESPONSE_FIELDS would write values under the wrong keys.
    val field = SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[0]
    writer.writeString(field, department.__typename)
    val field1 = SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[1]
    writer.writeString(field1, department.defaultDepartmentString)
    val field2 = SpecialRequestLayoutQuery.Department.RESPONSE_FIELDS[2]
    writer.writeString(field2, department.titleString)
  }
}
