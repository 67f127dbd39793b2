/*
 * Builds a Tier from an Apollo ResponseReader by reading seven fields in RESPONSE_FIELDS order,
 * with the nested ViewSection4 parsed by its companion.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.Tier
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection4

object TierReader : Function1<ResponseReader, Tier> {
  override fun invoke(reader: ResponseReader): Tier {
    // Only the custom scalar at index 1 may be null. The string at 0, the booleans at 2 to 4, the
    // string at 5 and the view section at 6 all throw on null through !!.
    return Tier(
        reader.readString(Tier.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(Tier.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readBoolean(Tier.RESPONSE_FIELDS[2])!!,
        reader.readBoolean(Tier.RESPONSE_FIELDS[3])!!,
        reader.readBoolean(Tier.RESPONSE_FIELDS[4])!!,
        reader.readString(Tier.RESPONSE_FIELDS[5])!!,
        reader.readObject<ViewSection4>(Tier.RESPONSE_FIELDS[6]) { reader ->
          ViewSection4.Companion.invoke(reader)
        }!!
    )
  }
}
