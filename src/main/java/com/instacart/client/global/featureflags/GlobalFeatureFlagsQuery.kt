/*
 * Defines a variable-free GraphQL query that fetches a viewLayout tree holding item-detail display
 * settings and a global vibration-on-click variant, and turns the response into nested immutable
 * Kotlin objects. Parsing starts at responseFieldMapper, which calls Data's companion invoke; each
 * class's invoke reads its fields in RESPONSE_FIELDS order and builds its children recursively
 * through nested readers. Each marshaller walks the same tree the other way, writing every field
 * with the same ResponseField descriptors, so reading and writing stay symmetric. Required values
 * are forced with !!, so a missing one throws during parsing, while idsReskin and itemDetailsV4
 * may be null. The query text and operation name live in the outer companion object, built once
 * and shared by every instance.
 */
package com.instacart.client.global.featureflags

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.global.featureflags.type.CustomType
import okio.ByteString

class GlobalFeatureFlagsQuery : Query<GlobalFeatureFlagsQuery.Data, GlobalFeatureFlagsQuery.Data, Operation.Variables>, ICApolloOperation<GlobalFeatureFlagsQuery.Data, GlobalFeatureFlagsQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier string that never depends on any input, so every instance of this
   * query reports the same id.
   */
  override fun operationId(): String {
    return "224653a82b9798e94812e6b8504e36f85731bf57a9ad46fe0920adac03df57d7"
  }
  
  override fun name(): OperationName {
    return OPERATION_NAME
  }
  
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }
  
  /**
   * Raw and wrapped data are the same Data type, so this passes the value through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  
  /**
   * The query declares no variables, so the shared empty instance is returned and the request
   * carries none.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }
  
  /**
   * Parsing enters at the root: the lambda calls Data's companion invoke, which reads viewLayout
   * and recurses into every nested type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }
  
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Delegates request building to Apollo's composer with this operation, which draws on
    // operationId, queryDocument and variables; the two flags decide whether the query text and
    // the persisted-query data are included.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )}
  
  /**
   * Root of the response; viewLayout is non-null because the parser refuses to build a Data
   * without it.
   */
  class Data(viewLayout: ViewLayout) : Operation.Data {
    val viewLayout: ViewLayout = viewLayout
    
    /**
     * Writes with RESPONSE_FIELDS[0], the same descriptor used for reading, so the index and the
     * field must stay matched.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.viewLayout.marshaller())
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Data) return false
      
      // Equality rests only on viewLayout, so two Data objects parsed from identical responses
      // compare equal.
      if (this.viewLayout != other.viewLayout) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = viewLayout.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "Data(viewLayout=$viewLayout)"
    }
    
    companion object {
      /**
       * Array order fixes the indexes that both invoke and marshaller use; the false argument
       * marks viewLayout as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The nested reader hands the viewLayout object to ViewLayout's invoke; if the reader
        // returns null, !! throws NullPointerException and the whole parse fails.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!
        Data(viewLayout = viewLayout)
      }
    }
  }
  
  /**
   * Carries the two branches of the query, itemDetail and appGlobal, plus the GraphQL type name;
   * all three are required.
   */
  class ViewLayout(
    val __typename: String,
    itemDetail: ItemDetail,
    appGlobal: AppGlobal
  ) {
    val itemDetail: ItemDetail = itemDetail
    
    val appGlobal: AppGlobal = appGlobal
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.itemDetail.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this.appGlobal.marshaller())
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ViewLayout) return false
      
      // Compares the type name and then both children, so equality is deep across the whole
      // subtree.
      if (this.__typename != other.__typename) return false
      if (this.itemDetail != other.itemDetail) return false
      if (this.appGlobal != other.appGlobal) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier combination: result starts as the type name's hash, becomes
      // 31*result plus itemDetail's hash, then 31*result plus appGlobal's; Int overflow wraps
      // silently.
      result = 31 * result + itemDetail.hashCode()
      result = 31 * result + appGlobal.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "ViewLayout(" +
        "__typename=$__typename, " +
        "itemDetail=$itemDetail, " +
        "appGlobal=$appGlobal" +
      ")"
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("itemDetail", "itemDetail", null, false, null),
          ResponseField.forObject("appGlobal", "appGlobal", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        // Reads in order __typename, itemDetail, appGlobal; any null among them throws through !!,
        // so a partial viewLayout is never built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val itemDetail = readObject<ItemDetail>(RESPONSE_FIELDS[1]) { reader ->
          ItemDetail(reader)
        }!!
        val appGlobal = readObject<AppGlobal>(RESPONSE_FIELDS[2]) { reader ->
          AppGlobal(reader)
        }!!
        ViewLayout(
          __typename = __typename,
          itemDetail = itemDetail,
          appGlobal = appGlobal
        )
      }
    }
  }
  
  /**
   * Holds two optional children; either or both may be null when the response leaves them out.
   */
  class ItemDetail(
    val __typename: String,
    idsReskin: IdsReskin?,
    itemDetailsV4: ItemDetailsV4?
  ) {
    val idsReskin: IdsReskin? = idsReskin
    
    val itemDetailsV4: ItemDetailsV4? = itemDetailsV4
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // When a child is null, the safe call passes null to writeObject, so the field is still
        // written, as null.
        writer.writeObject(RESPONSE_FIELDS[1], idsReskin?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], itemDetailsV4?.marshaller())
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemDetail) return false
      
      if (this.__typename != other.__typename) return false
      // Two nulls compare equal here, so objects lacking the same optional child still match.
      if (this.idsReskin != other.idsReskin) return false
      if (this.itemDetailsV4 != other.itemDetailsV4) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null child adds 0: with both children null the hash is 31*(31*h) = 961*h, where h is the
      // type name's hash.
      result = 31 * result + (idsReskin?.hashCode() ?: 0)
      result = 31 * result + (itemDetailsV4?.hashCode() ?: 0)
      return result
    }
    
    override fun toString(): String {
      return "ItemDetail(" +
        "__typename=$__typename, " +
        "idsReskin=$idsReskin, " +
        "itemDetailsV4=$itemDetailsV4" +
      ")"
    }
    
    companion object {
      /**
       * The true arguments mark both objects as optional, matching their nullable properties; only
       * __typename is required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("idsReskin", "idsReskin", null, true, null),
          ResponseField.forObject("itemDetailsV4", "itemDetailsV4", null, true, null)
      )
      
      operator fun invoke(reader: ResponseReader): ItemDetail = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both nested objects are optional and may be absent.
        val idsReskin = readObject<IdsReskin>(RESPONSE_FIELDS[1]) { reader ->
          IdsReskin(reader)
        }
        // Unlike the required fields, no !! is applied here, so a null result is kept as is.
        val itemDetailsV4 = readObject<ItemDetailsV4>(RESPONSE_FIELDS[2]) { reader ->
          ItemDetailsV4(reader)
        }
        ItemDetail(
          __typename = __typename,
          idsReskin = idsReskin,
          itemDetailsV4 = itemDetailsV4
        )
      }
    }
  }
  
  /**
   * Leaf type holding a reskin variant string; both the type name and the variant are required.
   */
  class IdsReskin(
    val __typename: String,
    reskinVariant: String
  ) {
    val reskinVariant: String = reskinVariant
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Written as a plain string, mirroring the readString used by invoke.
        writer.writeString(RESPONSE_FIELDS[1], reskinVariant)
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IdsReskin) return false
      
      if (this.__typename != other.__typename) return false
      if (this.reskinVariant != other.reskinVariant) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + reskinVariant.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "IdsReskin(" +
        "__typename=$__typename, " +
        "reskinVariant=$reskinVariant" +
      ")"
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("reskinVariant", "reskinVariant", null, false, null)
      )
      
      /**
       * Both strings are forced with !!, so a response without reskinVariant fails to parse
       * instead of yielding an empty value.
       */
      operator fun invoke(reader: ResponseReader): IdsReskin = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val reskinVariant = readString(RESPONSE_FIELDS[1])!!
        IdsReskin(
          __typename = __typename,
          reskinVariant = reskinVariant
        )
      }
    }
  }
  
  /**
   * Leaf type whose id is a GraphQL custom scalar that the generated CustomType.ID maps to a
   * Kotlin String.
   */
  class ItemDetailsV4(
    val __typename: String,
    id: String
  ) {
    val id: String = id
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField; writeCustom
        // converts id through the scalar adapter registered for CustomType.ID, and the cast would
        // throw ClassCastException if element 1 stopped being a custom-type field.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemDetailsV4) return false
      
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "ItemDetailsV4(" +
        "__typename=$__typename, " +
        "id=$id" +
      ")"
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
      
      operator fun invoke(reader: ResponseReader): ItemDetailsV4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the adapter for CustomType.ID; the type
        // argument String must match what that adapter produces, and a null result throws through
        // !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ItemDetailsV4(
          __typename = __typename,
          id = id
        )
      }
    }
  }
  
  /**
   * Wraps the feature-flag object along with its type name; both are required.
   */
  class AppGlobal(
    val __typename: String,
    globalFeatureFlags: GlobalFeatureFlags
  ) {
    val globalFeatureFlags: GlobalFeatureFlags = globalFeatureFlags
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Delegates to GlobalFeatureFlags' marshaller so the nested object is written with its own
        // descriptors.
        writer.writeObject(RESPONSE_FIELDS[1], this.globalFeatureFlags.marshaller())
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AppGlobal) return false
      
      if (this.__typename != other.__typename) return false
      if (this.globalFeatureFlags != other.globalFeatureFlags) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + globalFeatureFlags.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "AppGlobal(" +
        "__typename=$__typename, " +
        "globalFeatureFlags=$globalFeatureFlags" +
      ")"
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("globalFeatureFlags", "globalFeatureFlags", null, false, null)
      )
      
      /**
       * Reads the type name, then the required globalFeatureFlags through a nested reader; a null
       * for either throws through !!.
       */
      operator fun invoke(reader: ResponseReader): AppGlobal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val globalFeatureFlags = readObject<GlobalFeatureFlags>(RESPONSE_FIELDS[1]) { reader ->
          GlobalFeatureFlags(reader)
        }!!
        AppGlobal(
          __typename = __typename,
          globalFeatureFlags = globalFeatureFlags
        )
      }
    }
  }
  
  /**
   * Leaf type carrying the vibration-on-click variant as a required string.
   */
  class GlobalFeatureFlags(
    val __typename: String,
    vibrationOnClickVariant: String
  ) {
    val vibrationOnClickVariant: String = vibrationOnClickVariant
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Written with the same descriptor used by invoke, so a renamed response field has to
        // change in both places through RESPONSE_FIELDS.
        writer.writeString(RESPONSE_FIELDS[1], vibrationOnClickVariant)
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GlobalFeatureFlags) return false
      
      if (this.__typename != other.__typename) return false
      if (this.vibrationOnClickVariant != other.vibrationOnClickVariant) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Same scheme as the other leaves: 31 times the type name's hash plus the variant's hash.
      result = 31 * result + vibrationOnClickVariant.hashCode()
      return result
    }
    
    override fun toString(): String {
      return "GlobalFeatureFlags(" +
        "__typename=$__typename, " +
        "vibrationOnClickVariant=$vibrationOnClickVariant" +
      ")"
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("vibrationOnClickVariant", "vibrationOnClickVariant", null, false, null)
      )
      
      /**
       * Reads both strings in array order; a missing variant throws rather than defaulting.
       */
      operator fun invoke(reader: ResponseReader): GlobalFeatureFlags = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val vibrationOnClickVariant = readString(RESPONSE_FIELDS[1])!!
        GlobalFeatureFlags(
          __typename = __typename,
          vibrationOnClickVariant = vibrationOnClickVariant
        )
      }
    }
  }
  
  companion object {
    /**
     * Built once when the class loads: trimMargin strips each leading pipe margin, then minify
     * compresses the text; the selections here must mirror every RESPONSE_FIELDS array, because
     * parsing looks each field up by its response name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GlobalFeatureFlags {
      |  viewLayout {
      |    __typename
      |    itemDetail {
      |      __typename
      |      idsReskin {
      |        __typename
      |        reskinVariant
      |      }
      |      itemDetailsV4 {
      |        __typename
      |        id
      |      }
      |    }
      |    appGlobal {
      |      __typename
      |      globalFeatureFlags {
      |        __typename
      |        vibrationOnClickVariant
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )
    
    /**
     * The returned name matches the one after the query keyword in QUERY_DOCUMENT, and name()
     * hands out this single shared object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GlobalFeatureFlags"
      }
    }
  }
}
