/*
 * Maps one GraphQL item-change fragment to and from Apollo response data. The companion `invoke`
 * reads an `ItemChange`, including its nested `ViewSection`, from a `ResponseReader`, and
 * `marshaller` writes the same fields back through a writer. Each direction addresses fields by
 * index into a `RESPONSE_FIELDS` array. The entries of each array, the reads and the writes must
 * therefore stay in the same order, or values land in the wrong fields.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import org.threeten.bp.Instant

data class ItemChange(
  val __typename: String,
  val id: String,
  val orderItemId: String,
  val updatedAt: Instant?,
  val viewSection: ViewSection
) {
  /**
   * Builds a lazy marshaller that writes this object's fields in `RESPONSE_FIELDS` order when
   * invoked, and hands the nested section to that section's own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ItemChange.__typename)
      // Indices 1 to 3 are built with `forCustomType`, so the downcast to `CustomTypeField` holds.
      // Keeping an entry at those positions that is not a custom type would make these casts throw
      // at write time.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ItemChange.id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ItemChange.orderItemId)
      // A null `updatedAt` is allowed here because its field at index 3 is declared optional.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ItemChange.updatedAt)
      writer.writeObject(RESPONSE_FIELDS[4], this@ItemChange.viewSection.marshaller())
    }
  }

  /**
   * Carries the display strings, icon color and tracking event names for an item change. Only
   * `__typename` is required; every other property may be null.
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
    val otherOptionsClickTrackingEventName: String?,
  ) {
    /**
     * Writes all thirteen section fields in the order of this class's own `RESPONSE_FIELDS`, which
     * are separate from the outer array.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.approvalString)
        // The enum is written as its `rawValue` string, and a null color writes null. This mirrors
        // the read side, which takes a string and converts it back to `ViewColor`.
        writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.headerIconColor?.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], this@ViewSection.headerIconNameString)
        writer.writeString(RESPONSE_FIELDS[4], this@ViewSection.headerString)
        writer.writeString(RESPONSE_FIELDS[5], this@ViewSection.otherOptionString)
        writer.writeString(RESPONSE_FIELDS[6], this@ViewSection.responseConfirmationIconNameString)
        writer.writeString(RESPONSE_FIELDS[7], this@ViewSection.responseConfirmationString)
        writer.writeString(RESPONSE_FIELDS[8], this@ViewSection.substituteString)
        writer.writeString(RESPONSE_FIELDS[9], this@ViewSection.approvalClickTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[10], this@ViewSection.noChangesRedirectTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[11], this@ViewSection.otherOptionsCancelTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[12], this@ViewSection.otherOptionsClickTrackingEventName)
      }
    }

    companion object {
      @JvmField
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
        ResponseField.forString("otherOptionsClickTrackingEventName", "otherOptionsClickTrackingEventName", null, true, null),
      )
    }
  }

  companion object {
    /**
     * The fourth argument of each factory is the optional flag. `__typename`, `id`, `orderItemId`
     * and `viewSection` pass false and are asserted non-null in `invoke`, while `updatedAt` passes
     * true and is read without an assertion.
     */
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("orderItemId", "orderItemId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.ISO8601DATETIME, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null),
    )

    /**
     * Reads each field by its descriptor, and the required ones are forced with `!!`, so a
     * response missing any of them throws `NullPointerException`. The nested section is built
     * inside the `readObject` lambda from a child reader, using `ViewSection`'s own descriptor
     * array for indices 0 to 12. For example, index 2 is read as a string and turned into a
     * `ViewColor` only when it is non-null.
     */
    operator fun invoke(responseReader: ResponseReader) = ItemChange(
      responseReader.readString(RESPONSE_FIELDS[0])!!,
      responseReader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      responseReader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
      responseReader.readCustomType<Instant>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
      responseReader.readObject(RESPONSE_FIELDS[4]) { reader ->
        ViewSection(
          reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
          reader.readString(ViewSection.RESPONSE_FIELDS[1]),
          reader.readString(ViewSection.RESPONSE_FIELDS[2])?.let { ViewColor.safeValueOf(it) },
          reader.readString(ViewSection.RESPONSE_FIELDS[3]),
          reader.readString(ViewSection.RESPONSE_FIELDS[4]),
          reader.readString(ViewSection.RESPONSE_FIELDS[5]),
          reader.readString(ViewSection.RESPONSE_FIELDS[6]),
          reader.readString(ViewSection.RESPONSE_FIELDS[7]),
          reader.readString(ViewSection.RESPONSE_FIELDS[8]),
          reader.readString(ViewSection.RESPONSE_FIELDS[9]),
          reader.readString(ViewSection.RESPONSE_FIELDS[10]),
          reader.readString(ViewSection.RESPONSE_FIELDS[11]),
          reader.readString(ViewSection.RESPONSE_FIELDS[12]),
        )
      }!!,
    )
  }
}
