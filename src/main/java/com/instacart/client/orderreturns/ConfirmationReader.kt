/*
 * Builds a Confirmation from a response object in two steps. It reads five required strings at
 * RESPONSE_FIELDS indexes 0 to 4, then hands the nested image object at index 5 to
 * MainImageReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ConfirmationReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.Confirmation> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.Confirmation {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[0])!!
    val titleString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[1])!!
    val returnByString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[2])!!
    val descriptionString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[3])!!
    val buttonTextString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[4])!!
    // The nested object is parsed by MainImageReader in its own reader scope. The trailing !!
    // makes the image required, so a Confirmation without one throws rather than being built.
    val mainImage = reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.MainImage>(GetOrderIssuesReturnDetailsLayoutQuery.Confirmation.RESPONSE_FIELDS[5]) {
        reader -> MainImageReader.invoke(reader) }!!
    return GetOrderIssuesReturnDetailsLayoutQuery.Confirmation(
      __typename = __typename,
      titleString = titleString,
      returnByString = returnByString,
      descriptionString = descriptionString,
      buttonTextString = buttonTextString,
      mainImage = mainImage
    )
  }
}
