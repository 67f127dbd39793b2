/*
 * Builds an AsContentManagementSheetsRetailerIntro from a ResponseReader. It reads __typename, id
 * and retailerId by position from that class's RESPONSE_FIELDS, and HomeOnLoadPlacementReader
 * calls it only when the placement matches the fragment.
 */
package com.instacart.client.homeonloadmodal

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementSheetsRetailerIntroReader :
    (ResponseReader) -> HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro {
  /**
   * id is read as nullable, which matches its optional field entry; __typename and retailerId are
   * asserted with !!, so a null value for either throws NullPointerException.
   */
  override fun invoke(responseReader: ResponseReader): HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro =
      HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro(
    __typename =
        responseReader.readString(HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro.RESPONSE_FIELDS[0])!!,
    id =
        responseReader.readCustomType<String>(HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro.RESPONSE_FIELDS[1] as
        ResponseField.CustomTypeField),
    retailerId =
        responseReader.readCustomType<String>(HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro.RESPONSE_FIELDS[2] as
        ResponseField.CustomTypeField)!!
  )
}
