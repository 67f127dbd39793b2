/*
 * Serializes the formatted trial time left string: its __typename, then its sections as a list
 * whose elements ExpressTrialTimeLeftSectionsListWriter writes.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressTrialTimeLeftStringFormattedMarshaller(val formatted:
    GetNavDrawerLayoutQuery.ExpressTrialTimeLeftStringFormatted) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS.get(0),
        formatted.__typename)
    // writeList passes the sections to ExpressTrialTimeLeftSectionsListWriter, which calls each
    // section's marshaller in list order.
    writer.writeList(GetNavDrawerLayoutQuery.ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS.get(1),
        formatted.sections, ExpressTrialTimeLeftSectionsListWriter)
  }
}
