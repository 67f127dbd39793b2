/*
 * Defines a GraphQL query that fetches the detail images of one item by its ID. The query class
 * supplies the query text, the single `id` variable, its name and a response mapper to the Apollo
 * runtime. Parsing runs top-down through companion `invoke` functions: Data, ItemDetail,
 * ViewSection, each DetailImage, Fragments, and finally ImageModel. Each reads fields by index
 * from its own RESPONSE_FIELDS. The marshallers write the same fields back in the same order.
 * Every field is required, so a null anywhere along that path throws during parsing.
 */
package com.instacart.client.graphql.item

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * As a data class, equality and hashCode cover only `id`, so two queries for the same item compare
 * equal.
 */
data class ItemDetailImagesQuery(val id: String): Query<ItemDetailImagesQuery.Data, ItemDetailImagesQuery.Data, Operation.Variables>, ICApolloOperation<ItemDetailImagesQuery.Data, ItemDetailImagesQuery.Data, Operation.Variables> {
  override fun operationId(): String = "ba13b0fb85402f449c34db4274dd7a2dfe95cad8bb3cd0b7083846081de5f92a"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one variables object built when this query was constructed, not a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writing `id` as CustomType.ID lets the ID scalar adapter convert the value when the
      // request body is composed.
      return InputFieldMarshaller {
        writer->
        writer.writeCustom("id", CustomType.ID, id)
      }
    }

    // Gives the same single variable as a plain map; for example, id "42" yields {id=42}.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("id", id)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
    }
  }

  /**
   * Delegates to Apollo's composer, which reads this operation's name, variables and, when
   * withQueryDocument is true, its query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val itemDetail: ItemDetail
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.itemDetail.marshaller())
      }
    }

    companion object {
      /**
       * The argument map makes the `id` argument of itemDetail refer to the query variable named
       * `id` instead of a literal value; the false flag marks the field as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("itemDetail", "itemDetail", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! turns a missing itemDetail into a NullPointerException, so Data can never hold a
        // null item.
        val itemDetail = readObject<ItemDetail>(RESPONSE_FIELDS[0]) { reader ->
          ItemDetail(reader)
        }!!
        Data(itemDetail)
      }
    }
  }

  data class ItemDetail(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    /**
     * Writes the fields in the same order and under the same descriptors that `invoke` reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ItemDetail.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ItemDetail.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Both fields are read in RESPONSE_FIELDS order, and both are required.
       */
      operator fun invoke(reader: ResponseReader): ItemDetail = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
          ViewSection(reader)
        }!!
        ItemDetail(__typename, viewSection)
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val detailImages: List<DetailImage>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      // Each image is written through its own marshaller; a null list writes no elements.
      writer.writeList(RESPONSE_FIELDS[1], this@ViewSection.detailImages) { value, listItemWriter ->
        value?.forEach { image ->
          listItemWriter.writeObject(image.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("detailImages", "detailImages", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object; map { it!! } then rejects a null entry, so one
        // null image fails the whole response.
        val detailImages = readList<DetailImage>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<DetailImage> { reader ->
            DetailImage(reader)
          }
        }!!.map { it!! }
        ViewSection(__typename, detailImages)
      }
    }
  }

  data class DetailImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DetailImage.__typename)
      // The fragment's fields are written into the same writer right after __typename, so they
      // land in the same image object, not a nested one.
      this@DetailImage.fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DetailImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the ImageModel fields sit beside
        // __typename in each image object.
        val fragments = Fragments(reader)
        DetailImage(__typename, fragments)
      }
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment reader hands the reader to ImageModel.invoke; !! makes a missing fragment
          // throw instead of yielding null.
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel.invoke(reader)
          }!!
          Fragments(imageModel)
        }
      }
    }
  }

  companion object {
    /**
     * A document containing a query operation
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ItemDetailImages(${"$"}id: ID!) {\n" +
      "  itemDetail(id: ${"$"}id) {\n" +
      "    __typename\n" +
      "    viewSection {\n" +
      "      __typename\n" +
      "      detailImages {\n" +
      "        __typename\n" +
      "        ...ImageModel\n" +
      "      }\n" +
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
      "}"
    )

    /**
     * the Operation name is the human readable identifier for a query
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared inside QUERY_DOCUMENT.
      override fun name(): String = "ItemDetailImages"
    }
  }
}
