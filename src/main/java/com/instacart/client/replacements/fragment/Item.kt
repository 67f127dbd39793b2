/*
 * Models one item response object together with its nested quantity-attribute, view-section and
 * image objects. The companion's invoke builds an Item from a ResponseReader, and marshaller()
 * hands the Item to ItemMarshaller, which passes each nested object on to its own marshaller
 * class. Reading and writing both address fields by position in the RESPONSE_FIELDS arrays. The
 * position of each entry in its array must stay the same for the reader and for the marshallers.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

/**
 * Nullable properties match the fields declared optional (true) in RESPONSE_FIELDS. Every other
 * property is read with !!, so a null there fails the parse.
 */
data class Item(
  val __typename: String,
  val alcoholic: Boolean,
  val name: String,
  val quantityAttributesEach: QuantityAttributesEach?,
  val quantityAttributesWeight: QuantityAttributesWeight?,
  val viewSection: ViewSection2
) {
  /**
   * Serialization goes through ItemMarshaller, which writes the fields in the order that invoke
   * reads them.
   */
  fun marshaller(): ResponseFieldMarshaller = ItemMarshaller(this)

  /**
   * The view section reached through quantityAttributesEach. It has the same shape as ViewSection1
   * but is a separate type, written by EachViewSectionMarshaller.
   */
  data class ViewSection(
    val __typename: String,
    val unitString: String
  ) {
    companion object {
      /**
       * Index 0 is __typename and index 1 is unitString. Both are required, and invoke applies !!
       * to each.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("unitString",
          "unitString", null, false, null))}
  }

  /**
   * Its viewSection is required even though the item-level quantityAttributesEach field that holds
   * this object is optional.
   */
  data class QuantityAttributesEach(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null))}
  }

  /**
   * The view section under quantityAttributesWeight, written by WeightViewSectionMarshaller. It
   * has the same fields as ViewSection.
   */
  data class ViewSection1(
    val __typename: String,
    val unitString: String
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("unitString",
          "unitString", null, false, null))}
  }

  data class QuantityAttributesWeight(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null))}
  }

  /**
   * Pairs a __typename with an ImageModel fragment held in Fragments. The reader builds it only
   * when ViewSection2's optional mainImage is present.
   */
  data class MainImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * A fragment field with an empty condition list. invoke passes it to readFragment, and the
         * result is handed to ImageModel.invoke.
         */
        val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))}
    }

    companion object {
      /**
       * invoke and MainImageMarshaller use only index 0 of this array.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))}
  }

  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))}
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))}
  }

  /**
   * The item's top-level view section. mainImage is nullable and primaryImage is not, matching the
   * optional flags at indices 5 (true) and 6 (false).
   */
  data class ViewSection2(
    val __typename: String,
    val displaySizeString: String,
    val customerPriceString: String,
    val fullItemDescriptionString: String,
    val priceDescriptionString: String,
    val mainImage: MainImage?,
    val primaryImage: PrimaryImage
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displaySizeString", "displaySizeString", null, false, null),
          ResponseField.forString("customerPriceString", "customerPriceString", null, false,
          null),
          ResponseField.forString("fullItemDescriptionString", "fullItemDescriptionString",
          null, false, null),
          ResponseField.forString("priceDescriptionString", "priceDescriptionString", null,
          false, null),
          ResponseField.forObject("mainImage", "mainImage", null, true, null),
          ResponseField.forObject("primaryImage", "primaryImage", null, false, null))}
  }

  companion object {
    /**
     * The order here fixes the indices: 0 __typename, 1 alcoholic, 2 name, 3 and 4 the optional
     * quantity attributes, 5 viewSection. For example, both readObject(RESPONSE_FIELDS[5]) here
     * and ItemMarshaller's writeObject at index 5 refer to viewSection. Reordering this array
     * means updating invoke and ItemMarshaller together.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("alcoholic", "alcoholic", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("quantityAttributesEach", "quantityAttributesEach", null,
        true, null),
        ResponseField.forObject("quantityAttributesWeight", "quantityAttributesWeight",
        null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null))

    /**
     * Reads the fields in index order inside reader.run. Required values are unwrapped with !!, so
     * a missing one throws a NullPointerException. Optional objects are kept as whatever
     * readObject returns, which may be null.
     */
    operator fun invoke(reader: ResponseReader): Item = reader.run {
      val typename = readString(RESPONSE_FIELDS[0])!!
      val alcoholic = readBoolean(RESPONSE_FIELDS[1])!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // The lambda gets a reader for the nested object. Its inner viewSection is unwrapped with
      // !!, so an object that is present but has no viewSection still throws.
      val quantityAttributesEach = readObject(RESPONSE_FIELDS[3]){ reader: ResponseReader ->
        QuantityAttributesEach(
          reader.readString(QuantityAttributesEach.RESPONSE_FIELDS[0])!!,
          reader.readObject(QuantityAttributesEach.RESPONSE_FIELDS[1]){ reader: ResponseReader ->
            ViewSection(
              reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
              reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
            )}!!
        )}
      // This mirrors the quantityAttributesEach block but builds a ViewSection1 instead of a
      // ViewSection.
      val quantityAttributesWeight = readObject(RESPONSE_FIELDS[4]){ reader: ResponseReader ->
        QuantityAttributesWeight(
          reader.readString(QuantityAttributesWeight.RESPONSE_FIELDS[0])!!,
          reader.readObject(QuantityAttributesWeight.RESPONSE_FIELDS[1]){ reader: ResponseReader ->
            ViewSection1(
              reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
              reader.readString(ViewSection1.RESPONSE_FIELDS[1])!!
            )}!!
        )}
      // Traced through: if mainImage comes back null, readObject yields null and
      // ViewSection2.mainImage stays null. If primaryImage is null, the inner !! throws. A null
      // viewSection throws at the outer !!.
      val viewSection = readObject(RESPONSE_FIELDS[5]){ reader: ResponseReader ->
        ViewSection2(
          reader.readString(ViewSection2.RESPONSE_FIELDS[0])!!,
          reader.readString(ViewSection2.RESPONSE_FIELDS[1])!!,
          reader.readString(ViewSection2.RESPONSE_FIELDS[2])!!,
          reader.readString(ViewSection2.RESPONSE_FIELDS[3])!!,
          reader.readString(ViewSection2.RESPONSE_FIELDS[4])!!,
          reader.readObject(ViewSection2.RESPONSE_FIELDS[5]){ reader: ResponseReader ->
            MainImage(
              reader.readString(MainImage.RESPONSE_FIELDS[0])!!,
              MainImage.Fragments(reader.readFragment(MainImage.Fragments.RESPONSE_FIELDS[0]){ reader: ResponseReader -> com.instacart.client.graphql.core.fragment.ImageModel.invoke(reader) }!!)
            )},
          reader.readObject(ViewSection2.RESPONSE_FIELDS[6]){ reader: ResponseReader ->
            PrimaryImage(
              reader.readString(PrimaryImage.RESPONSE_FIELDS[0])!!,
              PrimaryImage.Fragments(reader.readFragment(PrimaryImage.Fragments.RESPONSE_FIELDS[0]){ reader: ResponseReader -> com.instacart.client.graphql.core.fragment.ImageModel.invoke(reader) }!!)
            )}!!
        )}!!
      // The arguments are positional and must follow the order of Item's constructor parameters.
      Item(
        typename,
        alcoholic,
        name,
        quantityAttributesEach,
        quantityAttributesWeight,
        viewSection
      )}
  }
}
