/*
 * Builds a CertifiedDeliveryHandoff from a response reader by reading nine fields by their
 * position in the companion's RESPONSE_FIELDS array. The first is a required string. The other
 * eight are nested objects, and each is parsed by its own type's invoke. Any of those eight may
 * come back null.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * As an object that is also a function type, it can be passed wherever a (ResponseReader) ->
 * CertifiedDeliveryHandoff function is expected, without creating an instance.
 */
internal object CertifiedDeliveryHandoffMapper : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff {
  override fun invoke(responseReader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff = with(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.Companion) {
    // Arguments are positional, so each RESPONSE_FIELDS index has to line up with the constructor
    // parameter order. Adding or reordering a field means changing both in step. A null string at
    // index 0 throws through !!.
    CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff(
      responseReader.readString(RESPONSE_FIELDS[0])!!,
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.Header>(RESPONSE_FIELDS[1]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.Header.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.Tracking>(RESPONSE_FIELDS[2]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.Tracking.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo>(RESPONSE_FIELDS[3]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.ConfirmItems>(RESPONSE_FIELDS[4]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.IdVerification>(RESPONSE_FIELDS[5]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.IdVerification.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.Signature>(RESPONSE_FIELDS[6]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.Signature.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.Submit>(RESPONSE_FIELDS[7]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.Submit.invoke(reader)
      },
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.Rating>(RESPONSE_FIELDS[8]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.Rating.invoke(reader)
      }
    )
  }
}
