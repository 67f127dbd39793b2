/*
 * Defines a GraphQL query that fetches one page of a content feed, chosen by feed type, offset and
 * count, and turns the response into nested immutable data classes. The constructor stores the
 * three arguments and builds a Variables object that exposes them both as a map and through a
 * typed marshaller. Apollo sends those variables with QUERY_DOCUMENT and then parses the reply in
 * a fixed order: responseFieldMapper calls Data, which reads InspirationYourContent, which reads
 * each Content, which reads its Details and ViewSection. Every nested type keeps a RESPONSE_FIELDS
 * array, and its invoke reader and its marshaller writer both index into that same array, so the
 * two must stay in step with each other and with the query text. Fields the schema marks non-null
 * are forced with !!, so a missing required value makes parsing throw a NullPointerException
 * instead of producing a partial object.
 */
package com.instacart.client.yourrecipes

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Two queries are equal, and hash alike, exactly when feedType, offset and count all match, so
 * instances can serve as keys for the same page request.
 */
class InspirationYourContentQuery : Query<InspirationYourContentQuery.Data, InspirationYourContentQuery.Data, Operation.Variables>, ICApolloOperation<InspirationYourContentQuery.Data, InspirationYourContentQuery.Data, Operation.Variables> {
  /**
   * Sent as the $feedType String! variable; offset and count below are sent as the Int! variables
   * $offset and $count.
   */
  val feedType: String
  val offset: Int
  val count: Int
  /**
   * Marked transient so Java serialization skips it; all of its content comes from the three
   * public fields, which the constructor sets.
   */
  @Transient
  private val variables: Operation.Variables

  constructor(
    feedType: String,
    offset: Int,
    count: Int
  ) {
    this.feedType = feedType
    this.offset = offset
    this.count = count
    // The anonymous Variables object reads the constructor parameters, which are the same values
    // as the fields. Its keys must match the $-names declared in QUERY_DOCUMENT and used in the
    // argument maps in Data.RESPONSE_FIELDS.
    this.variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any> {
        // A new map is built on each call, so callers never share one mutable instance.
        val map = mutableMapOf<String, Any>()
        map["feedType"] = feedType
        map["offset"] = offset
        map["count"] = count
        return map
      }
      // Writes the same three variables with their GraphQL types: feedType as a string, and offset
      // and count as ints.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller() { writer ->
        writer.writeString("feedType", feedType)
        writer.writeInt("offset", offset)
        writer.writeInt("count", count)
      }
    }
  }

  /**
   * Passes the flags and scalar adapters unchanged to Apollo's composer, which reads this
   * operation's name, document and variables to build the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = "aa9e2fd1ed5987f39e3ebb4f66a4e5263d99726721c63d028ea049d995544b85"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed data unchanged, so Data fills both the raw and the wrapped type parameters.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Entry point for parsing. Apollo hands in a reader at the response root, and Data.invoke walks
   * down the tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>() { responseReader ->
    Data(responseReader)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InspirationYourContentQuery) return false
    return feedType == other.feedType && offset == other.offset && count == other.count
  }

  /**
   * Combines the three fields with the usual multiply-by-31 pattern. For example, feedType "a"
   * (hashCode 97), offset 0 and count 10 give (97*31+0)*31+10 = 93227.
   */
  override fun hashCode(): Int = (feedType.hashCode() * 31 + offset) * 31 + count

  override fun toString(): String = "InspirationYourContentQuery(feedType=$feedType, offset=$offset, count=$count)"

  /**
   * Root of the response. inspirationYourContent is nullable because its ResponseField is declared
   * optional, so a null reply yields Data(null) and does not throw.
   */
  data class Data(
    val inspirationYourContent: InspirationYourContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], inspirationYourContent?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field argument to a query variable by name. Apollo resolves
       * these against variables() when it reads or writes the field, for example when it builds
       * cache keys.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("inspirationYourContent", "inspirationYourContent", mapOf(
              "feedType" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "feedType"
              ),
              "offset" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "offset"
              ),
              "count" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "count"
              )
          ), true, null)
      )

      /**
       * readObject returns null when the field is null, and only calls the InspirationYourContent
       * reader when an object is present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val inspirationYourContent = readObject<InspirationYourContent>(RESPONSE_FIELDS[0]) { reader ->
          InspirationYourContent(reader)
        }
        Data(
          inspirationYourContent = inspirationYourContent
        )
      }
    }
  }

  /**
   * One page of results: totalContentCount and endOfResults describe the whole feed, and content
   * holds this page's items in response order.
   */
  data class InspirationYourContent(
    val __typename: String,
    val totalContentCount: Int,
    val endOfResults: Boolean,
    val content: List<Content>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalContentCount)
      writer.writeBoolean(RESPONSE_FIELDS[2], endOfResults)
      // Writes every item through its own marshaller. The null check covers only the lambda's
      // nullable parameter, since content itself is non-null.
      writer.writeList(RESPONSE_FIELDS[3], content) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalContentCount", "totalContentCount", null, false, null),
          ResponseField.forBoolean("endOfResults", "endOfResults", null, false, null),
          ResponseField.forList("content", "content", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): InspirationYourContent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalContentCount = readInt(RESPONSE_FIELDS[1])!!
        val endOfResults = readBoolean(RESPONSE_FIELDS[2])!!
        // A null list or any null element throws on the !! calls. An empty list is accepted and
        // gives an empty content.
        val content = readList<Content>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Content> { reader ->
            Content(reader)
          }
        }!!.map { it!! }
        InspirationYourContent(
          __typename = __typename,
          totalContentCount = totalContentCount,
          endOfResults = endOfResults,
          content = content
        )
      }
    }
  }

  /**
   * One feed item. All four fields are required, so a missing details or viewSection object fails
   * the whole parse.
   */
  data class Content(
    val __typename: String,
    val sourceId: String,
    val details: Details,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because RESPONSE_FIELDS has the base ResponseField type. The field was
      // created with forCustomType and CustomType.ID, so the cast holds for index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, sourceId)
      writer.writeObject(RESPONSE_FIELDS[2], details.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("sourceId", "sourceId", null, false, CustomType.ID, null),
          ResponseField.forObject("details", "details", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is converted to a String by the adapter Apollo has for CustomType.ID, then
        // forced non-null.
        val sourceId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val details = readObject<Details>(RESPONSE_FIELDS[2]) { reader ->
          Details(reader)
        }!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection(reader)
        }!!
        Content(
          __typename = __typename,
          sourceId = sourceId,
          details = details,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Models the union-like details field. Each as* property is filled only when the response
   * __typename matches that fragment's type condition. For any other typename both stay null, so
   * consumers must handle a Details with only __typename set.
   */
  data class Details(
    val __typename: String,
    val asInspirationInspirationRecipeDetails: AsInspirationInspirationRecipeDetails?,
    val asInspirationInspirationShortDetails: AsInspirationInspirationShortDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val asInspirationInspirationRecipeDetails = asInspirationInspirationRecipeDetails
      // writeFragment is given null when the fragment is absent, so only the present variant's
      // fields get written.
      writer.writeFragment(asInspirationInspirationRecipeDetails?.marshaller())
      val asInspirationInspirationShortDetails = asInspirationInspirationShortDetails
      writer.writeFragment(asInspirationInspirationShortDetails?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationRecipeDetails"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationShortDetails"))
          ))
      )

      operator fun invoke(reader: ResponseReader): Details = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment reader runs only when the condition matches; otherwise the result is null.
        val asInspirationInspirationRecipeDetails = readFragment<AsInspirationInspirationRecipeDetails>(RESPONSE_FIELDS[1]) { reader ->
          AsInspirationInspirationRecipeDetails(reader)
        }
        val asInspirationInspirationShortDetails = readFragment<AsInspirationInspirationShortDetails>(RESPONSE_FIELDS[2]) { reader ->
          AsInspirationInspirationShortDetails(reader)
        }
        Details(
          __typename = __typename,
          asInspirationInspirationRecipeDetails = asInspirationInspirationRecipeDetails,
          asInspirationInspirationShortDetails = asInspirationInspirationShortDetails
        )
      }
    }
  }

  /**
   * Fields of the recipe variant. totalTimeMinutes is the only optional scalar here;
   * creatorAttributes is also optional.
   */
  data class AsInspirationInspirationRecipeDetails(
    val __typename: String,
    val favorited: Boolean,
    val title: String,
    val totalTimeMinutes: Long?,
    val imagePreviewUrlMedium: String,
    val imagePreviewAlt: String,
    val creatorAttributes: CreatorAttributes?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], favorited)
      writer.writeString(RESPONSE_FIELDS[2], title)
      // A null totalTimeMinutes is passed straight to the custom writer, matching the field's
      // nullable declaration.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, totalTimeMinutes)
      writer.writeString(RESPONSE_FIELDS[4], imagePreviewUrlMedium)
      writer.writeString(RESPONSE_FIELDS[5], imagePreviewAlt)
      writer.writeObject(RESPONSE_FIELDS[6], creatorAttributes?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("favorited", "favorited", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forCustomType("totalTimeMinutes", "totalTimeMinutes", null, true, CustomType.BIGINT, null),
          ResponseField.forString("imagePreviewUrlMedium", "imagePreviewUrlMedium", null, false, null),
          ResponseField.forString("imagePreviewAlt", "imagePreviewAlt", null, false, null),
          ResponseField.forObject("creatorAttributes", "creatorAttributes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsInspirationInspirationRecipeDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val favorited = readBoolean(RESPONSE_FIELDS[1])!!
        val title = readString(RESPONSE_FIELDS[2])!!
        // Read without !! because the field is declared nullable. The BIGINT custom scalar is
        // converted to Long through the registered adapter.
        val totalTimeMinutes = readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val imagePreviewUrlMedium = readString(RESPONSE_FIELDS[4])!!
        val imagePreviewAlt = readString(RESPONSE_FIELDS[5])!!
        // A missing creator gives null here instead of an exception.
        val creatorAttributes = readObject<CreatorAttributes>(RESPONSE_FIELDS[6]) { reader ->
          CreatorAttributes(reader)
        }
        AsInspirationInspirationRecipeDetails(
          __typename = __typename,
          favorited = favorited,
          title = title,
          totalTimeMinutes = totalTimeMinutes,
          imagePreviewUrlMedium = imagePreviewUrlMedium,
          imagePreviewAlt = imagePreviewAlt,
          creatorAttributes = creatorAttributes
        )
      }
    }
  }

  /**
   * Creator shown on a recipe. Only avatar may be null; id is an ID custom scalar read as a
   * String.
   */
  data class CreatorAttributes(
    val __typename: String,
    val id: String,
    val avatar: String?,
    val profileName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], avatar)
      writer.writeString(RESPONSE_FIELDS[3], profileName)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("avatar", "avatar", null, true, null),
          ResponseField.forString("profileName", "profileName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreatorAttributes = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Plain nullable read with no !!, so a missing avatar does not fail parsing.
        val avatar = readString(RESPONSE_FIELDS[2])
        val profileName = readString(RESPONSE_FIELDS[3])!!
        CreatorAttributes(
          __typename = __typename,
          id = id,
          avatar = avatar,
          profileName = profileName
        )
      }
    }
  }

  /**
   * Fields of the short-video variant. Every field is required, so any missing value throws in
   * invoke.
   */
  data class AsInspirationInspirationShortDetails(
    val __typename: String,
    val aspectRatio: Double,
    val durationSeconds: Int,
    val favorited: Boolean,
    val title: String,
    val videoPreviewUrl: String,
    val videoThumbUrl: String,
    val videoUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Field order here must match RESPONSE_FIELDS indexes 0 to 7, just as invoke reads them.
      writer.writeDouble(RESPONSE_FIELDS[1], aspectRatio)
      writer.writeInt(RESPONSE_FIELDS[2], durationSeconds)
      writer.writeBoolean(RESPONSE_FIELDS[3], favorited)
      writer.writeString(RESPONSE_FIELDS[4], title)
      writer.writeString(RESPONSE_FIELDS[5], videoPreviewUrl)
      writer.writeString(RESPONSE_FIELDS[6], videoThumbUrl)
      writer.writeString(RESPONSE_FIELDS[7], videoUrl)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("aspectRatio", "aspectRatio", null, false, null),
          ResponseField.forInt("durationSeconds", "durationSeconds", null, false, null),
          ResponseField.forBoolean("favorited", "favorited", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("videoPreviewUrl", "videoPreviewUrl", null, false, null),
          ResponseField.forString("videoThumbUrl", "videoThumbUrl", null, false, null),
          ResponseField.forString("videoUrl", "videoUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsInspirationInspirationShortDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readDouble returns a boxed Double; !! unboxes it into the non-null aspectRatio.
        val aspectRatio = readDouble(RESPONSE_FIELDS[1])!!
        val durationSeconds = readInt(RESPONSE_FIELDS[2])!!
        val favorited = readBoolean(RESPONSE_FIELDS[3])!!
        val title = readString(RESPONSE_FIELDS[4])!!
        val videoPreviewUrl = readString(RESPONSE_FIELDS[5])!!
        val videoThumbUrl = readString(RESPONSE_FIELDS[6])!!
        val videoUrl = readString(RESPONSE_FIELDS[7])!!
        AsInspirationInspirationShortDetails(
          __typename = __typename,
          aspectRatio = aspectRatio,
          durationSeconds = durationSeconds,
          favorited = favorited,
          title = title,
          videoPreviewUrl = videoPreviewUrl,
          videoThumbUrl = videoThumbUrl,
          videoUrl = videoUrl
        )
      }
    }
  }

  /**
   * Per-item view data. trackingProperties is a JSON custom scalar held in an ICGraphQLMapWrapper.
   */
  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Serializing back depends on the same CustomType.JSON adapter that reading uses.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Apollo converts the raw JSON value into ICGraphQLMapWrapper using the adapter registered
        // for CustomType.JSON. A null value throws on !!.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ViewSection(
          __typename = __typename,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  companion object {
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query InspirationYourContent(${'$'}feedType:String!, ${'$'}offset:Int!, ${'$'}count:Int!) {
          |  inspirationYourContent(feedType: ${'$'}feedType, offset: ${'$'}offset, count: ${'$'}count) {
          |    __typename
          |    totalContentCount
          |    endOfResults
          |    content {
          |      __typename
          |      sourceId
          |      details {
          |        __typename
          |        ... on InspirationInspirationRecipeDetails {
          |          favorited
          |          title
          |          totalTimeMinutes
          |          imagePreviewUrlMedium
          |          imagePreviewAlt
          |          creatorAttributes {
          |            __typename
          |            id
          |            avatar
          |            profileName
          |          }
          |        }
          |        ... on InspirationInspirationShortDetails {
          |          aspectRatio
          |          durationSeconds
          |          favorited
          |          title
          |          videoPreviewUrl
          |          videoThumbUrl
          |          videoUrl
          |        }
          |      }
          |      viewSection {
          |        __typename
          |        trackingProperties
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )

    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InspirationYourContent"
    }
  }
}
