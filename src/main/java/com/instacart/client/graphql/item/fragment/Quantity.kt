/*
 * Models an item's quantity rules (increment, initial, max, min and a quantity type) with a nested
 * ViewSection of stepper display strings, and converts them to and from Apollo responses. The
 * companion invoke reads every field in RESPONSE_FIELDS order, including the nested object, and
 * marshaller() writes them back in the same order, handing ViewSection to
 * QuantityViewSectionMarshaller. Both directions rely on the index positions in the two field
 * tables.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.ItemsQuantityType

data class Quantity(
  val __typename: String,
  val increment: Double,
  val initial: Double,
  val max: Double,
  val min: Double,
  val quantityType: ItemsQuantityType,
  val viewSection: ViewSection
) {
  /**
   * Returns a new marshaller that captures this instance; each write uses the same index as the
   * matching read in invoke.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], increment)
        writer.writeDouble(RESPONSE_FIELDS[2], initial)
        writer.writeDouble(RESPONSE_FIELDS[3], max)
        writer.writeDouble(RESPONSE_FIELDS[4], min)
        // The enum goes out as its raw string, the reverse of the safeValueOf conversion in
        // invoke.
        writer.writeString(RESPONSE_FIELDS[5], quantityType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[6], QuantityViewSectionMarshaller(viewSection))
      }
    }
  }

  /**
   * Stepper display strings; only minReachedString and variableWeightDisclaimerString may be null,
   * matching their nullable field declarations.
   */
  data class ViewSection(
    val __typename: String,
    val unitString: String,
    val maxedOutString: String,
    val minReachedString: String?,
    val variableWeightDisclaimerString: String?,
    val iconUnitTypeVisibilityVariant: String,
    val stepperUnitTypeVisibilityVariant: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("unitString", "unitString", null, false, null),
        ResponseField.forString("maxedOutString", "maxedOutString", null, false, null),
        ResponseField.forString("minReachedString", "minReachedString", null, true, null),
        ResponseField.forString("variableWeightDisclaimerString", "variableWeightDisclaimerString", null, true, null),
        ResponseField.forString("iconUnitTypeVisibilityVariant", "iconUnitTypeVisibilityVariant", null, false, null),
        ResponseField.forString("stepperUnitTypeVisibilityVariant", "stepperUnitTypeVisibilityVariant", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Outer field table; invoke and marshaller both address it by index, so its order must stay in
     * step with both.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("increment", "increment", null, false, null),
      ResponseField.forDouble("initial", "initial", null, false, null),
      ResponseField.forDouble("max", "max", null, false, null),
      ResponseField.forDouble("min", "min", null, false, null),
      ResponseField.forEnum("quantityType", "quantityType", null, false, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * Every required value is read with !!, so a missing field throws NullPointerException instead
     * of producing a partly filled Quantity.
     */
    operator fun invoke(reader: ResponseReader): Quantity {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val increment = reader.readDouble(RESPONSE_FIELDS[1])!!
      val initial = reader.readDouble(RESPONSE_FIELDS[2])!!
      val max = reader.readDouble(RESPONSE_FIELDS[3])!!
      val min = reader.readDouble(RESPONSE_FIELDS[4])!!
      // The enum arrives as a string and is turned into ItemsQuantityType through safeValueOf.
      val quantityType = ItemsQuantityType.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
      // ViewSection is built positionally, so the argument order must match
      // ViewSection.RESPONSE_FIELDS; indices 3 and 4 skip !! because those fields are nullable.
      val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
        ViewSection(reader.readString(ViewSection.RESPONSE_FIELDS[0])!!, reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
            reader.readString(ViewSection.RESPONSE_FIELDS[2])!!, reader.readString(ViewSection.RESPONSE_FIELDS[3]),
            reader.readString(ViewSection.RESPONSE_FIELDS[4]), reader.readString(ViewSection.RESPONSE_FIELDS[5])!!,
            reader.readString(ViewSection.RESPONSE_FIELDS[6])!!)
      }!!

      return Quantity(
        __typename = __typename,
        increment = increment,
        initial = initial,
        max = max,
        min = min,
        quantityType = quantityType,
        viewSection = viewSection
      )
    }
  }
}
