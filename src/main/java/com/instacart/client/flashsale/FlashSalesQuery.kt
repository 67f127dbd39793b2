/*
 * Builds a GraphQL flash-sales query and turns its JSON response into typed Kotlin objects through
 * the Apollo runtime. The four constructor arguments become variables. composeRequestBody
 * serializes them with the query text or operation id. On the way back, responseFieldMapper passes
 * the reader to Data, which descends through FlashSales into the optional Live and Upcoming
 * sections and their item lists. Each nested class keeps a RESPONSE_FIELDS array that its invoke
 * reader and its marshaller both index by position. That array, the class fields and
 * QUERY_DOCUMENT must agree in name and order.
 */
package com.instacart.client.flashsale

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ItemsItemTags
import okio.ByteString
import org.threeten.bp.Instant

/**
 * retailerId is wrapped in Input so an unset value can be left out of the request rather than sent
 * as null; first is passed as the items(first:) argument on both the live and upcoming lists.
 */
class FlashSalesQuery(
  val postalCode: String,
  val zoneId: String,
  val retailerId: Input<String>,
  val first: Int
) : Query<FlashSalesQuery.Data, FlashSalesQuery.Data, Operation.Variables>, ICApolloOperation<FlashSalesQuery.Data, FlashSalesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Apollo's composer reads variables(), queryDocument() and operationId() from this object, and
   * the two flags choose whether the query text and the persisted-query hash go into the JSON
   * body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
      )

  override fun variables(): Operation.Variables = variables

  /**
   * Reads the single root field just as Data.invoke does; the !! turns a missing flashSales object
   * into a NullPointerException.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
      FlashSales.invoke(reader)
    }!!)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. With Input.absent() for retailerId the map has three keys.
    // With Input.optional(null) it has four, and retailerId maps to an explicit null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["postalCode"] = this@FlashSalesQuery.postalCode
      this["zoneId"] = this@FlashSalesQuery.zoneId
      // retailerId is only sent when it was explicitly set
      if (this@FlashSalesQuery.retailerId.defined) {
        this["retailerId"] = this@FlashSalesQuery.retailerId.value
      }
      this["first"] = this@FlashSalesQuery.first
    }

    // zoneId and retailerId go through the CustomType.ID adapter to match their ID type in
    // QUERY_DOCUMENT. The defined check mirrors valueMap, so both views omit an unset retailerId.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("postalCode", postalCode)
      writer.writeCustom("zoneId", CustomType.ID, zoneId)
      if (retailerId.defined) {
        writer.writeCustom("retailerId", CustomType.ID, retailerId.value)
      }
      writer.writeInt("first", first)
    }
  }

  data class Data(
    val flashSales: FlashSales
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], flashSales.marshaller())
    }

    companion object {
      /**
       * Binds postalCode, zoneId and retailerId to the variables of the same names. first is not
       * bound here because the query applies it only to the nested items fields.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "flashSales",
          "flashSales",
          kotlin.collections.mapOf("postalCode" to kotlin.collections.mapOf("kind" to "Variable",
              "variableName" to "postalCode"), "zoneId" to kotlin.collections.mapOf("kind" to "Variable", "variableName"
              to "zoneId"), "retailerId" to kotlin.collections.mapOf("kind" to "Variable", "variableName" to
              "retailerId")),
          false,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader
          -> FlashSales.invoke(reader) }!!)
    }
  }

  /**
   * live and upcoming are nullable to match their optional flags in RESPONSE_FIELDS, so a response
   * lacking either section still parses.
   */
  data class FlashSales(
    val __typename: String,
    val live: Live?,
    val upcoming: Upcoming?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], live?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], upcoming?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address these by index 0, 1 and 2, so inserting a field
       * anywhere but the end shifts every reference.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("live", "live", null, true, null),
          ResponseField.forObject("upcoming", "upcoming", null, true, null)
      )

      /**
       * __typename is required and its !! throws if absent; the nested readers run only when their
       * object is present.
       */
      operator fun invoke(reader: ResponseReader): FlashSales = FlashSales(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          live = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Live.invoke(reader) },
          upcoming = reader.readObject(RESPONSE_FIELDS[2]) { reader -> Upcoming.invoke(reader) }
      )
    }
  }

  data class Live(
    val __typename: String,
    val startsAt: Instant,
    val endsAt: Instant,
    val items: List<Item>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField while the array is typed as
      // plain ResponseField. It holds because indices 1 and 2 were built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startsAt)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endsAt)
      writer.writeList(RESPONSE_FIELDS[3], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * The two date fields use the ISO8601DATETIME scalar, and invoke casts the adapted value to
       * Instant. items is bound to the first variable, so Live and Upcoming share one page size.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("startsAt", "startsAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forList("items", "items", kotlin.collections.mapOf("first" to kotlin.collections.mapOf("kind"
              to "Variable", "variableName" to "first")), false, null)
      )

      /**
       * The !! on the list and map { it!! } on its elements make a null list or a null entry
       * throw, so items never holds nulls. An empty JSON array yields an empty list.
       */
      operator fun invoke(reader: ResponseReader): Live = Live(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          startsAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
              Instant,
          endsAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as
              Instant,
          items = reader.readList(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Item> { reader -> Item.invoke(reader) } }!!
            .map { it!! }
      )
    }
  }

  data class Item(
    val __typename: String,
    val id: String,
    val name: String,
    val size: String?,
    val tags: List<ItemsItemTags>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      // id is an ID custom scalar held as a String, so it is written through the CustomType.ID
      // adapter rather than writeString.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Item.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Item.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Item.size)
      // Tags are written back as their rawValue strings, the same string form that invoke passes
      // to safeValueOf.
      writer.writeList(RESPONSE_FIELDS[4], this@Item.tags) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value.rawValue)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("size", "size", null, true, null),
          ResponseField.forList("tags", "tags", null, false, null)
      )

      /**
       * Each tag string goes through ItemsItemTags.safeValueOf, and the trailing map { it!! }
       * rejects any null result with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Item = Item(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
              String,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          size = reader.readString(RESPONSE_FIELDS[3]),
          tags = reader.readList(RESPONSE_FIELDS[4]) { reader -> ItemsItemTags.safeValueOf(reader.readString()) }!!
            .map { it!! }
      )
    }
  }

  /**
   * Same fields and reading rules as Live, but its items are Item1, so the live and upcoming lists
   * are distinct types.
   */
  data class Upcoming(
    val __typename: String,
    val startsAt: Instant,
    val endsAt: Instant,
    val items: List<Item1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startsAt)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endsAt)
      writer.writeList(RESPONSE_FIELDS[3], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("startsAt", "startsAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forList("items", "items", kotlin.collections.mapOf("first" to kotlin.collections.mapOf("kind"
              to "Variable", "variableName" to "first")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Upcoming = Upcoming(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          startsAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
              Instant,
          endsAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as
              Instant,
          items = reader.readList(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Item1> { reader -> Item1.invoke(reader) } }!!
            .map { it!! }
      )
    }
  }

  /**
   * Field for field the same as Item, with the same RESPONSE_FIELDS layout. A change to the items
   * selection under upcoming in QUERY_DOCUMENT has to be mirrored here.
   */
  data class Item1(
    val __typename: String,
    val id: String,
    val name: String,
    val size: String?,
    val tags: List<ItemsItemTags>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Item1.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Item1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Item1.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Item1.size)
      writer.writeList(RESPONSE_FIELDS[4], this@Item1.tags) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value.rawValue)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("size", "size", null, true, null),
          ResponseField.forList("tags", "tags", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Item1 = Item1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
              String,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          size = reader.readString(RESPONSE_FIELDS[3]),
          tags = reader.readList(RESPONSE_FIELDS[4]) { reader -> ItemsItemTags.safeValueOf(reader.readString()) }!!
            .map { it!! }
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c292130293d3fe4c9f0ee66fb824877214cc8647348c7750f05570cc5aae285d"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign, so ${'$'}first becomes $first.
     * trimMargin strips each line up to its leading |, and the minifier then collapses the
     * whitespace. retailerId is the only variable declared without !, matching its Input wrapper.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query FlashSales(${'$'}postalCode: String!, ${'$'}zoneId: ID!, ${'$'}retailerId: ID, ${'$'}first: Int!) {
      |  flashSales(postalCode: ${'$'}postalCode, zoneId: ${'$'}zoneId, retailerId: ${'$'}retailerId) {
      |    __typename
      |    live {
      |      __typename
      |      startsAt
      |      endsAt
      |      items(first: ${'$'}first) {
      |        __typename
      |        id
      |        name
      |        size
      |        tags
      |      }
      |    }
      |    upcoming {
      |      __typename
      |      startsAt
      |      endsAt
      |      items(first: ${'$'}first) {
      |        __typename
      |        id
      |        name
      |        size
      |        tags
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
        )

    /**
     * Returns the same FlashSales name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FlashSales"
    }
  }
}
