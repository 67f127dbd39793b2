/*
 * Defines one GraphQL query that takes a session token, an optional page-view ID and an item
 * count, and parses the reply into immutable model objects. The query holds its inputs, exposes
 * them through a variables object, and supplies the query text, name and id used to build the
 * request body. Parsing starts at responseFieldMapper and moves down a fixed tree: Data, then
 * YourItemsCategory, then ViewSection and a list of Item, then ViewSection1, ItemImage, Fragments
 * and finally ImageModel. Each model class has a companion RESPONSE_FIELDS array, and both its
 * invoke reader and its marshaller index into that array. The marshallers walk the same tree the
 * other way to write the data back out.
 */
package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Two queries are equal when their three inputs are equal. pageViewId defaults to an absent Input,
 * so callers may leave it out, but the token and numberOfItems are required.
 */
class YourItemsDefaultCategoryQuery(
  @kotlin.jvm.JvmField val retailerInventorySessionToken: kotlin.String, 
  @kotlin.jvm.JvmField val pageViewId: Input<kotlin.String> = Input.absent(), 
  @kotlin.jvm.JvmField val numberOfItems: kotlin.Int) : Query<YourItemsDefaultCategoryQuery.Data, YourItemsDefaultCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsDefaultCategoryQuery.Data, YourItemsDefaultCategoryQuery.Data, Operation.Variables> {
  
  @kotlin.jvm.Transient
  
  private val variables: Operation.Variables = object : Operation.Variables() {
    
    // An absent pageViewId leaves its key out of the map entirely. A defined Input that holds null
    // still adds the key, with a null value.
    override fun valueMap(): Map<kotlin.String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>() 
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      if (pageViewId.defined) {
        result["pageViewId"] = pageViewId.value
      }
      result["numberOfItems"] = numberOfItems
      return result
    }
    
    // Writes the same keys as valueMap and skips pageViewId under the same rule. pageViewId goes
    // out as the ID custom scalar to match the `$pageViewId: ID` declaration in QUERY_DOCUMENT,
    // while numberOfItems is written as a plain Int.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {  writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        if (pageViewId.defined) {
          writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
        }
        writer.writeInt("numberOfItems", numberOfItems)
      }
  }
  
  /**
   * Passes this operation and the caller's flags to the library composer. The flags decide whether
   * the body carries the full QUERY_DOCUMENT, the OPERATION_ID, or both, and the adapters
   * serialize the variables, including the ID scalar.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean, 
    withQueryDocument: kotlin.Boolean, 
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this, 
    autoPersistQueries = autoPersistQueries, 
    withQueryDocument = withQueryDocument, 
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  /**
   * The raw data type and the wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun variables(): Operation.Variables = variables
  
  /**
   * Converts the raw response received from the server into instance of [Data] which is the model
   * class generated to represent this GraphQL response. Each field in the GraphQL response is bound
   * to a corresponding field in [Data] and will be resolved into an appropriate value (Scalar,
   * object, enum etc.) in the [Data] instance
   */
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each call returns a new stateless mapper that hands the root reader to Data.invoke, which
    // starts the recursive parse of the whole tree.
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
  }
  
  /**
   * The root category object of the reply: its type name, a heading section, and the item list
   * limited by the numberOfItems variable.
   */
  class YourItemsCategory(
    val __typename: kotlin.String, 
    val viewSection: ViewSection,
    val items: List<Item>
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. Each non-null Item is written as a nested object
     * through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
    
    override fun toString(): kotlin.String  = "YourItemsCategory(__typename=$__typename, viewSection=$viewSection, items=$items)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is YourItemsCategory) return false
      
      if (__typename != other.__typename) return false
      if (viewSection != other.viewSection) return false
      if (items != other.items) return false
      
      return true
    }
    
    /**
     * Folds the three field hashes with factor 31. For example, hashes 1, 2 and 3 give
     * 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): kotlin.Int  = (31 * (31 * __typename.hashCode() + viewSection.hashCode()) + items.hashCode())
    
    companion object {
      
      // The items entry carries the argument "first", bound to the numberOfItems variable, so the
      // server limits the list length. The indexes 0 to 2 here are the ones invoke and marshaller
      // rely on.
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "viewSection",
          fieldName = "viewSection",
          arguments = null, 
          optional = false, 
          conditions = null
        ),
        ResponseField.forList(
          responseName = "items",
          fieldName = "items",
          arguments = mapOf(
            "first" to mapOf(
              "kind" to "Variable", 
              "variableName" to "numberOfItems"
            )
          ), 
          optional = false, 
          conditions = null
        )
      )
      
      // Every field is required. A missing __typename, viewSection or items list fails the `!!`
      // check with a NullPointerException, and so does any null element inside items. An empty
      // list gives empty items.
      operator fun invoke(responseReader: ResponseReader): YourItemsCategory = responseReader.run {
        YourItemsCategory(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          
          viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
            ViewSection(reader)
          }!!,
          
          items = readList<Item>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Item> { reader ->
              Item(reader)
            }
          }!!.map { it!! }
        )
      }
    }
  }
    
  /**
   * The heading section of the category, which holds only its display string.
   */
  class ViewSection(
    val __typename: kotlin.String, 
    val nameString: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], nameString)
    }
    
    override fun toString(): kotlin.String  = "ViewSection(__typename=$__typename, nameString=$nameString)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is ViewSection) return false
      
      if (__typename != other.__typename) return false
      if (nameString != other.nameString) return false
      
      return true
    }
    
    /**
     * For example, hashes 2 and 3 give 31*2+3 = 65.
     */
    override fun hashCode(): kotlin.Int  = (31 * __typename.hashCode() + nameString.hashCode())
    
    companion object {
      
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        ),
        ResponseField.forString(
          responseName = "nameString",
          fieldName = "nameString",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        )
      )
      
      // Both strings are required, and a missing one throws at the `!!`.
      operator fun invoke(responseReader: ResponseReader): ViewSection = responseReader.run {
        ViewSection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          
          nameString = readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }
    
  /**
   * The section nested inside each Item. Unlike ViewSection, it carries an image rather than a
   * string, which is why it is a separate class.
   */
  class ViewSection1(
    val __typename: kotlin.String, 
    val itemImage: ItemImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], itemImage.marshaller())
    }
    
    override fun toString(): kotlin.String  = "ViewSection1(__typename=$__typename, itemImage=$itemImage)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is ViewSection1) return false
      
      if (__typename != other.__typename) return false
      if (itemImage != other.itemImage) return false
      
      return true
    }
    
    override fun hashCode(): kotlin.Int  = (31 * __typename.hashCode() + itemImage.hashCode())
    
    companion object {
      
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        ),
        ResponseField.forObject(
          responseName = "itemImage",
          fieldName = "itemImage",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        )
      )
      
      // Reads __typename, then parses itemImage as a nested object. A missing image throws at the
      // `!!`.
      operator fun invoke(responseReader: ResponseReader): ViewSection1 = responseReader.run {
        ViewSection1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          
          itemImage = readObject<ItemImage>(RESPONSE_FIELDS[1]) { reader ->
            ItemImage(reader)
          }!!
        )
      }
    }
  }
    
  /**
   * An image node whose fields come from the ImageModel fragment and are stored in fragments,
   * apart from its own __typename.
   */
  class ItemImage(
    val __typename: kotlin.String, 
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written straight into the same writer after __typename, not as a
     * nested object, because the fragment's fields sit at the same level as __typename in the
     * reply.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    
    override fun toString(): kotlin.String  = "ItemImage(__typename=$__typename, fragments=$fragments)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is ItemImage) return false
      
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      
      return true
    }
    
    override fun hashCode(): kotlin.Int  = (31 * __typename.hashCode() + fragments.hashCode())
    
    /**
     * Wraps the ImageModel fragment data so that ItemImage keeps fragment fields separate from its
     * own.
     */
    class Fragments(val imageModel: ImageModel) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }
      
      override fun toString(): kotlin.String  = "Fragments(imageModel=$imageModel)" 
      
      override fun equals(other: kotlin.Any?): kotlin.Boolean  {
        if (this === other) return true
        if (other !is Fragments) return false
        
        if (imageModel != other.imageModel) return false
        
        return true
      }
      
      override fun hashCode(): kotlin.Int  = imageModel.hashCode()
      
      // The single fragment entry is keyed on __typename with no type conditions, and readFragment
      // uses it to decide how to parse the ImageModel.
      companion object {
        
        @kotlin.jvm.JvmField
        val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            
            responseName = "__typename",
            fieldName = "__typename",
            conditions = emptyList()
          )
        )
        
        // Builds the ImageModel from the same reader. The `!!` throws if readFragment returns null
        // for the fragment.
        operator fun invoke(responseReader: ResponseReader): Fragments = responseReader.run {
          Fragments(
            imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
              ImageModel(reader)
            }!!
          )
        }
      }
    }
    
    companion object {
      
      /**
       * invoke reads only index 0 of this array directly; the fragment fields are read through the
       * Fragments array instead.
       */
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        )
      )
      
      /**
       * Passes this same reader to Fragments instead of a child reader, so the fragment's fields
       * are read from the current object level.
       */
      operator fun invoke(responseReader: ResponseReader): ItemImage = responseReader.run {
        ItemImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          
          fragments = Fragments(this)
        )
      }
    }
  }
    
  /**
   * One entry of the category's items list; its image sits under its viewSection.
   */
  class Item(
    val __typename: kotlin.String, 
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
    }
    
    override fun toString(): kotlin.String  = "Item(__typename=$__typename, viewSection=$viewSection)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is Item) return false
      
      if (__typename != other.__typename) return false
      if (viewSection != other.viewSection) return false
      
      return true
    }
    
    override fun hashCode(): kotlin.Int  = (31 * __typename.hashCode() + viewSection.hashCode())
    
    companion object {
      
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        ),
        ResponseField.forObject(
          responseName = "viewSection",
          fieldName = "viewSection",
          arguments = null, 
          optional = false, 
          conditions = emptyList()
        )
      )
      
      // Both fields are required. The viewSection is parsed as a ViewSection1, not a ViewSection.
      operator fun invoke(responseReader: ResponseReader): Item = responseReader.run {
        Item(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          
          viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[1]) { reader ->
            ViewSection1(reader)
          }!!
        )
      }
    }
  }
  
  /**
   * The root of the parsed reply, holding one required yourItemsCategory.
   */
  class Data(val yourItemsCategory: YourItemsCategory) : Operation.Data {
    override fun toString(): kotlin.String  = "Data(yourItemsCategory=$yourItemsCategory)" 
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is Data) return false
      
      if (yourItemsCategory != other.yourItemsCategory) return false
      
      return true
    }
    
    override fun hashCode(): kotlin.Int  = yourItemsCategory.hashCode()
    
    /**
     * Writes the single root field, and YourItemsCategory's marshaller then writes the rest of the
     * tree recursively.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], yourItemsCategory.marshaller())
    }
    
    companion object {
      
      /**
       * The root field binds only retailerInventorySessionToken and pageViewId. numberOfItems is
       * used lower down, as the "first" argument of items.
       */
      @kotlin.jvm.JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "yourItemsCategory",
          fieldName = "yourItemsCategory",
          arguments = mapOf(
            "retailerInventorySessionToken" to mapOf(
              "kind" to "Variable", 
              "variableName" to "retailerInventorySessionToken"
            ), 
            "pageViewId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "pageViewId"
            )
          ), 
          optional = false, 
          conditions = emptyList()
        )
      )
      
      /**
       * A reply with no yourItemsCategory throws at the `!!`, so a parsed Data always holds a
       * category.
       */
      operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
        Data(
          yourItemsCategory = readObject<YourItemsCategory>(RESPONSE_FIELDS[0]) { reader ->
            YourItemsCategory(reader)
          }!!
        )
      }
    }
  }
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun operationId(): kotlin.String = OPERATION_ID
  
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT
  
  /**
   * Compares only the three inputs, since the document, name and id are shared constants.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean  {
    if (this === other) return true
    if (other !is YourItemsDefaultCategoryQuery) return false
    
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (pageViewId != other.pageViewId) return false
    if (numberOfItems != other.numberOfItems) return false
    
    return true
  }
  
  /**
   * Uses the same 31-fold as the model classes, adding numberOfItems as a raw Int. For example, a
   * token hash of 1, a pageViewId hash of 0 and numberOfItems 5 give 31*(31*1+0)+5 = 966.
   */
  override fun hashCode(): kotlin.Int  = (31 * (31 * retailerInventorySessionToken.hashCode() + pageViewId.hashCode()) + numberOfItems)
  
  override fun toString(): kotlin.String  = "YourItemsDefaultCategoryQuery(retailerInventorySessionToken=$retailerInventorySessionToken, pageViewId=$pageViewId, numberOfItems=$numberOfItems)" 
  
  companion object {
    
    /**
     * A single constant id returned by operationId(). It does not depend on the variables, so
     * every instance of this query reports the same value.
     */
    @kotlin.jvm.JvmField
    val OPERATION_ID: kotlin.String = "ca4a4776d88ab4da780cdbea47eddb6921285c9094def6e53529ce80cf6b742d"
    
    /**
     * The text is minified once, when the companion is first loaded. It declares the same three
     * variables the variables object writes, and it includes the ImageModel fragment definition
     * because itemImage spreads it. Field names and arguments here must stay in step with the
     * RESPONSE_FIELDS arrays, or parsing will look up names the server never returns.
     */
    @kotlin.jvm.JvmField
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
      "query YourItemsDefaultCategory(${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID, ${'$'}numberOfItems: Int!) {\n  yourItemsCategory(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId) {\n    __typename\n    viewSection {\n      __typename\n      nameString\n    }\n    items(first: ${'$'}numberOfItems) {\n      __typename\n      viewSection {\n        __typename\n        itemImage {\n          __typename\n          ...ImageModel\n        }\n      }\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}"
    )
    
    /**
     * Returns the same operation name that is declared at the top of QUERY_DOCUMENT.
     */
    @kotlin.jvm.JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "YourItemsDefaultCategory"
    }
  }
}
