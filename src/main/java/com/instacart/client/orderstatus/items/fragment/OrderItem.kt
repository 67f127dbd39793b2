/*
 * Models one order item parsed from a GraphQL response through Apollo's ResponseReader, and
 * describes its fields so the same shape can be read and written. Each class carries a
 * RESPONSE_FIELDS array whose positions the readers and OrderItemMarshaller index by number, so
 * reading and writing depend on that order staying fixed. Parsing starts at the companion invoke,
 * which reads the top-level fields and delegates nested objects to ViewSection, BasketProduct and
 * the small reader objects, while marshaller() goes the other way. Every class compares, hashes
 * and prints by value over all of its fields.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * Non-null properties match fields declared non-optional in RESPONSE_FIELDS. legacyId and
 * basketProduct are the two that may be null, matching the true optional flag at their entries.
 */
class OrderItem(
  val __typename: String,
  val alcoholic: Boolean,
  val legacyId: String?,
  val name: String,
  val basketProduct: BasketProduct?,
  val viewSection: ViewSection
) {
  /**
   * Returns a new OrderItemMarshaller that keeps a reference to this instance and reads its
   * properties only when marshal is called.
   */
  fun marshaller(): ResponseFieldMarshaller = OrderItemMarshaller(this)

  /**
   * Display strings for the item. adjustedStatusString and fullPriceString are the only nullable
   * ones, matching the optional entries at indexes 1 and 5 of RESPONSE_FIELDS.
   */
  class ViewSection(
    val __typename: String,
    val adjustedStatusString: String?,
    val customerPriceString: String,
    val displaySizeString: String,
    val fullItemDescriptionString: String,
    val fullPriceString: String?,
    val lineThroughPriceString: String,
    val primaryImage: PrimaryImage,
    val priceDescriptionString: String
  ) {
    // Compares field by field in declaration order and returns false at the first difference.
    // Nullable strings use ==, so two nulls count as equal, and primaryImage is compared through
    // PrimaryImage.equals.
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is ViewSection) return false
      if (__typename != o.__typename) return false
      if (adjustedStatusString != o.adjustedStatusString) return false
      if (customerPriceString != o.customerPriceString) return false
      if (displaySizeString != o.displaySizeString) return false
      if (fullItemDescriptionString != o.fullItemDescriptionString) return false
      if (fullPriceString != o.fullPriceString) return false
      if (lineThroughPriceString != o.lineThroughPriceString) return false
      if (primaryImage != o.primaryImage) return false
      if (priceDescriptionString != o.priceDescriptionString) return false
      return true
    }
    // Folds each field into a running total with the multiplier 31, using 0 for a null string. For
    // example, a null adjustedStatusString after a __typename hash of 5 gives 31 * 5 + 0 = 155.
    // Int arithmetic wraps on overflow, and the result agrees with equals because both use the
    // same fields.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (adjustedStatusString?.hashCode() ?: 0)
      result = 31 * result + customerPriceString.hashCode()
      result = 31 * result + displaySizeString.hashCode()
      result = 31 * result + fullItemDescriptionString.hashCode()
      result = 31 * result + (fullPriceString?.hashCode() ?: 0)
      result = 31 * result + lineThroughPriceString.hashCode()
      result = 31 * result + primaryImage.hashCode()
      result = 31 * result + priceDescriptionString.hashCode()
      return result
    }
    // Lists every field in declaration order; a null prints as the text null, and primaryImage
    // prints through its own toString.
    override fun toString(): String {
      return "ViewSection(" +
              "__typename=$__typename, " +
              "adjustedStatusString=$adjustedStatusString, " +
              "customerPriceString=$customerPriceString, " +
              "displaySizeString=$displaySizeString, " +
              "fullItemDescriptionString=$fullItemDescriptionString, " +
              "fullPriceString=$fullPriceString, " +
              "lineThroughPriceString=$lineThroughPriceString, " +
              "primaryImage=$primaryImage, " +
              "priceDescriptionString=$priceDescriptionString" +
              ")"
    }
    companion object {
      /**
       * These positions are the contract with invoke below and with OrderItemMarshaller, which
       * both index by number, so inserting or reordering an entry shifts every later index. The
       * fourth argument marks a field optional, which is why only entries 1 and 5 are read without
       * !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("adjustedStatusString", "adjustedStatusString", null, true, null),
        ResponseField.forString("customerPriceString", "customerPriceString", null, false, null),
        ResponseField.forString("displaySizeString", "displaySizeString", null, false, null),
        ResponseField.forString("fullItemDescriptionString", "fullItemDescriptionString", null,
            false, null),
        ResponseField.forString("fullPriceString", "fullPriceString", null, true, null),
        ResponseField.forString("lineThroughPriceString", "lineThroughPriceString", null, false,
            null),
        ResponseField.forObject("primaryImage", "primaryImage", null, false, null),
        ResponseField.forString("priceDescriptionString", "priceDescriptionString", null, false,
            null)
      )
      /**
       * Reads the fields in array order. Each required string goes through !!, so a null throws
       * NullPointerException. primaryImage is parsed by ViewSectionPrimaryImageReader inside a
       * nested reader and must also be non-null.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        return ViewSection(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          adjustedStatusString = reader.readString(RESPONSE_FIELDS[1]),
          customerPriceString = reader.readString(RESPONSE_FIELDS[2])!!,
          displaySizeString = reader.readString(RESPONSE_FIELDS[3])!!,
          fullItemDescriptionString = reader.readString(RESPONSE_FIELDS[4])!!,
          fullPriceString = reader.readString(RESPONSE_FIELDS[5]),
          lineThroughPriceString = reader.readString(RESPONSE_FIELDS[6])!!,
          primaryImage = reader.readObject(RESPONSE_FIELDS[7]) { reader ->
              ViewSectionPrimaryImageReader.invoke(reader)
          }!!,
          priceDescriptionString = reader.readString(RESPONSE_FIELDS[8])!!
        )
      }
    }
  }
  /**
   * Holds the image's __typename plus its ImageModel fragment, grouped in Fragments so the
   * fragment data stays apart from the object's own fields.
   */
  class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is PrimaryImage) return false
      if (__typename != o.__typename) return false
      if (fragments != o.fragments) return false
      return true
    }
    /**
     * Same fold as the other classes: 31 * __typename hash + fragments hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "PrimaryImage(" +
              "__typename=$__typename, " +
              "fragments=$fragments" +
              ")"
    }
    /**
     * Wraps the ImageModel read by ViewSectionPrimaryImageReader; the ImageModel's own equality
     * and hashing decide those of this wrapper.
     */
    class Fragments(
      val imageModel: ImageModel
    ) {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Fragments) return false
        if (imageModel != o.imageModel) return false
        return true
      }
      /**
       * The hash is just the ImageModel's hash, so two wrappers around equal models hash alike.
       */
      override fun hashCode(): Int {
        var result = imageModel.hashCode()
        return result
      }
      override fun toString(): String {
        return "Fragments(" +
                "imageModel=$imageModel" +
                ")"
      }
      companion object {
        /**
         * A single fragment entry with no type conditions, read at index 0 by
         * ViewSectionPrimaryImageReader.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
          ))
        )
      }
    }
    companion object {
      /**
       * Index 0 supplies __typename to ViewSectionPrimaryImageReader and to the marshaller; the
       * image fragment is located through Fragments.RESPONSE_FIELDS instead.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }
  /**
   * The response's concrete type decides which of the three as-properties is filled, and the
   * others stay null. With __typename BasketProductsBasketProductRxItem, for example, only
   * asBasketProductsBasketProductRxItem matches its type condition. All three stay null when the
   * type matches none of the conditions.
   */
  class BasketProduct(
    val __typename: String,
    val asBasketProductsBasketProductSpecialRequest:
        AsBasketProductsBasketProductSpecialRequest?,
    val asBasketProductsBasketProductPricedItemSnapshot:
        AsBasketProductsBasketProductPricedItemSnapshot?,
    val asBasketProductsBasketProductRxItem: AsBasketProductsBasketProductRxItem?
  ) {
    /**
     * A null variant compares equal to null, so two BasketProducts of the same type with equal
     * filled variants are equal.
     */
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is BasketProduct) return false
      if (__typename != o.__typename) return false
      if (asBasketProductsBasketProductSpecialRequest !=
          o.asBasketProductsBasketProductSpecialRequest) return false
      if (asBasketProductsBasketProductPricedItemSnapshot !=
          o.asBasketProductsBasketProductPricedItemSnapshot) return false
      if (asBasketProductsBasketProductRxItem != o.asBasketProductsBasketProductRxItem) return false
      return true
    }
    /**
     * Each absent variant contributes 0. With only the RxItem variant set, the result is ((31 * t
     * + 0) * 31 + 0) * 31 + r, where t is the __typename hash and r the variant's hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asBasketProductsBasketProductSpecialRequest?.hashCode() ?: 0)
      result = 31 * result +
          (asBasketProductsBasketProductPricedItemSnapshot?.hashCode() ?: 0)
      result = 31 * result + (asBasketProductsBasketProductRxItem?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "BasketProduct(" +
              "__typename=$__typename, " +
              "asBasketProductsBasketProductSpecialRequest=" +
              "$asBasketProductsBasketProductSpecialRequest, " +
              "asBasketProductsBasketProductPricedItemSnapshot=" +
              "$asBasketProductsBasketProductPricedItemSnapshot, " +
              "asBasketProductsBasketProductRxItem=$asBasketProductsBasketProductRxItem" +
              ")"
    }
    companion object {
      /**
       * Entry 0 is the plain __typename. Entries 1 to 3 are fragment fields, each guarded by one
       * typeCondition, and their order must match the readFragment calls in invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductSpecialRequest"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductPricedItemSnapshot"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductRxItem"))
        ))
      )
      // Each fragment is only present when the __typename matches its type condition.
      operator fun invoke(reader: ResponseReader): BasketProduct {
        // A fragment that does not match yields null rather than throwing, which is why none of
        // the three results is followed by !!.
        return BasketProduct(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asBasketProductsBasketProductSpecialRequest = reader.readFragment(RESPONSE_FIELDS[1]) {
              reader ->
              BasketProductSpecialRequestReader.invoke(reader)
          },
          asBasketProductsBasketProductPricedItemSnapshot = reader.readFragment(RESPONSE_FIELDS[2]) {
              reader ->
              BasketProductPricedItemSnapshotReader.invoke(reader)
          },
          asBasketProductsBasketProductRxItem = reader.readFragment(RESPONSE_FIELDS[3]) { reader ->
              BasketProductRxItemReader.invoke(reader)
          }
        )
      }
    }
  }
  /**
   * Variant carrying only __typename and a required id read through the ID custom scalar.
   */
  class AsBasketProductsBasketProductRxItem(
    val __typename: String,
    val id: String
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is AsBasketProductsBasketProductRxItem) return false
      if (__typename != o.__typename) return false
      if (id != o.id) return false
      return true
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }
    override fun toString(): String {
      return "AsBasketProductsBasketProductRxItem(" +
              "__typename=$__typename, " +
              "id=$id" +
              ")"
    }
    companion object {
      /**
       * Index 1 is a custom-type field, so the readers and the marshaller cast it to
       * ResponseField.CustomTypeField before use; that cast holds only while the entry stays a
       * forCustomType.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }
  /**
   * Variant whose payload is a nested, required Item object rather than a scalar id.
   */
  class AsBasketProductsBasketProductPricedItemSnapshot(
    val __typename: String,
    val item: Item
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is AsBasketProductsBasketProductPricedItemSnapshot) return false
      if (__typename != o.__typename) return false
      if (item != o.item) return false
      return true
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + item.hashCode()
      return result
    }
    override fun toString(): String {
      return "AsBasketProductsBasketProductPricedItemSnapshot(" +
              "__typename=$__typename, " +
              "item=$item" +
              ")"
    }
    companion object {
      /**
       * Index 1 is an object field, so it is read with readObject and written with writeObject
       * through a nested marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("item", "item", null, false, null)
      )
    }
  }
  /**
   * Product reference inside a priced item snapshot; productId is the ID custom scalar read as a
   * String.
   */
  class Item(
    val __typename: String,
    val productId: String
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Item) return false
      if (__typename != o.__typename) return false
      if (productId != o.productId) return false
      return true
    }
    /**
     * Computes 31 * __typename hash + productId hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + productId.hashCode()
      return result
    }
    override fun toString(): String {
      return "Item(" +
              "__typename=$__typename, " +
              "productId=$productId" +
              ")"
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null)
      )
    }
  }
  /**
   * Same shape as the RxItem variant, a __typename and a required ID, but a distinct class, so
   * equals tells the two variants apart.
   */
  class AsBasketProductsBasketProductSpecialRequest(
    val __typename: String,
    val id: String
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is AsBasketProductsBasketProductSpecialRequest) return false
      if (__typename != o.__typename) return false
      if (id != o.id) return false
      return true
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }
    override fun toString(): String {
      return "AsBasketProductsBasketProductSpecialRequest(" +
              "__typename=$__typename, " +
              "id=$id" +
              ")"
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }
  /**
   * Checks the scalar fields first, then the nested basketProduct and viewSection, which recurse
   * through their own equals.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is OrderItem) return false
    if (__typename != o.__typename) return false
    if (alcoholic != o.alcoholic) return false
    if (legacyId != o.legacyId) return false
    if (name != o.name) return false
    if (basketProduct != o.basketProduct) return false
    if (viewSection != o.viewSection) return false
    return true
  }
  /**
   * alcoholic contributes 1 or 0. If every other hash were 0, an alcoholic item would hash to 31^4
   * = 923521 from that term alone.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (if (alcoholic) 1 else 0)
    result = 31 * result + (legacyId?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + (basketProduct?.hashCode() ?: 0)
    result = 31 * result + viewSection.hashCode()
    return result
  }
  override fun toString(): String {
    return "OrderItem(" +
            "__typename=$__typename, " +
            "alcoholic=$alcoholic, " +
            "legacyId=$legacyId, " +
            "name=$name, " +
            "basketProduct=$basketProduct, " +
            "viewSection=$viewSection" +
            ")"
  }
  companion object {
    /**
     * Top-level field table. invoke and OrderItemMarshaller cast entry 2 to a custom-type field
     * and treat entries 4 and 5 as objects, so those kinds must stay as declared.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("alcoholic", "alcoholic", null, false, null),
      ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("basketProduct", "basketProduct", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )
    /**
     * Entry point for parsing. legacyId may be null because it is cast to String?, and
     * basketProduct's result is kept as read, so an absent object stays null. alcoholic and
     * viewSection are forced with !! and throw NullPointerException when missing.
     */
    operator fun invoke(reader: ResponseReader): OrderItem {
      return OrderItem(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        alcoholic = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        legacyId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
            as String?,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        basketProduct = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
            BasketProduct.invoke(reader)
        },
        viewSection = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
            ViewSection.invoke(reader)
        }!!
      )
    }
  }
}
