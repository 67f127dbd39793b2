/*
 * Defines a GraphQL query that asks the server for replacement choices for a list of order item
 * product ids, scoped by a retailer inventory session token and a source surface. The three
 * constructor values feed both the variables object sent with the request and the variable
 * references in the root field's arguments. responseFieldMapper reads the response into a tree of
 * nested classes: Data, then ReplacementChoicesForOrderItem, then cards, a view section, and
 * replacement or suggested items that each wrap a ReplacementItem fragment. Data.marshaller writes
 * that tree back out in the same field order. Both directions look up fields by position in each
 * class's RESPONSE_FIELDS array, so those arrays, the reader and the writer must change together.
 */
package com.instacart.client.replacementschoice

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ReplacementsInLineSelectCardType
import com.instacart.client.graphql.core.type.ReplacementsOrderItemProductId
import com.instacart.client.graphql.core.type.ReplacementsReplacementPolicy
import com.instacart.client.graphql.core.type.ReplacementsSourceSurface
import com.instacart.client.replacementschoice.fragment.ReplacementItem
import okio.ByteString

/**
 * As a data class, two queries are equal when ids, token and sourceSurface are equal; the
 * variables field is declared in the body, so it takes no part in equals, hashCode or copy.
 */
data class ReplacementChoicesForOrderItemQuery(
  val ids: List<ReplacementsOrderItemProductId>,
  val retailerInventorySessionToken: String,
  val sourceSurface: ReplacementsSourceSurface
) : Query<ReplacementChoicesForOrderItemQuery.Data, ReplacementChoicesForOrderItemQuery.Data, Operation.Variables>, ICApolloOperation<ReplacementChoicesForOrderItemQuery.Data, ReplacementChoicesForOrderItemQuery.Data, Operation.Variables> {

  @JvmField
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS, e.g. "ids" is what the orderItemProductIds argument resolves to;
    // values are the raw objects, so sourceSurface appears here as the enum itself.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "ids" to this@ReplacementChoicesForOrderItemQuery.ids,
      "retailerInventorySessionToken" to this@ReplacementChoicesForOrderItemQuery.retailerInventorySessionToken,
      "sourceSurface" to this@ReplacementChoicesForOrderItemQuery.sourceSurface,
    )

    // Writes the same three variables for the request body, but in wire form: each id through its
    // own marshaller and the enum as its rawValue string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeList("ids") { listItemWriter ->
          for (value in this@ReplacementChoicesForOrderItemQuery.ids) {
            // The JSON shape of each id object is defined by
            // ReplacementsOrderItemProductId.marshaller, not here; an empty ids list yields an
            // empty array.
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString("retailerInventorySessionToken",
            this@ReplacementChoicesForOrderItemQuery.retailerInventorySessionToken)
        // The server matches the rawValue string against the ReplacementsSourceSurface type
        // declared for $sourceSurface in the document.
        writer.writeString("sourceSurface", this@ReplacementChoicesForOrderItemQuery.sourceSurface.rawValue)
      }
    }
  }

  /**
   * Fixed identifier that OperationRequestBodyComposer can send for persisted queries; it stands
   * for this document, so it is paired with QUERY_DOCUMENT rather than computed from it at
   * runtime.
   */
  override fun operationId(): String {
    return "531e670f78f504f8e83936c15b161835f949c889ad7114cc2455b34c19523314"
  }

  /**
   * Returns the document minified once when the companion object is initialized, not on each call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Both type parameters are Data, so no conversion is needed; the value passes through unchanged
   * and null stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Hands out the single variables object created with this instance.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  // The nested types carry no readers of their own, so the whole response tree is read here.
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each field is fetched by its index in the owning class's RESPONSE_FIELDS. Fields declared
    // non-null there are forced with !!, so a null __typename, viewSection, replacementPolicy,
    // card id or item fragment throws NullPointerException. Optional objects such as
    // replacementItems simply stay null. The pattern .map { it!! } turns a list of nullable
    // elements into a non-null list and throws on any null element. Enums pass through
    // safeValueOf, and ID scalars are read with readCustomType<String>, which goes through the
    // scalar adapters.
    return ResponseFieldMapper.invoke { reader ->
      Data(replacementChoicesForOrderItems = reader.readList(Data.RESPONSE_FIELDS[0]) { choiceListReader ->
        choiceListReader.readObject { choiceReader ->
          ReplacementChoicesForOrderItem(
              __typename = choiceReader.readString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[0])!!,
              orderItemId = choiceReader.readCustomType<String>(
                  ReplacementChoicesForOrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
              inLineSelectCards = choiceReader.readList(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[2]) { cardListReader ->
                cardListReader.readObject { cardReader ->
                  InLineSelectCard(
                      __typename = cardReader.readString(InLineSelectCard.RESPONSE_FIELDS[0])!!,
                      id = cardReader.readCustomType<String>(
                          InLineSelectCard.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                      productId = cardReader.readCustomType<String>(
                          InLineSelectCard.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                      qty = cardReader.readDouble(InLineSelectCard.RESPONSE_FIELDS[3]),
                      cardType = ReplacementsInLineSelectCardType.safeValueOf(
                          cardReader.readString(InLineSelectCard.RESPONSE_FIELDS[4])!!)
                  )
                }
              }?.map { it!! },
              productId = choiceReader.readCustomType<String>(
                  ReplacementChoicesForOrderItem.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
              replacementPolicy = ReplacementsReplacementPolicy.safeValueOf(
                  choiceReader.readString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[4])!!),
              viewSection = choiceReader.readObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[5]) { sectionReader ->
                ViewSection(
                    __typename = sectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                    headerTitleString = sectionReader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                )
              }!!,
              replacementItems = choiceReader.readObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[6]) { itemsReader ->
                ReplacementItems(
                    __typename = itemsReader.readString(ReplacementItems.RESPONSE_FIELDS[0])!!,
                    qty = itemsReader.readDouble(ReplacementItems.RESPONSE_FIELDS[1]),
                    items = itemsReader.readList(ReplacementItems.RESPONSE_FIELDS[2]) { itemListReader ->
                      itemListReader.readObject { itemReader ->
                        Item(
                            __typename = itemReader.readString(Item.RESPONSE_FIELDS[0])!!,
                            fragments = Item.Fragments(
                                replacementItem = itemReader.readFragment(Item.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                  ReplacementItem(fragmentReader)
                                }!!
                            )
                        )
                      }
                    }!!.map { it!! }
                )
              },
              suggestedReplacementItems = choiceReader.readObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[7]) { itemsReader ->
                SuggestedReplacementItems(
                    __typename = itemsReader.readString(SuggestedReplacementItems.RESPONSE_FIELDS[0])!!,
                    qty = itemsReader.readDouble(SuggestedReplacementItems.RESPONSE_FIELDS[1]),
                    items = itemsReader.readList(SuggestedReplacementItems.RESPONSE_FIELDS[2]) { itemListReader ->
                      itemListReader.readObject { itemReader ->
                        Item1(
                            __typename = itemReader.readString(Item1.RESPONSE_FIELDS[0])!!,
                            fragments = Item1.Fragments(
                                replacementItem = itemReader.readFragment(Item1.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                  ReplacementItem(fragmentReader)
                                }!!
                            )
                        )
                      }
                    }!!.map { it!! }
                )
              }
          )
        }
      }!!.map { it!! })
    }
  }

  /**
   * Delegates body building to OperationRequestBodyComposer with this operation. The two flags
   * choose whether the document text and the persisted-query data are included, and
   * scalarTypeAdapters serialize custom scalars in the variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * The returned name matches the name after `query` in QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Holds the suggested alternatives for one order item. items is requested with first: 5, so it
   * holds at most five entries; qty may be null but items may not. It is a plain class with
   * hand-written equals and hashCode, so it has no copy or component functions.
   */
  class SuggestedReplacementItems(
    val __typename: String,
    val qty: Double?,
    val items: List<Item1>
  ) {
    /**
     * Checks identity first, then type, then each field in turn; items compares element by element
     * through Item1.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuggestedReplacementItems) return false
      if (this.__typename != other.__typename) return false
      if (this.qty != other.qty) return false
      if (this.items != other.items) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier fold; a null qty adds 0 through Kotlin's nullable hashCode, so
     * with qty null the result is 31 * 31 * typenameHash + itemsHash, with Int overflow wrapping
     * silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + qty.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }

    override fun toString(): String {
      return "SuggestedReplacementItems(__typename=$__typename, qty=$qty, items=$items)"
    }

    /**
     * Entries 0 to 2 are read and written by index; the "first" to "5" argument map mirrors
     * items(first: 5) in the document, and the true flag on qty marks it as nullable.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("qty", "qty", null, true, null),
          ResponseField.forList("items", "items", mapOf<String, Any>("first" to "5"), false, null)
      )
    }
  }

  /**
   * One entry of ReplacementItems.items; all product data lives in the wrapped ReplacementItem
   * fragment, with only __typename held directly.
   */
  class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Equal only to another Item with the same __typename and an equal fragment; an Item1 with
     * identical content still compares unequal because of the is check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    /**
     * Combines the typename hash and the fragment-wrapper hash with the same 31-multiplier scheme
     * used by the other nested classes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Item(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Wrapper for the parsed fragment. The reader builds it with ReplacementItem(fragmentReader)
     * and the writer calls replacementItem.marshaller(), so the fragment's fields are defined
     * entirely in that class.
     */
    class Fragments(
      val replacementItem: ReplacementItem
    ) {
      /**
       * Two wrappers are equal exactly when their fragments are equal, since the fragment is the
       * only field.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.replacementItem != other.replacementItem) return false
        return true
      }

      /**
       * The hash is the fragment's hash unchanged, which keeps it consistent with equals.
       */
      override fun hashCode(): Int {
        return replacementItem.hashCode()
      }

      override fun toString(): String {
        return "Fragments(replacementItem=$replacementItem)"
      }

      /**
       * Its single forFragment entry is the one readFragment receives at index 0 when the mapper
       * parses an item.
       */
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    /**
     * Holds two __typename entries; the mapper and marshaller in this class read and write only
     * index 0.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * One inline select card. id, __typename and cardType are required, while productId and qty may
   * be null. The document selects inLineSelectCards twice, and GraphQL merges the two selections,
   * so every card carries id, productId, qty and cardType.
   */
  class InLineSelectCard(
    val __typename: String,
    val id: String,
    val productId: String?,
    val qty: Double?,
    val cardType: ReplacementsInLineSelectCardType
  ) {
    /**
     * Compares all five fields; cardType is an enum, so the comparison is by constant.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InLineSelectCard) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      if (this.productId != other.productId) return false
      if (this.qty != other.qty) return false
      if (this.cardType != other.cardType) return false
      return true
    }

    /**
     * A null productId or qty contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + productId.hashCode()
      result = 31 * result + qty.hashCode()
      result = 31 * result + cardType.hashCode()
      return result
    }

    override fun toString(): String {
      return "InLineSelectCard(__typename=$__typename, id=$id, productId=$productId, qty=$qty, cardType=$cardType)"
    }

    /**
     * Entries 1 and 2 use CustomType.ID, which is why the mapper casts them to CustomTypeField and
     * the marshaller uses writeCustom; the order 0 to 4 is what both sides index by.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("productId", "productId", null, true, CustomType.ID, null),
          ResponseField.forDouble("qty", "qty", null, true, null),
          ResponseField.forEnum("cardType", "cardType", null, false, null)
      )
    }
  }

  /**
   * Non-null header text for one choice; the mapper forces both fields with !!, so a missing value
   * fails the whole response.
   */
  class ViewSection(
    val __typename: String,
    val headerTitleString: String
  ) {
    /**
     * Compares the two strings field by field after the identity and type checks.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (this.__typename != other.__typename) return false
      if (this.headerTitleString != other.headerTitleString) return false
      return true
    }

    /**
     * Plain 31-multiplier combination of the two non-null string hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + headerTitleString.hashCode()
      return result
    }

    override fun toString(): String {
      return "ViewSection(__typename=$__typename, headerTitleString=$headerTitleString)"
    }

    /**
     * Both entries are marked non-nullable (false), which is why the mapper forces them with !!.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerTitleString", "headerTitleString", null, false, null)
      )
    }
  }

  /**
   * One result per requested order item. Only __typename, replacementPolicy and viewSection are
   * guaranteed. inLineSelectCards may be null as a whole, but it never contains null elements once
   * parsed.
   */
  class ReplacementChoicesForOrderItem(
    val __typename: String,
    val orderItemId: String?,
    val inLineSelectCards: List<InLineSelectCard>?,
    val productId: String?,
    val replacementPolicy: ReplacementsReplacementPolicy,
    val viewSection: ViewSection,
    val replacementItems: ReplacementItems?,
    val suggestedReplacementItems: SuggestedReplacementItems?
  ) {
    /**
     * Walks all eight fields in declaration order and stops at the first mismatch; nested objects
     * and lists compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementChoicesForOrderItem) return false
      if (this.__typename != other.__typename) return false
      if (this.orderItemId != other.orderItemId) return false
      if (this.inLineSelectCards != other.inLineSelectCards) return false
      if (this.productId != other.productId) return false
      if (this.replacementPolicy != other.replacementPolicy) return false
      if (this.viewSection != other.viewSection) return false
      if (this.replacementItems != other.replacementItems) return false
      if (this.suggestedReplacementItems != other.suggestedReplacementItems) return false
      return true
    }

    /**
     * Each nullable field contributes 0 when absent, so two choices differing only in which
     * optional objects are null still hash differently if the positions differ.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + orderItemId.hashCode()
      result = 31 * result + inLineSelectCards.hashCode()
      result = 31 * result + productId.hashCode()
      result = 31 * result + replacementPolicy.hashCode()
      result = 31 * result + viewSection.hashCode()
      result = 31 * result + replacementItems.hashCode()
      result = 31 * result + suggestedReplacementItems.hashCode()
      return result
    }

    override fun toString(): String {
      return "ReplacementChoicesForOrderItem(__typename=$__typename, orderItemId=$orderItemId, " +
          "inLineSelectCards=$inLineSelectCards, productId=$productId, replacementPolicy=$replacementPolicy, " +
          "viewSection=$viewSection, replacementItems=$replacementItems, " +
          "suggestedReplacementItems=$suggestedReplacementItems)"
    }

    /**
     * The eight entries are indexed 0 to 7 by both responseFieldMapper and Data.marshaller, so
     * inserting or reordering one shifts every later index in both places.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("orderItemId", "orderItemId", null, true, CustomType.ID, null),
          ResponseField.forList("inLineSelectCards", "inLineSelectCards", null, true, null),
          ResponseField.forCustomType("productId", "productId", null, true, CustomType.ID, null),
          ResponseField.forEnum("replacementPolicy", "replacementPolicy", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null),
          ResponseField.forObject("replacementItems", "replacementItems", null, true, null),
          ResponseField.forObject("suggestedReplacementItems", "suggestedReplacementItems", null, true, null)
      )
    }
  }

  /**
   * Holds the chosen replacement for one order item; the document requests items(first: 1), so the
   * list holds at most one entry. The list itself is non-null, but it may be empty.
   */
  class ReplacementItems(
    val __typename: String,
    val qty: Double?,
    val items: List<Item>
  ) {
    /**
     * Same field-by-field comparison as SuggestedReplacementItems, but over Item elements.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementItems) return false
      if (this.__typename != other.__typename) return false
      if (this.qty != other.qty) return false
      if (this.items != other.items) return false
      return true
    }

    /**
     * Uses the same hash formula as SuggestedReplacementItems; a null qty counts as 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + qty.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }

    override fun toString(): String {
      return "ReplacementItems(__typename=$__typename, qty=$qty, items=$items)"
    }

    /**
     * The "first" to "1" argument map mirrors items(first: 1) in the document.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("qty", "qty", null, true, null),
          ResponseField.forList("items", "items", mapOf<String, Any>("first" to "1"), false, null)
      )
    }
  }

  /**
   * Root of the response; being a data class, its equals and hashCode come from the single list,
   * which in turn relies on the hand-written equals of each nested class.
   */
  data class Data(
    val replacementChoicesForOrderItems: List<ReplacementChoicesForOrderItem>
  ) : Operation.Data {
    /**
     * Inverse of responseFieldMapper, writing fields in the same index order. Enums go out as
     * rawValue strings, so a written tree read back passes through safeValueOf again. Optional
     * objects become null marshallers.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this@Data.replacementChoicesForOrderItems) { value, listItemWriter ->
          value?.forEach { choice ->
            listItemWriter.writeObject(ResponseFieldMarshaller.invoke { choiceWriter ->
              choiceWriter.writeString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[0], choice.__typename)
              // A null orderItemId is passed straight to writeCustom, matching the nullable entry
              // at index 1.
              choiceWriter.writeCustom(
                  ReplacementChoicesForOrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, choice.orderItemId)
              // The lambda receives the list back as cards and writes nothing when
              // inLineSelectCards is null.
              choiceWriter.writeList(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[2], choice.inLineSelectCards) { cards, cardListWriter ->
                cards?.forEach { card ->
                  cardListWriter.writeObject(ResponseFieldMarshaller.invoke { cardWriter ->
                    cardWriter.writeString(InLineSelectCard.RESPONSE_FIELDS[0], card.__typename)
                    // The id goes through writeCustom with the ID field, the same field the mapper
                    // reads with readCustomType.
                    cardWriter.writeCustom(InLineSelectCard.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, card.id)
                    cardWriter.writeCustom(
                        InLineSelectCard.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, card.productId)
                    // qty may be null here; the field at index 3 is declared nullable.
                    cardWriter.writeDouble(InLineSelectCard.RESPONSE_FIELDS[3], card.qty)
                    // Written as the enum's rawValue, the string safeValueOf maps back when the
                    // tree is read again.
                    cardWriter.writeString(InLineSelectCard.RESPONSE_FIELDS[4], card.cardType.rawValue)
                  })
                }
              }
              // productId is nullable, matching the nullable CustomType.ID entry at index 3.
              choiceWriter.writeCustom(
                  ReplacementChoicesForOrderItem.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, choice.productId)
              // replacementPolicy is non-null, so its rawValue is always written.
              choiceWriter.writeString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[4], choice.replacementPolicy.rawValue)
              // viewSection is non-null, so this object is always written, unlike the two optional
              // item groups below.
              choiceWriter.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[5], ResponseFieldMarshaller.invoke { sectionWriter ->
                sectionWriter.writeString(ViewSection.RESPONSE_FIELDS[0], choice.viewSection.__typename)
                sectionWriter.writeString(ViewSection.RESPONSE_FIELDS[1], choice.viewSection.headerTitleString)
              })
              // When replacementItems is null, let yields null and the field is written as a null
              // object.
              choiceWriter.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[6], choice.replacementItems?.let { replacementItems ->
                ResponseFieldMarshaller.invoke { itemsWriter ->
                  itemsWriter.writeString(ReplacementItems.RESPONSE_FIELDS[0], replacementItems.__typename)
                  // A null qty is written as null, as the forDouble entry allows.
                  itemsWriter.writeDouble(ReplacementItems.RESPONSE_FIELDS[1], replacementItems.qty)
                  // The items list is never null on this class; the null check on items only
                  // satisfies the writer's lambda type.
                  itemsWriter.writeList(ReplacementItems.RESPONSE_FIELDS[2], replacementItems.items) { items, itemListWriter ->
                    items?.forEach { item ->
                      itemListWriter.writeObject(ResponseFieldMarshaller.invoke { itemWriter ->
                        itemWriter.writeString(Item.RESPONSE_FIELDS[0], item.__typename)
                        // Delegates to the fragment's own marshaller with this item's writer, so
                        // the fragment's fields go into the same item object.
                        itemWriter.writeFragment(item.fragments.replacementItem.marshaller())
                      })
                    }
                  }
                }
              })
              // Same scheme as replacementItems: a null suggestedReplacementItems becomes a null
              // object.
              choiceWriter.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[7], choice.suggestedReplacementItems?.let { suggestedItems ->
                ResponseFieldMarshaller.invoke { itemsWriter ->
                  itemsWriter.writeString(SuggestedReplacementItems.RESPONSE_FIELDS[0], suggestedItems.__typename)
                  // A null qty is written as null, as the forDouble entry allows.
                  itemsWriter.writeDouble(SuggestedReplacementItems.RESPONSE_FIELDS[1], suggestedItems.qty)
                  // Same pattern as the replacementItems list, but over Item1 elements.
                  itemsWriter.writeList(SuggestedReplacementItems.RESPONSE_FIELDS[2], suggestedItems.items) { items, itemListWriter ->
                    items?.forEach { item ->
                      itemListWriter.writeObject(ResponseFieldMarshaller.invoke { itemWriter ->
                        itemWriter.writeString(Item1.RESPONSE_FIELDS[0], item.__typename)
                        // The fragment is written the same way as for Item, through
                        // ReplacementItem's own marshaller.
                        itemWriter.writeFragment(item.fragments.replacementItem.marshaller())
                      })
                    }
                  }
                }
              })
            })
          }
        }
      }
    }

    /**
     * Each server argument maps to a variable reference, a kind of "Variable" plus a variableName;
     * e.g. orderItemProductIds resolves to the "ids" entry of valueMap. The list is marked
     * non-nullable, so a null list makes the mapper throw.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("replacementChoicesForOrderItems", "replacementChoicesForOrderItems", mapOf<String, Any>(
            "orderItemProductIds" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "ids"
            ),
            "retailerInventorySessionToken" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "retailerInventorySessionToken"
            ),
            "sourceSurface" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sourceSurface"
            )
          ), false, emptyList())
          )
    }
  }

  /**
   * Minified once when the companion object is initialized. ${'$'} writes a literal dollar sign
   * inside a Kotlin string template. The document carries the query plus the ReplacementItem
   * fragment and the ImageModel fragment that ReplacementItem spreads, so all three must be sent
   * together.
   */
  companion object {
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ReplacementChoicesForOrderItem(${'$'}ids :[ReplacementsOrderItemProductId!]!, ${'$'}retailerInventorySessionToken: String!, ${'$'}sourceSurface: ReplacementsSourceSurface!) {\n" +
        "  replacementChoicesForOrderItems(orderItemProductIds: ${'$'}ids, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, sourceSurface: ${'$'}sourceSurface) {\n" +
        "    __typename\n" +
        "    orderItemId\n" +
        "    inLineSelectCards {\n" +
        "      __typename\n" +
        "      id\n" +
        "      productId\n" +
        "      qty\n" +
        "    }\n" +
        "    productId\n" +
        "    replacementPolicy\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      headerTitleString\n" +
        "    }\n" +
        "    replacementItems {\n" +
        "      __typename\n" +
        "      qty\n" +
        "      items(first: 1) {\n" +
        "        __typename\n" +
        "        ...ReplacementItem\n" +
        "      }\n" +
        "    }\n" +
        "    suggestedReplacementItems {\n" +
        "      __typename\n" +
        "      qty\n" +
        "      items(first: 5) {\n" +
        "        __typename\n" +
        "        ...ReplacementItem\n" +
        "      }\n" +
        "    }\n" +
        "    inLineSelectCards {\n" +
        "      __typename\n" +
        "      cardType\n" +
        "      qty\n" +
        "      productId\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ReplacementItem on ItemsItem {\n" +
        "  __typename\n" +
        "  id\n" +
        "  productId\n" +
        "  legacyId\n" +
        "  legacyV3Id\n" +
        "  name\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    itemImage {\n" +
        "      __typename\n" +
        "      ...ImageModel\n" +
        "    }\n" +
        "  }\n" +
        "  quantityAttributes {\n" +
        "    __typename\n" +
        "    quantityType\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      unitString\n" +
        "      unitPluralString\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ImageModel on Image {\n" +
        "  __typename\n" +
        "  altText\n" +
        "  height\n" +
        "  width\n" +
        "  templateUrl\n" +
        "  url\n" +
        "}")

    /**
     * Anonymous OperationName whose name matches the query name in QUERY_DOCUMENT.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ReplacementChoicesForOrderItem"
      }
    }
  }

  /**
   * Element type of SuggestedReplacementItems.items. It has the same shape as Item but is a
   * separate class, so an Item and an Item1 never compare equal.
   */
  class Item1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Requires another Item1; the type check rejects an Item even with identical content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item1) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    /**
     * Same hash formula as Item, so equal content hashes alike across the two classes even though
     * equals keeps them apart.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Item1(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Same fragment wrapper as Item.Fragments, but a distinct type, so a wrapper from Item never
     * equals one from Item1.
     */
    class Fragments(
      val replacementItem: ReplacementItem
    ) {
      /**
       * Equality rests solely on the wrapped fragment.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.replacementItem != other.replacementItem) return false
        return true
      }

      /**
       * The hash is the fragment's hash unchanged, consistent with equals.
       */
      override fun hashCode(): Int {
        return replacementItem.hashCode()
      }

      override fun toString(): String {
        return "Fragments(replacementItem=$replacementItem)"
      }

      /**
       * Its single forFragment entry is read at index 0 by readFragment for suggested items.
       */
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    /**
     * As in Item, index 0 is the only entry the mapper and marshaller use.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }
}
