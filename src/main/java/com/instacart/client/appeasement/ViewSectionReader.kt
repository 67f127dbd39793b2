/*
 * Parses a view section from the response reader: two strings and one custom-typed
 * tracking-properties value, read in index order.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ViewSectionReader : Function1<ResponseReader, AppeasementQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): AppeasementQuery.ViewSection {
    val companionField = AppeasementQuery.ViewSection.Companion
    val companionReadString = reader.readString(AppeasementQuery.ViewSection.RESPONSE_FIELDS[0])!!
    // pickerNameString at index 1 is read without !!, so it may be null; the typename and tracking
    // properties must be present.
    val companionReadString1 = reader.readString(AppeasementQuery.ViewSection.RESPONSE_FIELDS[1])
    // readCustomType converts the raw value with the adapter registered for this custom type. The
    // cast fails if field 2 is not declared as a custom-type field.
    val companionReadCustomType = reader.readCustomType<ICGraphQLMapWrapper>(AppeasementQuery.ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    return AppeasementQuery.ViewSection(companionReadString, companionReadString1, companionReadCustomType)
  }
}
