/*
 * Builds a ServiceOption from an Apollo ResponseReader using three required fields: a string, a
 * custom scalar read as String, and a ViewSection3 parsed by its companion.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOption
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection3

object ServiceOptionReader : Function1<ResponseReader, ServiceOption> {
  override fun invoke(reader: ResponseReader): ServiceOption {
    // Index 1 is cast to CustomTypeField so that readCustomType can use the scalar's adapter, and
    // a null value throws at the !!.
    return ServiceOption(
        reader.readString(ServiceOption.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(ServiceOption.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject<ViewSection3>(ServiceOption.RESPONSE_FIELDS[2]) { reader ->
          ViewSection3.Companion.invoke(reader)
        }!!
    )
  }
}
