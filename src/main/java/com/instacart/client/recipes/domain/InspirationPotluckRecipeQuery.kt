/*
 * Builds a GraphQL query that fetches one potluck video by the recipeId variable, together with
 * the view layout's recipe-detail headings, and maps the JSON response into typed Kotlin objects.
 * The query class gives Apollo the minified document, the operation name, a fixed id and the
 * variables. Apollo calls responseFieldMapper, which builds Data. Each nested type's invoke reads
 * fields through its own RESPONSE_FIELDS array and recurses into child types through readObject.
 * Each marshaller walks the same array indices to write the parsed tree back out, so
 * QUERY_DOCUMENT, RESPONSE_FIELDS, invoke and marshaller must change together whenever a field is
 * added or reordered.
 */
package com.instacart.client.recipes.domain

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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Equality, hashing and toString depend only on recipeId, so two instances built with the same id
 * are interchangeable wherever queries are compared or stored in hashed collections.
 */
class InspirationPotluckRecipeQuery(
  val recipeId: String
) : Query<InspirationPotluckRecipeQuery.Data, InspirationPotluckRecipeQuery.Data, Operation.Variables>, ICApolloOperation<InspirationPotluckRecipeQuery.Data, InspirationPotluckRecipeQuery.Data, Operation.Variables> {
  /**
   * A constant identifier handed to Apollo for this operation; it is not computed from
   * QUERY_DOCUMENT at runtime, so editing the document does not change it.
   */
  override fun operationId(): String =
      "79f1f28922bbf90ed24101a32b5a73b296be6d142efc0eb4553c392e6f65600f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Delegates entirely to OperationRequestBodyComposer, passing this operation so the composer can
   * pull the name, id, document and variables from the methods here; the two flags decide whether
   * the document text and persisted-query data go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the variables property declared at the bottom of the class, which is initialized
   * during construction, so it already holds this instance's recipeId when Apollo calls this.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Apollo hands over a reader positioned at the response's data root, and Data.invoke reads the
   * two top-level fields from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Identity, because this Query uses Data for both its data and wrapped type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Non-null properties are read with !!, so a null in any required response field throws
   * NullPointerException instead of producing a partly filled object.
   */
  data class InspirationPotluckVideo(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val durationSeconds: Int,
    val aspectRatio: Double,
    val videoUrl: String,
    val videoThumbUrl: String,
    val creatorAttributes: CreatorAttributes?,
    val instructions: List<String>?,
    val rawIngredients: List<String>?,
    val userAttributes: UserAttributes?
  ) {
    /**
     * Writes each property under the same RESPONSE_FIELDS index that invoke reads it from; absent
     * child objects are passed as null to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, which is what
      // forCustomType built at index 1, typed as CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeInt(RESPONSE_FIELDS[4], durationSeconds)
      writer.writeDouble(RESPONSE_FIELDS[5], aspectRatio)
      writer.writeString(RESPONSE_FIELDS[6], videoUrl)
      writer.writeString(RESPONSE_FIELDS[7], videoThumbUrl)
      writer.writeObject(RESPONSE_FIELDS[8], creatorAttributes?.marshaller())
      // The lambda gets the whole list; when instructions is null the safe call skips iteration,
      // so no items are written.
      writer.writeList(RESPONSE_FIELDS[9], instructions) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeString(value) }
      }
      writer.writeList(RESPONSE_FIELDS[10], rawIngredients) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeString(value) }
      }
      writer.writeObject(RESPONSE_FIELDS[11], userAttributes?.marshaller())
    }

    companion object {
      /**
       * The fourth argument to each factory is the optional flag; exactly the entries marked true
       * here (description, creatorAttributes, instructions, rawIngredients, userAttributes) are
       * the ones invoke reads without !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forInt("durationSeconds", "durationSeconds", null, false, null),
        ResponseField.forDouble("aspectRatio", "aspectRatio", null, false, null),
        ResponseField.forString("videoUrl", "videoUrl", null, false, null),
        ResponseField.forString("videoThumbUrl", "videoThumbUrl", null, false, null),
        ResponseField.forObject("creatorAttributes", "creatorAttributes", null, true, null),
        ResponseField.forList("instructions", "instructions", null, true, null),
        ResponseField.forList("rawIngredients", "rawIngredients", null, true, null),
        ResponseField.forObject("userAttributes", "userAttributes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InspirationPotluckVideo {
        // Reads run in array order; the first required field that comes back null throws here and
        // the remaining fields are not read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])
        val durationSeconds = reader.readInt(RESPONSE_FIELDS[4])!!
        val aspectRatio = reader.readDouble(RESPONSE_FIELDS[5])!!
        val videoUrl = reader.readString(RESPONSE_FIELDS[6])!!
        val videoThumbUrl = reader.readString(RESPONSE_FIELDS[7])!!
        val creatorAttributes = reader.readObject<CreatorAttributes>(RESPONSE_FIELDS[8]) { reader ->
          CreatorAttributes(reader)
        }
        // The list itself may be null, but mapping with it!! makes any null element throw:
        // ["Chop", "Fry"] passes through unchanged, while ["Chop", null] throws
        // NullPointerException.
        val instructions = reader.readList<String>(RESPONSE_FIELDS[9]) { reader ->
          reader.readString()
        }?.map { it!! }
        val rawIngredients = reader.readList<String>(RESPONSE_FIELDS[10]) { reader ->
          reader.readString()
        }?.map { it!! }
        val userAttributes = reader.readObject<UserAttributes>(RESPONSE_FIELDS[11]) { reader ->
          UserAttributes(reader)
        }
        return InspirationPotluckVideo(
          __typename = __typename,
          id = id,
          title = title,
          description = description,
          durationSeconds = durationSeconds,
          aspectRatio = aspectRatio,
          videoUrl = videoUrl,
          videoThumbUrl = videoThumbUrl,
          creatorAttributes = creatorAttributes,
          instructions = instructions,
          rawIngredients = rawIngredients,
          userAttributes = userAttributes
        )
      }
    }
  }

  /**
   * Root of the parsed response; both top-level fields are non-null, so the whole parse fails if
   * either is missing.
   */
  data class Data(
    val inspirationPotluckVideo: InspirationPotluckVideo,
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], inspirationPotluckVideo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
    }

    companion object {
      /**
       * The argument map ties potluckVideoId to the operation variable recipeId; the kind Variable
       * entry tells Apollo to take the value from this query's variables at runtime rather than a
       * literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("inspirationPotluckVideo", "inspirationPotluckVideo", mapOf(
          "potluckVideoId" to mapOf(
            "kind" to "Variable",
            "variableName" to "recipeId"
          )
        ), false, null),
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If the server returns null for this video, such as for an unknown id, the !! after
        // readObject throws rather than building Data.
        val inspirationPotluckVideo = reader.readObject<InspirationPotluckVideo>(RESPONSE_FIELDS[0]) { reader ->
          InspirationPotluckVideo(reader)
        }!!
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[1]) { reader ->
          ViewLayout(reader)
        }!!
        return Data(
          inspirationPotluckVideo = inspirationPotluckVideo,
          viewLayout = viewLayout
        )
      }
    }
  }

  /**
   * Creator details nested in the video; avatar may be null while profileName is required.
   */
  data class CreatorAttributes(
    val __typename: String,
    val avatar: String?,
    val profileName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], avatar)
      writer.writeString(RESPONSE_FIELDS[2], profileName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("avatar", "avatar", null, true, null),
        ResponseField.forString("profileName", "profileName", null, false, null)
      )

      /**
       * avatar is read without !! to match its optional flag, so a missing avatar yields null
       * rather than an exception.
       */
      operator fun invoke(reader: ResponseReader): CreatorAttributes {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val avatar = reader.readString(RESPONSE_FIELDS[1])
        val profileName = reader.readString(RESPONSE_FIELDS[2])!!
        return CreatorAttributes(
          __typename = __typename,
          avatar = avatar,
          profileName = profileName
        )
      }
    }
  }

  /**
   * favorited is a non-null Boolean, so a null value from the server throws in invoke instead of
   * defaulting to false.
   */
  data class UserAttributes(
    val __typename: String,
    val favorited: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], favorited)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("favorited", "favorited", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserAttributes {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val favorited = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return UserAttributes(
          __typename = __typename,
          favorited = favorited
        )
      }
    }
  }

  /**
   * recipeDetail is required and read with !!, so a null recipe detail fails the whole Data parse.
   */
  data class ViewLayout(
    val __typename: String,
    val recipeDetail: RecipeDetail
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], recipeDetail.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("recipeDetail", "recipeDetail", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val recipeDetail = reader.readObject<RecipeDetail>(RESPONSE_FIELDS[1]) { reader ->
          RecipeDetail(reader)
        }!!
        return ViewLayout(
          __typename = __typename,
          recipeDetail = recipeDetail
        )
      }
    }
  }

  /**
   * The three sections are optional: any absent section becomes null here and is written back as a
   * null object by marshaller.
   */
  data class RecipeDetail(
    val __typename: String,
    val ingredients: Ingredients?,
    val instructions: Instructions?,
    val alternativeItems: AlternativeItems?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], ingredients?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], instructions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], alternativeItems?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("ingredients", "ingredients", null, true, null),
        ResponseField.forObject("instructions", "instructions", null, true, null),
        ResponseField.forObject("alternativeItems", "alternativeItems", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RecipeDetail {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val ingredients = reader.readObject<Ingredients>(RESPONSE_FIELDS[1]) { reader ->
          Ingredients(reader)
        }
        val instructions = reader.readObject<Instructions>(RESPONSE_FIELDS[2]) { reader ->
          Instructions(reader)
        }
        val alternativeItems = reader.readObject<AlternativeItems>(RESPONSE_FIELDS[3]) { reader ->
          AlternativeItems(reader)
        }
        return RecipeDetail(
          __typename = __typename,
          ingredients = ingredients,
          instructions = instructions,
          alternativeItems = alternativeItems
        )
      }
    }
  }

  /**
   * All three strings are required; any null among them throws while the enclosing RecipeDetail is
   * being read.
   */
  data class Ingredients(
    val __typename: String,
    val titleString: String,
    val commonIngredientsTitleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], commonIngredientsTitleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("commonIngredientsTitleString", "commonIngredientsTitleString",
            null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ingredients {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val commonIngredientsTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        return Ingredients(
          __typename = __typename,
          titleString = titleString,
          commonIngredientsTitleString = commonIngredientsTitleString
        )
      }
    }
  }

  /**
   * Same required-string rule as Ingredients; titleString appears in several types but each reads
   * it through its own RESPONSE_FIELDS entry.
   */
  data class Instructions(
    val __typename: String,
    val titleString: String,
    val instructionPrepDescriptionString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], instructionPrepDescriptionString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("instructionPrepDescriptionString",
            "instructionPrepDescriptionString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Instructions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val instructionPrepDescriptionString = reader.readString(RESPONSE_FIELDS[2])!!
        return Instructions(
          __typename = __typename,
          titleString = titleString,
          instructionPrepDescriptionString = instructionPrepDescriptionString
        )
      }
    }
  }

  /**
   * Both fields are required, so a present alternativeItems object with a null titleString throws
   * rather than becoming null.
   */
  data class AlternativeItems(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AlternativeItems {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        return AlternativeItems(
          __typename = __typename,
          titleString = titleString
        )
      }
    }
  }

  companion object {
    /**
     * The name matches the one after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InspirationPotluckRecipe"
    }

    /**
     * trimMargin strips everything up to each leading pipe, then minify compacts the whitespace;
     * ${'$'} emits a literal dollar sign so Kotlin does not try to interpolate recipeId. Each
     * selection set here must list the same fields as the matching RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query InspirationPotluckRecipe(${'$'}recipeId: ID!) {
      |  inspirationPotluckVideo(potluckVideoId: ${'$'}recipeId) {
      |    __typename
      |    id
      |    title
      |    description
      |    durationSeconds
      |    aspectRatio
      |    videoUrl
      |    videoThumbUrl
      |    creatorAttributes {
      |      __typename
      |      avatar
      |      profileName
      |    }
      |    instructions
      |    rawIngredients
      |    userAttributes {
      |      __typename
      |      favorited
      |    }
      |  }
      |  viewLayout {
      |    __typename
      |    recipeDetail {
      |      __typename
      |      ingredients {
      |        __typename
      |        titleString
      |        commonIngredientsTitleString
      |      }
      |      instructions {
      |        __typename
      |        titleString
      |        instructionPrepDescriptionString
      |      }
      |      alternativeItems {
      |        __typename
      |        titleString
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )
  }

  /**
   * Compares only recipeId; the variables object is left out because it is derived from recipeId.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InspirationPotluckRecipeQuery) return false

    if (recipeId != other.recipeId) return false
    return true
  }

  /**
   * Consistent with equals: equal recipeIds give equal hash codes.
   */
  override fun hashCode(): Int = recipeId.hashCode()

  override fun toString(): String = "InspirationPotluckRecipeQuery(recipeId=$recipeId)"

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call holding the single recipeId entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["recipeId"] = recipeId
      return result
    }

    // Writes recipeId through the ID custom scalar, matching the ID! type declared for the
    // variable in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("recipeId", CustomType.ID, recipeId)
    }
  }
}
