/*
 * Builds the GraphQL request that fetches one recipe by id together with its display labels, and
 * turns the JSON response into a tree of immutable Kotlin data classes and back again. The request
 * body goes through composeRequestBody, which uses the id from variables(). The response comes
 * back through the mapper from responseFieldMapper: Data's companion invoke gives a ResponseReader
 * to each nested type's companion invoke, walking down the tree, and each marshaller walks the
 * same tree in reverse. Each type's reader and writer share its RESPONSE_FIELDS array by index, so
 * the order of entries is part of the contract. Every field the schema marks required is forced
 * with !!, so a null there makes the whole parse throw.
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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The id is the only constructor parameter, so equals and hashCode of two query instances depend
 * on id alone. The variables object is built from this id once, when the instance is created.
 */
data class RecipeDetailQuery(
    val id: String
) : Query<RecipeDetailQuery.Data, RecipeDetailQuery.Data, Operation.Variables>, ICApolloOperation<RecipeDetailQuery.Data, RecipeDetailQuery.Data, Operation.Variables> {
  /**
   * A fixed constant. It is the same for every instance, whatever id holds.
   */
  override fun operationId(): String =
      "b745213ef369a0d34c06cdabe48c23bc6981f48c382b3ac03a70bea59b33a664"

  /**
   * Every instance returns the same shared string, built once in the companion object.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so the parsed value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call builds a new mapper through Data's companion invoke. The mapper holds no state of
   * its own, so a single mapper can parse many responses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.invoke()

  /**
   * Hands this operation to Apollo's composer, so the variables in the body come from variables()
   * and any document text comes from queryDocument(). The two flags and the scalar adapters are
   * passed on unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the single object created at construction, not a new object on each call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A shared constant, so every instance reports the same operation name whatever its id.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. A null recipe is kept as null, but a null viewLayout makes the parse
   * fail at the !! in invoke.
   */
  data class Data(
    val recipe: Recipe?,
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes in the same index order that invoke reads. A null recipe goes out as a null object
     * rather than being left out.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], recipe?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
    }

    companion object {
      /**
       * The recipe entry carries an argument map that binds its "id" argument to the query
       * variable named "id", not to a fixed value. The key written in valueMap and by the
       * variables marshaller must keep this same name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("recipe", "recipe", mapOf(
                "id" to mapOf(
                "kind" to "Variable",
                "variableName" to "id"
              )
            ), true, emptyList()),
        ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList())
      )

      /**
       * Reads recipe first, then viewLayout. The !! on viewLayout is what turns a missing layout
       * into an exception instead of a null field.
       */
      operator fun invoke(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(
          recipe = reader.readObject<Recipe>(RESPONSE_FIELDS[0]) { reader ->
            Recipe.invoke(reader)
          },
          viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[1]) { reader ->
            ViewLayout.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * Follows the recipe selection field for field. The ID scalar maps to String and the BIGINT
   * scalars map to Long. Only __typename, id and viewSection are required; every other field, and
   * every list entry, may be null.
   */
  data class Recipe(
    val __typename: String,
    val id: String,
    val name: String?,
    val attributes: List<String?>?,
    val description: String?,
    val shareRelativeUrl: String?,
    val activeTimeMinutes: Long?,
    val totalTimeMinutes: Long?,
    val servingsHigh: Long?,
    val caloriesKCal: Long?,
    val recipeSource: RecipeSource?,
    val nutritionFacts: List<NutritionFact?>?,
    val recipeIngredientGroups: List<RecipeIngredientGroup?>?,
    val instructions: List<Instruction?>?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes all fifteen fields in index order 0 through 14. Each nested object and list item
     * writes itself through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array's declared type is ResponseField. It works only while
      // index 1 is still the entry built with forCustomType; reordering the array would make this
      // cast throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // Each entry goes out in its own position, and a null entry is written as a null item. For
      // example, listOf("a", null) is written as two items, "a" and then null.
      writer.writeList(RESPONSE_FIELDS[3], attributes) { value: List<String?>?, listItemWriter ->
            value?.forEach { value_: String? ->
              listItemWriter.writeString(value_)
            }
          }
      writer.writeString(RESPONSE_FIELDS[4], description)
      writer.writeString(RESPONSE_FIELDS[5], shareRelativeUrl)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, activeTimeMinutes)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, totalTimeMinutes)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, servingsHigh)
      writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, caloriesKCal)
      // With no source, the safe call passes a null marshaller, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[10], recipeSource?.marshaller())
      writer.writeList(RESPONSE_FIELDS[11], nutritionFacts) { value: List<NutritionFact?>?, listItemWriter ->
            value?.forEach { value_: NutritionFact? ->
              listItemWriter.writeObject(value_?.marshaller())
            }
          }
      writer.writeList(RESPONSE_FIELDS[12], recipeIngredientGroups) { value:
          List<RecipeIngredientGroup?>?, listItemWriter ->
            value?.forEach { value_: RecipeIngredientGroup? ->
              listItemWriter.writeObject(value_?.marshaller())
            }
          }
      writer.writeList(RESPONSE_FIELDS[13], instructions) { value: List<Instruction?>?, listItemWriter ->
            value?.forEach { value_: Instruction? ->
              listItemWriter.writeObject(value_?.marshaller())
            }
          }
      // No safe call is needed because viewSection is non-null in the type. This matches the
      // required flag on its field entry.
      writer.writeObject(RESPONSE_FIELDS[14], viewSection.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each factory marks the field as optional. It is true exactly where
       * the Kotlin property is nullable, and false where invoke applies !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
        ResponseField.forString("name", "name", null, true, emptyList()),
        ResponseField.forList("attributes", "attributes", null, true, emptyList()),
        ResponseField.forString("description", "description", null, true, emptyList()),
        ResponseField.forString("shareRelativeUrl", "shareRelativeUrl", null, true, emptyList()),
        ResponseField.forCustomType("activeTimeMinutes", "activeTimeMinutes", null, true,
            CustomType.BIGINT, emptyList()),
        ResponseField.forCustomType("totalTimeMinutes", "totalTimeMinutes", null, true,
            CustomType.BIGINT, emptyList()),
        ResponseField.forCustomType("servingsHigh", "servingsHigh", null, true, CustomType.BIGINT,
            emptyList()),
        ResponseField.forCustomType("caloriesKCal", "caloriesKCal", null, true, CustomType.BIGINT,
            emptyList()),
        ResponseField.forObject("recipeSource", "recipeSource", null, true, emptyList()),
        ResponseField.forList("nutritionFacts", "nutritionFacts", null, true, emptyList()),
        ResponseField.forList("recipeIngredientGroups", "recipeIngredientGroups", null, true,
            emptyList()),
        ResponseField.forList("instructions", "instructions", null, true, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
      )

      /**
       * Reads the fields in index order, and each list item gets its own nested reader. For
       * example, a response with totalTimeMinutes 45 and activeTimeMinutes null yields
       * totalTimeMinutes = 45L and activeTimeMinutes = null. A null __typename, id or viewSection
       * throws NullPointerException and stops the whole Data parse.
       */
      operator fun invoke(reader: ResponseReader): Recipe = reader.run {
        Recipe(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name = readString(RESPONSE_FIELDS[2]),
          attributes = readList<String>(RESPONSE_FIELDS[3]) { reader ->
            reader.readString()
          },
          description = readString(RESPONSE_FIELDS[4]),
          shareRelativeUrl = readString(RESPONSE_FIELDS[5]),
          activeTimeMinutes = readCustomType<Long>(RESPONSE_FIELDS[6] as
              ResponseField.CustomTypeField),
          totalTimeMinutes = readCustomType<Long>(RESPONSE_FIELDS[7] as
              ResponseField.CustomTypeField),
          servingsHigh = readCustomType<Long>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          caloriesKCal = readCustomType<Long>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
          recipeSource = readObject<RecipeSource>(RESPONSE_FIELDS[10]) { reader ->
            RecipeSource.invoke(reader)
          },
          nutritionFacts = readList<NutritionFact>(RESPONSE_FIELDS[11]) { reader ->
            reader.readObject<NutritionFact> { reader ->
              NutritionFact.invoke(reader)
            }
          },
          recipeIngredientGroups = readList<RecipeIngredientGroup>(RESPONSE_FIELDS[12]) { reader
              ->
            reader.readObject<RecipeIngredientGroup> { reader ->
              RecipeIngredientGroup.invoke(reader)
            }
          },
          instructions = readList<Instruction>(RESPONSE_FIELDS[13]) { reader ->
            reader.readObject<Instruction> { reader ->
              Instruction.invoke(reader)
            }
          },
          viewSection = readObject<ViewSection>(RESPONSE_FIELDS[14]) { reader ->
            ViewSection.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * Holds the recipe's two optional images. Both are parsed through the ImageModel fragment.
   */
  data class ViewSection(
    val __typename: String,
    val primaryImage: PrimaryImage?,
    val brandLogoImage: BrandLogoImage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], primaryImage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], brandLogoImage?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("primaryImage", "primaryImage", null, true, emptyList()),
        ResponseField.forObject("brandLogoImage", "brandLogoImage", null, true, emptyList())
      )

      /**
       * A missing image stays null, and only __typename is forced. An image that is present but
       * has a bad fragment still fails inside its own Fragments.invoke.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          primaryImage = readObject<PrimaryImage>(RESPONSE_FIELDS[1]) { reader ->
            PrimaryImage.invoke(reader)
          },
          brandLogoImage = readObject<BrandLogoImage>(RESPONSE_FIELDS[2]) { reader ->
            BrandLogoImage.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * The fragment's fields sit flat beside __typename in the same JSON object, not under a key of
   * their own.
   */
  data class BrandLogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment add its fields to the same writer. This gives the
     * flat shape that invoke expects to read back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * invoke reads only the entry at index 0.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      /**
       * Gives Fragments the same reader, not a child reader, because the ImageModel fields are
       * siblings of __typename.
       */
      operator fun invoke(reader: ResponseReader): BrandLogoImage = reader.run {
        BrandLogoImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    /**
     * Holds the ImageModel data apart from this selection's own __typename.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * Writes nothing under a key of its own; ImageModel writes its fields straight into the
       * parent's writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        imageModel.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is read against the __typename entry. If it yields null, the !! throws and
         * the whole parse fails.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
              ImageModel.invoke(reader)
            }!!
          )
        }
      }
    }
  }

  /**
   * Built the same way as BrandLogoImage but declared as a separate type, so a value of one cannot
   * be passed where the other is expected.
   */
  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): PrimaryImage = reader.run {
        PrimaryImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    /**
     * This class's own copy of the fragment wrapper. Its ImageModel is read from the same flat
     * object as PrimaryImage's __typename.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        imageModel.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
              ImageModel.invoke(reader)
            }!!
          )
        }
      }
    }
  }

  /**
   * One step of the method. Steps keep the order the server sends them in, because nothing here
   * sorts by stepNumber.
   */
  data class Instruction(
    val __typename: String,
    val stepNumber: Long?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, stepNumber)
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("stepNumber", "stepNumber", null, true, CustomType.BIGINT,
            emptyList()),
        ResponseField.forString("description", "description", null, true, emptyList())
      )

      /**
       * A null stepNumber or description is kept as null. Only __typename is forced.
       */
      operator fun invoke(reader: ResponseReader): Instruction = reader.run {
        Instruction(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          stepNumber = readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          description = readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * Unlike most fields, both name and the ingredient list are required here. Entries inside the
   * list may still be null.
   */
  data class RecipeIngredientGroup(
    val __typename: String,
    val name: String,
    val recipeIngredients: List<RecipeIngredient?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], recipeIngredients) { value: List<RecipeIngredient?>?,
          listItemWriter ->
            value?.forEach { value_: RecipeIngredient? ->
              listItemWriter.writeObject(value_?.marshaller())
            }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forList("recipeIngredients", "recipeIngredients", null, false, emptyList())
      )

      /**
       * For example, a group whose recipeIngredients is [ingredient, null] yields a list of size
       * two whose second entry is null. A null list throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): RecipeIngredientGroup = reader.run {
        RecipeIngredientGroup(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          name = readString(RESPONSE_FIELDS[1])!!,
          recipeIngredients = readList<RecipeIngredient>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<RecipeIngredient> { reader ->
              RecipeIngredient.invoke(reader)
            }
          }!!
        )
      }
    }
  }

  /**
   * ingredientId is an ID mapped to String and is required, as is text. attributes and its entries
   * may be null.
   */
  data class RecipeIngredient(
    val __typename: String,
    val attributes: List<String?>?,
    val ingredientId: String,
    val text: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], attributes) { value: List<String?>?, listItemWriter ->
            value?.forEach { value_: String? ->
              listItemWriter.writeString(value_)
            }
          }
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, ingredientId)
      writer.writeString(RESPONSE_FIELDS[3], text)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forList("attributes", "attributes", null, true, emptyList()),
        ResponseField.forCustomType("ingredientId", "ingredientId", null, false, CustomType.ID,
            emptyList()),
        ResponseField.forString("text", "text", null, false, emptyList())
      )

      /**
       * A missing ingredientId or text throws, and that failure ends the parse of the whole group.
       */
      operator fun invoke(reader: ResponseReader): RecipeIngredient = reader.run {
        RecipeIngredient(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          attributes = readList<String>(RESPONSE_FIELDS[1]) { reader ->
            reader.readString()
          },
          ingredientId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          text = readString(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

  /**
   * Wraps the label sections. recipeDetail is required, so a null value fails the parse.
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
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("recipeDetail", "recipeDetail", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        ViewLayout(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          recipeDetail = readObject<RecipeDetail>(RESPONSE_FIELDS[1]) { reader ->
            RecipeDetail.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * Holds six label sections. Each is optional and parsed independently, so any mix of them may be
   * null.
   */
  data class RecipeDetail(
    val __typename: String,
    val main: Main?,
    val ingredients: Ingredients?,
    val instructions: Instructions?,
    val nutritionInfo: NutritionInfo?,
    val relatedRecipes: RelatedRecipes?,
    val alternativeItems: AlternativeItems?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], main?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], ingredients?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], instructions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], nutritionInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], relatedRecipes?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], alternativeItems?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("main", "main", null, true, emptyList()),
        ResponseField.forObject("ingredients", "ingredients", null, true, emptyList()),
        ResponseField.forObject("instructions", "instructions", null, true, emptyList()),
        ResponseField.forObject("nutritionInfo", "nutritionInfo", null, true, emptyList()),
        ResponseField.forObject("relatedRecipes", "relatedRecipes", null, true, emptyList()),
        ResponseField.forObject("alternativeItems", "alternativeItems", null, true, emptyList())
      )

      /**
       * For example, if the response has main as null while the other sections are present, the
       * result is main = null with the remaining five sections filled in.
       */
      operator fun invoke(reader: ResponseReader): RecipeDetail = reader.run {
        RecipeDetail(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          main = readObject<Main>(RESPONSE_FIELDS[1]) { reader ->
            Main.invoke(reader)
          },
          ingredients = readObject<Ingredients>(RESPONSE_FIELDS[2]) { reader ->
            Ingredients.invoke(reader)
          },
          instructions = readObject<Instructions>(RESPONSE_FIELDS[3]) { reader ->
            Instructions.invoke(reader)
          },
          nutritionInfo = readObject<NutritionInfo>(RESPONSE_FIELDS[4]) { reader ->
            NutritionInfo.invoke(reader)
          },
          relatedRecipes = readObject<RelatedRecipes>(RESPONSE_FIELDS[5]) { reader ->
            RelatedRecipes.invoke(reader)
          },
          alternativeItems = readObject<AlternativeItems>(RESPONSE_FIELDS[6]) { reader ->
            AlternativeItems.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * All six labels are required. A null in any one of them throws, and because Main sits inside
   * the required viewLayout, that ends the whole query parse.
   */
  data class Main(
    val __typename: String,
    val activeTimeString: String,
    val displayTimeString: String,
    val totalTimeString: String,
    val servingsString: String,
    val caloriesString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], activeTimeString)
      writer.writeString(RESPONSE_FIELDS[2], displayTimeString)
      writer.writeString(RESPONSE_FIELDS[3], totalTimeString)
      writer.writeString(RESPONSE_FIELDS[4], servingsString)
      writer.writeString(RESPONSE_FIELDS[5], caloriesString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("activeTimeString", "activeTimeString", null, false, emptyList()),
        ResponseField.forString("displayTimeString", "displayTimeString", null, false,
            emptyList()),
        ResponseField.forString("totalTimeString", "totalTimeString", null, false, emptyList()),
        ResponseField.forString("servingsString", "servingsString", null, false, emptyList()),
        ResponseField.forString("caloriesString", "caloriesString", null, false, emptyList())
      )

      /**
       * Reads in index order, so the first null label found determines where the exception is
       * raised.
       */
      operator fun invoke(reader: ResponseReader): Main = reader.run {
        Main(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          activeTimeString = readString(RESPONSE_FIELDS[1])!!,
          displayTimeString = readString(RESPONSE_FIELDS[2])!!,
          totalTimeString = readString(RESPONSE_FIELDS[3])!!,
          servingsString = readString(RESPONSE_FIELDS[4])!!,
          caloriesString = readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  /**
   * The ingredient section's labels, both required.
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
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("commonIngredientsTitleString",
            "commonIngredientsTitleString", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Ingredients = reader.run {
        Ingredients(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          titleString = readString(RESPONSE_FIELDS[1])!!,
          commonIngredientsTitleString = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * The instruction section's labels, both required; a null in either fails the parse.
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
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("instructionPrepDescriptionString",
            "instructionPrepDescriptionString", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Instructions = reader.run {
        Instructions(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          titleString = readString(RESPONSE_FIELDS[1])!!,
          instructionPrepDescriptionString = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * A single required label for the nutrition section.
   */
  data class NutritionInfo(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): NutritionInfo = reader.run {
        NutritionInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          titleString = readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * Holds only an ID value mapped to String, with no list of recipes of its own.
   */
  data class RelatedRecipes(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList())
      )

      /**
       * A null id throws, even though the enclosing relatedRecipes field is itself optional.
       */
      operator fun invoke(reader: ResponseReader): RelatedRecipes = reader.run {
        RelatedRecipes(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * A single required label for the alternative-items section.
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
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): AlternativeItems = reader.run {
        AlternativeItems(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          titleString = readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * amount is a BIGINT mapped to Long, while percentDailyValue is a plain Double built with
   * forDouble rather than a custom type. All fields except __typename may be null.
   */
  data class NutritionFact(
    val __typename: String,
    val unit: String?,
    val name: String?,
    val amount: Long?,
    val text: String?,
    val percentDailyValue: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], unit)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, amount)
      writer.writeString(RESPONSE_FIELDS[4], text)
      // Written with writeDouble rather than writeCustom, matching the forDouble entry at index 5.
      writer.writeDouble(RESPONSE_FIELDS[5], percentDailyValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("unit", "unit", null, true, emptyList()),
        ResponseField.forString("name", "name", null, true, emptyList()),
        ResponseField.forCustomType("amount", "amount", null, true, CustomType.BIGINT,
            emptyList()),
        ResponseField.forString("text", "text", null, true, emptyList()),
        ResponseField.forDouble("percentDailyValue", "percentDailyValue", null, true, emptyList())
      )

      /**
       * For example, a fact with amount 12 and percentDailyValue 4.5 yields amount = 12L and
       * percentDailyValue = 4.5. Missing optional values become null.
       */
      operator fun invoke(reader: ResponseReader): NutritionFact = reader.run {
        NutritionFact(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          unit = readString(RESPONSE_FIELDS[1]),
          name = readString(RESPONSE_FIELDS[2]),
          amount = readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          text = readString(RESPONSE_FIELDS[4]),
          percentDailyValue = readDouble(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  /**
   * The recipe's source. Its name is optional.
   */
  data class RecipeSource(
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("name", "name", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): RecipeSource = reader.run {
        RecipeSource(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          name = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * Constants shared by every instance and built once when the class loads.
   */
  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RecipeDetail"
    }

    /**
     * The raw string writes ${'$'} to produce a literal dollar sign, since a bare $ would start
     * Kotlin string interpolation. trimMargin removes everything up to each |, and minify then
     * compacts the text once, at class load. The ImageModel fragment definition is appended so
     * that both ...ImageModel spreads resolve. Field names in this text must match the
     * RESPONSE_FIELDS entries, or the readers will look up keys that the response does not
     * contain.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query RecipeDetail(${'$'}id: ID!) {
        |  recipe(id: ${'$'}id) {
        |    __typename
        |    id
        |    name
        |    attributes
        |    description
        |    shareRelativeUrl
        |    activeTimeMinutes
        |    totalTimeMinutes
        |    servingsHigh
        |    caloriesKCal
        |    recipeSource {
        |      __typename
        |      name
        |    }
        |    nutritionFacts {
        |      __typename
        |      unit
        |      name
        |      amount
        |      text
        |      percentDailyValue
        |    }
        |    recipeIngredientGroups {
        |      __typename
        |      name
        |      recipeIngredients {
        |        __typename
        |        attributes
        |        ingredientId
        |        text
        |      }
        |    }
        |    instructions {
        |      __typename
        |      stepNumber
        |      description
        |    }
        |    viewSection {
        |      __typename
        |      primaryImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      brandLogoImage {
        |        __typename
        |        ...ImageModel
        |      }
        |    }
        |  }
        |  viewLayout {
        |    __typename
        |    recipeDetail {
        |      __typename
        |      main {
        |        __typename
        |        activeTimeString
        |        displayTimeString
        |        totalTimeString
        |        servingsString
        |        caloriesString
        |      }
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
        |      nutritionInfo {
        |        __typename
        |        titleString
        |      }
        |      relatedRecipes {
        |        __typename
        |        id
        |      }
        |      alternativeItems {
        |        __typename
        |        titleString
        |      }
        |    }
        |  }
        |}
        |fragment ImageModel on Image {
        |  __typename
        |  altText
        |  height
        |  width
        |  templateUrl
        |  url
        |}
        """.trimMargin()
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on each call, holding only the "id" key that the recipe field's
    // argument map refers to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("id" to id)

    // The this@ label reaches the outer query, because inside this object plain this refers to the
    // Variables instance.
    override fun marshaller(): InputFieldMarshaller {
      val query = this@RecipeDetailQuery
      // Writes id as the ID custom type, so whatever adapter is registered for ID in the supplied
      // scalar adapters serializes it.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, query.id)
      }
    }
  }
}
