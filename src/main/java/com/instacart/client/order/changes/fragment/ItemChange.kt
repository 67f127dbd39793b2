/*
 * Maps an Apollo GraphQL response fragment describing a change to an order item to and from Kotlin
 * objects. Each class keeps a RESPONSE_FIELDS array in its companion, and both directions reach
 * fields by index into that array. The companion invoke reads a ResponseReader into an instance,
 * and marshaller writes an instance back through a ResponseFieldMarshaller. ItemChange holds one
 * nested ViewSection, so reading and writing pass from the outer class's fields into the nested
 * class's own array and methods.
 */
package com.instacart.client.order.changes.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import org.threeten.bp.Instant

/**
 * Holds one changed order item: its GraphQL type name, custom ID scalars, an optional update time
 * and the text, icon and tracking names shown for the change.
 */
data class ItemChange(
  val __typename: String,
  val id: String,
  val orderItemId: String,
  val updatedAt: Instant?,
  val viewSection: ViewSection
) {
  /**
   * Writes fields in RESPONSE_FIELDS order, and each index must match the declared field at that
   * position, so reordering the array means updating these calls and invoke together.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    val res = RESPONSE_FIELDS
    writer.writeString(res[0], this@ItemChange.__typename)
    // The array is typed as ResponseField, so custom scalar entries need a cast to
    // CustomTypeField; a wrong index here fails the cast at runtime.
    writer.writeCustom(res[1] as ResponseField.CustomTypeField, this@ItemChange.id)
    writer.writeCustom(res[2] as ResponseField.CustomTypeField, this@ItemChange.orderItemId)
    // updatedAt may be null, matching the nullable ISO8601DATETIME field declared at index 3.
    writer.writeCustom(res[3] as ResponseField.CustomTypeField, this@ItemChange.updatedAt)
    // The nested object is written through ViewSection's own marshaller, which uses
    // ViewSection.RESPONSE_FIELDS rather than the outer array.
    writer.writeObject(res[4], this@ItemChange.viewSection.marshaller())
  }

  /**
   * Display strings, an optional icon color and tracking event names for presenting one item
   * change.
   */
  data class ViewSection(
    val __typename: String,
    val approvalString: String?,
    val headerIconColor: ViewColor?,
    val headerIconNameString: String?,
    val headerString: String?,
    val otherOptionString: String?,
    val responseConfirmationIconNameString: String?,
    val responseConfirmationString: String?,
    val substituteString: String?,
    val approvalClickTrackingEventName: String?,
    val noChangesRedirectTrackingEventName: String?,
    val otherOptionsCancelTrackingEventName: String?,
    val otherOptionsClickTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val res = RESPONSE_FIELDS
      writer.writeString(res[0], this@ViewSection.__typename)
      writer.writeString(res[1], this@ViewSection.approvalString)
      // The enum is written as its raw string, and a null color writes null for index 2, which is
      // declared with forEnum.
      writer.writeString(res[2], this@ViewSection.headerIconColor?.rawValue)
      writer.writeString(res[3], this@ViewSection.headerIconNameString)
      writer.writeString(res[4], this@ViewSection.headerString)
      writer.writeString(res[5], this@ViewSection.otherOptionString)
      writer.writeString(res[6], this@ViewSection.responseConfirmationIconNameString)
      writer.writeString(res[7], this@ViewSection.responseConfirmationString)
      writer.writeString(res[8], this@ViewSection.substituteString)
      writer.writeString(res[9], this@ViewSection.approvalClickTrackingEventName)
      writer.writeString(res[10], this@ViewSection.noChangesRedirectTrackingEventName)
      writer.writeString(res[11], this@ViewSection.otherOptionsCancelTrackingEventName)
      writer.writeString(res[12], this@ViewSection.otherOptionsClickTrackingEventName)
    }

    companion object {
      /**
       * Only __typename is non-nullable; the other twelve entries pass true for the nullable
       * argument, so invoke reads them without null checks.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("approvalString", "approvalString", null, true, null),
        ResponseField.forEnum("headerIconColor", "headerIconColor", null, true, null),
        ResponseField.forString("headerIconNameString", "headerIconNameString", null, true, null),
        ResponseField.forString("headerString", "headerString", null, true, null),
        ResponseField.forString("otherOptionString", "otherOptionString", null, true, null),
        ResponseField.forString("responseConfirmationIconNameString", "responseConfirmationIconNameString", null, true, null),
        ResponseField.forString("responseConfirmationString", "responseConfirmationString", null, true, null),
        ResponseField.forString("substituteString", "substituteString", null, true, null),
        ResponseField.forString("approvalClickTrackingEventName", "approvalClickTrackingEventName", null, true, null),
        ResponseField.forString("noChangesRedirectTrackingEventName", "noChangesRedirectTrackingEventName", null, true, null),
        ResponseField.forString("otherOptionsCancelTrackingEventName", "otherOptionsCancelTrackingEventName", null, true, null),
        ResponseField.forString("otherOptionsClickTrackingEventName", "otherOptionsClickTrackingEventName", null, true, null)
      )

      /**
       * Reads the thirteen fields in the same index order that marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        val res = RESPONSE_FIELDS
        // __typename is declared non-nullable, so !! throws a NullPointerException when the
        // response lacks it.
        val __typename = reader.readString(res[0])!!
        val approvalString = reader.readString(res[1])
        // The raw enum string is passed to ViewColor.safeValueOf only when present; a missing
        // value stays null.
        val headerIconColor = reader.readString(res[2])?.let { ViewColor.safeValueOf(it) }
        val headerIconNameString = reader.readString(res[3])
        val headerString = reader.readString(res[4])
        val otherOptionString = reader.readString(res[5])
        val responseConfirmationIconNameString = reader.readString(res[6])
        val responseConfirmationString = reader.readString(res[7])
        val substituteString = reader.readString(res[8])
        val approvalClickTrackingEventName = reader.readString(res[9])
        val noChangesRedirectTrackingEventName = reader.readString(res[10])
        val otherOptionsCancelTrackingEventName = reader.readString(res[11])
        val otherOptionsClickTrackingEventName = reader.readString(res[12])
        return ViewSection(
          __typename,
          approvalString,
          headerIconColor,
          headerIconNameString,
          headerString,
          otherOptionString,
          responseConfirmationIconNameString,
          responseConfirmationString,
          substituteString,
          approvalClickTrackingEventName,
          noChangesRedirectTrackingEventName,
          otherOptionsCancelTrackingEventName,
          otherOptionsClickTrackingEventName
        )
      }
    }
  }

  companion object {
    /**
     * Declares id and orderItemId as non-nullable CustomType.ID fields, updatedAt as a nullable
     * CustomType.ISO8601DATETIME field, and viewSection as a required object.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("orderItemId", "orderItemId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.ISO8601DATETIME, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * Rebuilds an ItemChange from the reader, asserting non-null on the four fields declared
     * non-nullable.
     */
    operator fun invoke(reader: ResponseReader): ItemChange {
      val res = RESPONSE_FIELDS
      val __typename = reader.readString(res[0])!!
      // The type argument names the Kotlin type expected for the ID scalar; !! throws when id is
      // absent.
      val id = reader.readCustomType<String>(res[1] as ResponseField.CustomTypeField)!!
      val orderItemId = reader.readCustomType<String>(res[2] as ResponseField.CustomTypeField)!!
      // updatedAt is read as an Instant and left nullable, since field 3 allows null.
      val updatedAt = reader.readCustomType<Instant>(res[3] as ResponseField.CustomTypeField)
      // readObject gives the lambda a reader scoped to the nested object, and !! rejects a missing
      // viewSection because field 4 is required.
      val viewSection = reader.readObject<ViewSection>(res[4]) { reader ->
        ViewSection(reader)
      }!!
      return ItemChange(__typename, id, orderItemId, updatedAt, viewSection)
    }
  }
}
