package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class RecipeThemesQuery(
    val retailerInventorySessionToken: String
) : Query<RecipeThemesQuery.Data, RecipeThemesQuery.Data, Operation.Variables>, ICApolloOperation<RecipeThemesQuery.Data, RecipeThemesQuery.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    // The map key must match the `${'$'}retailerInventorySessionToken` name in `QUERY_DOCUMENT`
    // and the `variableName` in `Data.RESPONSE_FIELDS`.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as a plain string to match the `String!` type declared in the query document.
          writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun variables(): Operation.Variables = variables

  /**
   * Data and wrapped data share one type, so no wrapping is done.
   */
  override fun wrapData(_data: Data?): Data? = _data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader ->
      Data(
          reader = reader
      )
    }
  }

  data class Data(
    val recipeThemes: List<RecipeTheme>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], recipeThemes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The `Variable` argument makes the cache key for `recipeThemes` depend on the session
       * token, so themes cached for one token are not returned for another.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              responseName = "recipeThemes", 
              fieldName = "recipeThemes", 
              arguments = mapOf<String, Any>(
                  "retailerInventorySessionToken" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "retailerInventorySessionToken"
                  )
              ), 
              optional = false, 
              conditions = null
          )
      )

      /**
       * Entry point for parsing the top-level response; each nested type builds itself from the
       * sub-reader it is handed.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            recipeThemes = readList<RecipeTheme>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<RecipeTheme> {
                RecipeTheme(
                    reader = it
                )
              }
            }!!.map { it!! }
        )
      }
    }
  }

  data class RecipeTheme(
    val __typename: String,
    val id: String,
    val collections: List<Collection>,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `id` is a custom `ID` scalar, so it goes through the `CustomType.ID` adapter and needs the
      // `CustomTypeField` cast; reading it back uses the same adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeList(RESPONSE_FIELDS[2], collections) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      /**
       * Index order is relied on by `marshaller` and `invoke`; inserting a field means shifting
       * every `RESPONSE_FIELDS[n]` reference below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forCustomType(
              responseName = "id", 
              fieldName = "id", 
              arguments = null, 
              optional = false, 
              scalarType = CustomType.ID, 
              conditions = null
          ),
          ResponseField.forList(
              responseName = "collections", 
              fieldName = "collections", 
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
          )
      )

      /**
       * Both `__typename` and `id` must be present; `!!` turns a missing value into a failed
       * parse.
       */
      operator fun invoke(reader: ResponseReader): RecipeTheme = reader.run {
        RecipeTheme(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            collections = readList<com.instacart.client.recipes.domain.RecipeThemesQuery.Collection>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<com.instacart.client.recipes.domain.RecipeThemesQuery.Collection> {
                Collection(
                    reader = it
                )
              }
            }!!.map { it!! },
            viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[3]) {
              ViewSection1(
                  reader = it
              )
            }!!
        )
      }
    }
  }

  data class Collection(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forCustomType(
              responseName = "id", 
              fieldName = "id", 
              arguments = null, 
              optional = false, 
              scalarType = CustomType.ID, 
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "viewSection", 
              fieldName = "viewSection", 
              arguments = null, 
              optional = false, 
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): Collection = reader.run {
        Collection(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) {
              ViewSection(
                  reader = it
              )
            }!!
        )
      }
    }
  }

  /**
   * Selection inside each collection; it differs from `ViewSection1` by carrying an optional image
   * instead of `recipeTabTileVariant`.
   */
  data class ViewSection(
    val __typename: String,
    val titleString: String,
    val tileImage: TileImage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      // A null `tileImage` is written as a null object, mirroring the optional read.
      writer.writeObject(RESPONSE_FIELDS[2], tileImage?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forString(
              responseName = "titleString", 
              fieldName = "titleString", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "tileImage", 
              fieldName = "tileImage", 
              arguments = null, 
              optional = true, 
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            titleString = readString(RESPONSE_FIELDS[1])!!,
            tileImage = readObject<TileImage>(RESPONSE_FIELDS[2]) {
              TileImage(
                  reader = it
              )
            }
        )
      }
    }
  }

  data class TileImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same object as `__typename`, matching how `Fragments`
      // reads them back from the shared reader.
      writer.writeFragment(fragments.imageModel.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): TileImage = reader.run {
        TileImage(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader = this)
        )
      }
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                responseName = "__typename", 
                fieldName = "__typename", 
                conditions = null
            )
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) {
                ImageModel(it)
              }!!
          )
        }
      }
    }
  }

  /**
   * Selection directly under a theme; the `1` suffix separates it from the collection-level
   * `ViewSection`, whose field set differs.
   */
  data class ViewSection1(
    val __typename: String,
    val titleString: String,
    val recipeTabTileVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], recipeTabTileVariant)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename", 
              fieldName = "__typename", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forString(
              responseName = "titleString", 
              fieldName = "titleString", 
              arguments = null, 
              optional = false, 
              conditions = null
          ),
          ResponseField.forString(
              responseName = "recipeTabTileVariant", 
              fieldName = "recipeTabTileVariant", 
              arguments = null, 
              optional = false, 
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        ViewSection1(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            titleString = readString(RESPONSE_FIELDS[1])!!,
            recipeTabTileVariant = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * Sent in place of the full document when queries are persisted, so it must change whenever
     * `QUERY_DOCUMENT` changes.
     */
    val OPERATION_ID: String =
        "271826266b7fd890c4dde2811951f12e58a7e991400d27b6e19992253509cfd0"

    /**
     * Minified once at class load; `${'$'}` keeps Kotlin from treating the GraphQL variable sign
     * as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query RecipeThemes(${'$'}retailerInventorySessionToken: String!) {
          recipeThemes(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
            __typename
            id
            collections {
              __typename
              id
              viewSection {
                __typename
                titleString
                tileImage {
                  __typename
                  ...ImageModel
                }
              }
            }
            viewSection {
              __typename
              titleString
              recipeTabTileVariant
            }
          }
        }
        fragment ImageModel on Image {
          __typename
          altText
          height
          width
          templateUrl
          url
        }
        """.trimIndent())

    /**
     * Must equal the operation name in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "RecipeThemes"
    }
  }
}
