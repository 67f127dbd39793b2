package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderIssuesReturnInfoReader : Function1<ResponseReader,
    GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo> {
  /**
   * Field indices follow RESPONSE_FIELDS order, so reordering that array silently shifts every
   * read below.
   */
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo {
    val fields = GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS
    // The !! reads are fields required by the schema; a null there throws instead of building a
    // partial object.
    val __typename = reader.readString(fields[0])!!
    // Button text, instructions and item type text may be absent and stay null.
    val buttonText = reader.readString(fields[1])
    val instructions = reader.readString(fields[2])
    val itemTypeText = reader.readString(fields[3])
    val screenTitle = reader.readString(fields[4])!!
    val title = reader.readString(fields[5])!!
    // The view section is required, so a missing object fails the whole read.
    val viewSection = reader.readObject<GetOrderDeliveryByIdQuery.ViewSection4>(fields[6]) {
      OrderIssuesReturnInfoViewSectionReader.invoke(it)
    }!!
    return GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo(
      __typename = __typename,
      buttonText = buttonText,
      instructions = instructions,
      itemTypeText = itemTypeText,
      screenTitle = screenTitle,
      title = title,
      viewSection = viewSection
    )
  }
}
