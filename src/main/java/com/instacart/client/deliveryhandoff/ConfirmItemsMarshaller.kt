/*
 * Writes a ConfirmItems object into an Apollo response writer as thirteen string fields.
 * __typename comes first, then the title, instruction, button, review and report-issue text, each
 * at a fixed index of ConfirmItems.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.ConfirmItems

class ConfirmItemsMarshaller(
    val items: ConfirmItems
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each index pairs a property with the field descriptor at that position in
        // RESPONSE_FIELDS. An index that is off by one writes the value under a neighbouring
        // field's name.
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[0], items.__typename)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[1], items.titleString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[2], items.completedTitleString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[3], items.instructionsString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[4], items.confirmButtonString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[5], items.reviewTitleString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[6], items.reviewTopString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[7], items.reviewBottomString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[8], items.reviewButtonString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[9], items.reportIssueButtonString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[10], items.reportIssueHeaderString)
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[11], items.reportIssueSubheaderString)
        // Index 12 is the last of the thirteen fields. A field added to RESPONSE_FIELDS needs a
        // matching write here.
        writer.writeString(ConfirmItems.RESPONSE_FIELDS[12], items.reportIssueConfirmButtonString)
    }
}
