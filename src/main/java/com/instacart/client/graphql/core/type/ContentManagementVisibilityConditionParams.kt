/*
 * Carries the optional inputs of a CMS visibility condition and serializes only the fields the
 * caller set.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * CMS Field Visibility Condition Variant
 */
data class ContentManagementVisibilityConditionParams(
  val collectionHubId: Input<String> = Input.absent(),
  val collectionHubCategory: Input<String> = Input.absent()
) : InputType {
  /**
   * Absent inputs are left out of the request entirely, while a defined input is written even if
   * its value is null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (collectionHubId.defined) {
      // Written through the ID custom scalar, not with writeString.
      writer.writeCustom("collectionHubId", CustomType.ID, collectionHubId.value)
    }
    if (collectionHubCategory.defined) {
      writer.writeString("collectionHubCategory", collectionHubCategory.value)
    }
  }
}
