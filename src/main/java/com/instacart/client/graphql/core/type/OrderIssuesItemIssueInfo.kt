/*
 * Builds a GraphQL input describing one item issue: an ID, a variant and optional feedback text,
 * written in that order.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderIssuesItemIssueInfo(
  val id: String,
  val issueVariant: IssueVariant,
  val feedbackText: Input<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("id", CustomType.ID, id)
    // The variant goes out as its rawValue string, not its Kotlin constant name.
    writer.writeString("issueVariant", issueVariant.rawValue)
    if (feedbackText.defined) {
      writer.writeString("feedbackText", feedbackText.value)
    }
   }
}
