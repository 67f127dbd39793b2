/*
 * Defines a GraphQL query with no variables that fetches a view layout whose pickup chooser holds
 * two optional blocks of display strings, mapArea and retailers. Requests are built by
 * composeRequestBody from the query document, name and id held in the outer companion. Responses
 * flow from responseFieldMapper into Data.invoke, which reads ViewLayout, then PickupChooser, then
 * MapArea and Retailers through each nested type's companion invoke. Each type's marshaller writes
 * the same fields back, in the same order, through the same RESPONSE_FIELDS array, so reading and
 * writing share one field list per type.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import okio.ByteString

class PickupViewLayoutQuery : Query<PickupViewLayoutQuery.Data, PickupViewLayoutQuery.Data, Operation.Variables>, ICApolloOperation<PickupViewLayoutQuery.Data, PickupViewLayoutQuery.Data, Operation.Variables> {

  /**
   * The flags and adapters are passed through unchanged; the composer decides from them whether
   * the id, the document, or both go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME
  /**
   * The query declares no arguments, so the shared empty variables are always returned and the
   * body carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The raw and wrapped data types are the same, so this is an identity pass-through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A new mapper is made on each call, and it only forwards to Data.invoke, so all parsing rules
   * live in the companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  data class Data(
    @JvmField val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * The nested object is written through ViewLayout's own marshaller, so the output nests the
     * same way as the response.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      /**
       * The false flag marks viewLayout as non-optional; index 0 is shared by invoke and
       * marshaller.
       */
      @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout", "viewLayout", null, false, null))
      /**
       * The !! throws a NullPointerException when viewLayout is null or absent, so a missing
       * required object fails the whole parse instead of producing a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        viewLayout = reader.readObject(RESPONSE_FIELDS[0], { ViewLayout(it) })!!
      )
    }
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  data class ViewLayout(
    @JvmField val __typename: String,
    @JvmField val pickupChooser: PickupChooser
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pickupChooser.marshaller())
    }

    companion object {
      /**
       * Adding a field means changing this array, the constructor, invoke, marshaller and
       * QUERY_DOCUMENT together, keeping every index aligned.
       */
      @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pickupChooser", "pickupChooser", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): ViewLayout = ViewLayout(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        pickupChooser = reader.readObject(RESPONSE_FIELDS[1], { PickupChooser(it) })!!
      )
    }
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  data class PickupChooser(
    @JvmField val __typename: String,
    @JvmField val mapArea: MapArea?,
    @JvmField val retailers: Retailers?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When mapArea is null, writeObject receives null for this field rather than the field being
      // skipped; the same applies to retailers below.
      writer.writeObject(RESPONSE_FIELDS[1], mapArea?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], retailers?.marshaller())
    }

    companion object {
      /**
       * Only mapArea and retailers are flagged optional (true); __typename stays required.
       */
      @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mapArea", "mapArea", null, true, null),
        ResponseField.forObject("retailers", "retailers", null, true, null)
      )
      /**
       * mapArea and retailers have no !!, so a null or absent object becomes a null property,
       * while a missing __typename still throws.
       */
      operator fun invoke(reader: ResponseReader): PickupChooser = PickupChooser(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mapArea = reader.readObject(RESPONSE_FIELDS[1], { MapArea(it) }),
        retailers = reader.readObject(RESPONSE_FIELDS[2], { Retailers(it) })
      )
    }
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  data class Retailers(
    @JvmField val __typename: String,
    @JvmField val expandSearchString: String,
    @JvmField val noStoresString: String,
    @JvmField val shopStoreString: String
  ) {
    /**
     * The four writes follow RESPONSE_FIELDS indices 0 to 3 in order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], expandSearchString)
      writer.writeString(RESPONSE_FIELDS[2], noStoresString)
      writer.writeString(RESPONSE_FIELDS[3], shopStoreString)
    }

    companion object {
      @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("expandSearchString", "expandSearchString", null, false, null),
        ResponseField.forString("noStoresString", "noStoresString", null, false, null),
        ResponseField.forString("shopStoreString", "shopStoreString", null, false, null)
      )
      /**
       * All four strings are required; if any one is null, the !! throws and the surrounding
       * PickupChooser parse fails with it.
       */
      operator fun invoke(reader: ResponseReader): Retailers = Retailers(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        expandSearchString = reader.readString(RESPONSE_FIELDS[1])!!,
        noStoresString = reader.readString(RESPONSE_FIELDS[2])!!,
        shopStoreString = reader.readString(RESPONSE_FIELDS[3])!!
      )
    }
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  data class MapArea(
    @JvmField val __typename: String,
    @JvmField val backString: String,
    @JvmField val nearString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], backString)
      writer.writeString(RESPONSE_FIELDS[2], nearString)
    }

    companion object {
      @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("backString", "backString", null, false, null),
        ResponseField.forString("nearString", "nearString", null, false, null)
      )
      /**
       * backString and nearString are required just like __typename, so a MapArea exists either in
       * full or, through the nullable readObject above, not at all.
       */
      operator fun invoke(reader: ResponseReader): MapArea = MapArea(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        backString = reader.readString(RESPONSE_FIELDS[1])!!,
        nearString = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the composer; it is a separate constant from
     * QUERY_DOCUMENT, so editing the document text leaves it unchanged.
     */
    private val OPERATION_ID: String = "1709caaa57c5d878417eb30c59aaf0e3ef895f22c6e3fa4d0f040ef1fc24a847"
    /**
     * trimMargin strips the leading | markers before minifying; the fields selected here must
     * match the RESPONSE_FIELDS arrays, or the reader will look for fields the server never sends.
     */
    @JvmField val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """|query PickupViewLayout {
        |  viewLayout {
        |    __typename
        |    pickupChooser {
        |      __typename
        |      mapArea {
        |        __typename
        |        backString
        |        nearString
        |      }
        |      retailers {
        |        __typename
        |        expandSearchString
        |        noStoresString
        |        shopStoreString
        |      }
        |    }
        |  }
        |}""".trimMargin()
    )
    /**
     * name() returns the same name that the query declares in QUERY_DOCUMENT.
     */
    @JvmField val OPERATION_NAME: OperationName = object : OperationName{
      override fun name(): String = "PickupViewLayout"
    }
  }
}
