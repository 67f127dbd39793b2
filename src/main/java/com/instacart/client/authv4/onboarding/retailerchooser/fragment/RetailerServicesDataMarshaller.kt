/*
 * Writes a RetailerServicesData to an Apollo ResponseWriter, mirroring the reader in
 * RetailerServicesData. Writing the nested view section is handed to ViewSectionMarshaller.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerServicesDataMarshaller(private val data: RetailerServicesData) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RetailerServicesData.RESPONSE_FIELDS[0], data.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField, which lets the ID value
        // be written through its custom type.
        writer.writeCustom(RetailerServicesData.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            data.retailerId
                          )
        // The nested object is written through its own marshaller, not field by field here.
        writer.writeObject(RetailerServicesData.RESPONSE_FIELDS[2],
            ViewSectionMarshaller(data.viewSection)
                          )
    }
}
