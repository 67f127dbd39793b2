/*
 * Defines one paginated GraphQL query that fetches the credit-history screen text and a page of
 * wallet transactions, and maps the JSON reply onto a tree of immutable data classes. A caller
 * builds the query with a page size and an optional cursor. The library reads `variables()` and
 * `composeRequestBody` to send it, then hands the reply to `responseFieldMapper()`, which starts
 * at `Data.invoke`. Each nested type's `invoke` reads its own fields by index from its
 * `RESPONSE_FIELDS`, and its `marshaller` writes the same indices back in the same order. The
 * array, the reader, the writer and the selection in `QUERY_DOCUMENT` must therefore change
 * together.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The query object is its own input: `first` goes in as the page size and `after` as the cursor.
 * `Input` separates a cursor that is left out from one that is given, so the first page can omit
 * `after` entirely.
 */
data class DigitalWalletTransactionsQuery(
  val first: Int,
  val after: Input<String>
) : Query<DigitalWalletTransactionsQuery.Data, DigitalWalletTransactionsQuery.Data, Operation.Variables>, ICApolloOperation<DigitalWalletTransactionsQuery.Data, DigitalWalletTransactionsQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier from the companion. The request composer can read it from `this`,
   * which is passed as `operation` below.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the whitespace-minified text built once in the companion, not a fresh string per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds the HTTP body entirely in the library. The two flags decide whether the composer
   * includes the document text, the identifier or both, so this class holds no request logic of
   * its own.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Returns the one `variables` object created with this instance. Its maps read `first` and
   * `after` on each call, and because both are `val` the result is stable for the instance's
   * lifetime.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Each parsed reply enters the type tree here. Every field below is read through `Data.invoke`,
   * which recurses into the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The wrapped type and the data type are both `Data`, so no wrapping is needed and null passes
   * through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call: `first` is always present, and `after` only when the `Input`
    // is defined. For example, `first = 20` with an absent cursor gives `{first=20}`. A defined
    // `Input` holding null still adds the key, with a null value.
    override fun valueMap(): Map<String, Any?> {
      val mutableMap = mutableMapOf<String, Any?>()
      mutableMap["first"] = this@DigitalWalletTransactionsQuery.first
      if (after.defined) {
        mutableMap["after"] = this@DigitalWalletTransactionsQuery.after.value
      }
      return mutableMap
    }

    // Writes the same variables as `valueMap` under the same rule. `first` is always written;
    // `after` is written only when defined, and its value may be null in that case.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("first", first)
      if (after.defined) {
        it.writeString("after", after.value)
      }
    }
  }

  /**
   * Root of the reply. Both top-level selections are non-optional, so a reply missing either one
   * fails in `invoke` rather than producing a partial `Data`.
   */
  data class Data(
    val viewLayout: ViewLayout,
    val digitalWalletTransactionsConnection: DigitalWalletTransactionsConnection
  ) : Operation.Data {
    /**
     * Writes the two children in index order: `RESPONSE_FIELDS[0]` is `viewLayout` and
     * `RESPONSE_FIELDS[1]` is the connection. Each delegates to the child's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeObject(RESPONSE_FIELDS[0] as ResponseField, viewLayout.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[1] as ResponseField, digitalWalletTransactionsConnection.marshaller())
    }

    companion object {
      /**
       * The connection field's arguments are not literal values. They name the operation variables
       * `first` and `after`, which the library resolves against this query's variables when it
       * needs the field's arguments.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
                responseName = "viewLayout",
                fieldName = "viewLayout",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "digitalWalletTransactionsConnection",
                fieldName = "digitalWalletTransactionsConnection",
                arguments = mapOf(
                    "first" to mapOf("kind" to "Variable", "variableName" to "first"),
                    "after" to mapOf("kind" to "Variable", "variableName" to "after")
                ),
                optional = false,
                conditions = null
            )
      )

      /**
       * `readObject` returns null when the field is absent or null in the reply, and the `!!` then
       * throws `NullPointerException`. Each lambda builds the child from a reader scoped to that
       * child's JSON object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0] as ResponseField) { reader ->
              ViewLayout(reader)
            }!!,
            digitalWalletTransactionsConnection = readObject<DigitalWalletTransactionsConnection>(RESPONSE_FIELDS[1] as ResponseField) { reader ->
              DigitalWalletTransactionsConnection(reader)
            }!!
        )
      }
    }
  }

  /**
   * Holds only `__typename` and the credit-history block, and exists as a layer of the nesting in
   * the reply.
   */
  data class ViewLayout(
    val __typename: String,
    val creditHistory: CreditHistory
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeObject(RESPONSE_FIELDS[1] as ResponseField, creditHistory.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "creditHistory",
                fieldName = "creditHistory",
                arguments = null,
                optional = false,
                conditions = null
            )
      )

      /**
       * Reads `__typename` then `creditHistory`. Both are required, so a null for either throws at
       * the matching `!!`.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        ViewLayout(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            creditHistory = readObject<CreditHistory>(RESPONSE_FIELDS[1] as ResponseField) { reader ->
              CreditHistory(reader)
            }!!
        )
      }
    }
  }

  /**
   * One further nesting level that leads to the `transactions` text block.
   */
  data class CreditHistory(
    val __typename: String,
    val transactions: Transactions
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeObject(RESPONSE_FIELDS[1] as ResponseField, transactions.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "transactions",
                fieldName = "transactions",
                arguments = null,
                optional = false,
                conditions = null
            )
      )

      /**
       * Same pattern as `ViewLayout`: index 0 is read as a string, and index 1 is read as an
       * object with its own reader.
       */
      operator fun invoke(reader: ResponseReader): CreditHistory = reader.run {
        CreditHistory(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            transactions = readObject<Transactions>(RESPONSE_FIELDS[1] as ResponseField) { reader ->
              Transactions(reader)
            }!!
        )
      }
    }
  }

  /**
   * Static text for the transactions screen. `viewTrackingEvent` is the only nullable member,
   * matching `optional = true` at index 4 of its `RESPONSE_FIELDS`.
   */
  data class Transactions(
    val __typename: String,
    val noCreditHistoryTitleString: String,
    val noCreditHistoryContentStringFormatted: NoCreditHistoryContentStringFormatted,
    val titleString: String,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeString(RESPONSE_FIELDS[1] as ResponseField, noCreditHistoryTitleString)
      __writer.writeObject(RESPONSE_FIELDS[2] as ResponseField, noCreditHistoryContentStringFormatted.marshaller())
      __writer.writeString(RESPONSE_FIELDS[3] as ResponseField, titleString)
      // When `viewTrackingEvent` is null, the safe call passes a null marshaller, and the field is
      // written as null instead of throwing.
      __writer.writeObject(RESPONSE_FIELDS[4] as ResponseField, viewTrackingEvent?.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "noCreditHistoryTitleString",
                fieldName = "noCreditHistoryTitleString",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "noCreditHistoryContentStringFormatted",
                fieldName = "noCreditHistoryContentStringFormatted",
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
                responseName = "viewTrackingEvent",
                fieldName = "viewTrackingEvent",
                arguments = null,
                optional = true,
                conditions = null
            )
      )

      /**
       * The five reads follow indices 0 to 4. Only `viewTrackingEvent` has no `!!`, so a missing
       * tracking event yields null while any other missing field throws.
       */
      operator fun invoke(reader: ResponseReader): Transactions = reader.run {
        Transactions(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            noCreditHistoryTitleString = readString(RESPONSE_FIELDS[1] as ResponseField)!!,
            noCreditHistoryContentStringFormatted = readObject<NoCreditHistoryContentStringFormatted>(RESPONSE_FIELDS[2] as ResponseField) { reader ->
              NoCreditHistoryContentStringFormatted(reader)
            }!!,
            titleString = readString(RESPONSE_FIELDS[3] as ResponseField)!!,
            viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[4] as ResponseField) { reader ->
              ViewTrackingEvent(reader)
            }
        )
      }
    }
  }

  /**
   * A formatted-text wrapper whose content comes from the `FormattedString` fragment. The
   * fragment's fields sit on this same JSON object, not under a child key.
   */
  data class NoCreditHistoryContentStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      // The fragment writes onto the same `__writer` rather than a nested object, which mirrors
      // how it is read: its fields stay at this object's level next to `__typename`.
      fragments.marshaller().marshal(__writer)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      /**
       * `Fragments(reader)` gets the same reader that produced `__typename`, so the fragment reads
       * its fields from the same object.
       */
      operator fun invoke(reader: ResponseReader): NoCreditHistoryContentStringFormatted = reader.run {
        NoCreditHistoryContentStringFormatted(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            fragments = Fragments(reader)
        )
      }
    }

    /**
     * Holds the parsed `FormattedString` fragment. Here it has a single member because this
     * selection spreads only that one fragment.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Delegates fully to the fragment's own marshaller, writing onto whatever writer the parent
       * passes in.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
        formattedString.marshaller().marshal(__writer)
      }

      companion object {
        /**
         * A single fragment entry keyed on `__typename`. The fragment itself is parsed by
         * `FormattedString` and not by reads against this array.
         */
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
                  responseName = "__typename",
                  fieldName = "__typename",
                  conditions = null
              )
        )

        /**
         * Delegates parsing to `FormattedString`'s `invoke` with the unchanged reader.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              formattedString = FormattedString(reader)
          )
        }
      }
    }
  }

  /**
   * Tracking data attached to the screen. `properties` is the JSON custom scalar, turned into an
   * `ICGraphQLMapWrapper` by the scalar adapters supplied to the library.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val name: String,
    val properties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeString(RESPONSE_FIELDS[1] as ResponseField, name)
      // `writeCustom` needs a `CustomTypeField`. The cast holds because index 2 was built with
      // `forCustomType`, and reordering the array would break it at runtime.
      __writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, properties)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "name",
                fieldName = "name",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forCustomType(
                responseName = "properties",
                fieldName = "properties",
                arguments = null,
                optional = false,
                scalarType = CustomType.JSON,
                conditions = null
            )
      )

      /**
       * Reads `name` and `properties` as required. `readCustomType` uses the adapter registered
       * for `CustomType.JSON` to produce the wrapper type.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
        ViewTrackingEvent(
            __typename = this.readString(RESPONSE_FIELDS[0])!!,
            name = this.readString(RESPONSE_FIELDS[1])!!,
            properties = this.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * One page of transactions. `nodes` holds the page's items, and `pageInfo` says whether another
   * page exists and where it starts.
   */
  data class DigitalWalletTransactionsConnection(
    val __typename: String,
    val nodes: List<Node>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      // The list writer calls back with the list value and writes each node through its own
      // marshaller, in list order.
      __writer.writeList(RESPONSE_FIELDS[1] as ResponseField, nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // `pageInfo` is written last, at index 2, after the whole node list.
      __writer.writeObject(RESPONSE_FIELDS[2] as ResponseField, pageInfo.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forList(
                responseName = "nodes",
                fieldName = "nodes",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "pageInfo",
                fieldName = "pageInfo",
                arguments = null,
                optional = false,
                conditions = null
            )
      )

      /**
       * `__typename`, the list and `pageInfo` are all required. The `!!` after `readList` throws
       * when the list itself is null, and `map { it!! }` throws when any single element is null.
       * An empty list passes and gives an empty `nodes`.
       */
      operator fun invoke(reader: ResponseReader): DigitalWalletTransactionsConnection = reader.run {
        DigitalWalletTransactionsConnection(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            nodes = readList<Node>(RESPONSE_FIELDS[1] as ResponseField) { reader ->
              reader.readObject<Node> { reader ->
                Node(reader)
              }
            }!!.map { it!! },
            pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2] as ResponseField) { reader ->
              PageInfo(reader)
            }!!
        )
      }
    }
  }

  /**
   * A list entry that only wraps the row to display, as `viewSection`.
   */
  data class Node(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeObject(RESPONSE_FIELDS[1] as ResponseField, viewSection.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
            )
      )

      /**
       * Reads `__typename` then the required `viewSection`. A null section throws at the `!!`.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        Node(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1] as ResponseField) { reader ->
              ViewSection(reader)
            }!!
        )
      }
    }
  }

  /**
   * One display row. `groupHeaderString` and `groupIdString` travel with every row, and the three
   * nested objects carry the logo and two formatted texts.
   */
  data class ViewSection(
    val __typename: String,
    val groupHeaderString: String,
    val groupIdString: String,
    val logoImage: LogoImage,
    val priceStringFormatted: PriceStringFormatted,
    val subtitleStringFormatted: SubtitleStringFormatted,
    val titleString: String
  ) {
    /**
     * Writes all seven fields at indices 0 to 6 in the order they are declared in
     * `RESPONSE_FIELDS`.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeString(RESPONSE_FIELDS[1] as ResponseField, groupHeaderString)
      __writer.writeString(RESPONSE_FIELDS[2] as ResponseField, groupIdString)
      __writer.writeObject(RESPONSE_FIELDS[3] as ResponseField, logoImage.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[4] as ResponseField, priceStringFormatted.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[5] as ResponseField, subtitleStringFormatted.marshaller())
      __writer.writeString(RESPONSE_FIELDS[6] as ResponseField, titleString)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "groupHeaderString",
                fieldName = "groupHeaderString",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "groupIdString",
                fieldName = "groupIdString",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "logoImage",
                fieldName = "logoImage",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "priceStringFormatted",
                fieldName = "priceStringFormatted",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forObject(
                responseName = "subtitleStringFormatted",
                fieldName = "subtitleStringFormatted",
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
            )
      )

      /**
       * Reads indices 0 to 6 in order. The array's element type is already `ResponseField`, so
       * these calls need no cast. Every field is required, so a null for any one throws.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
            __typename = this.readString(RESPONSE_FIELDS[0])!!,
            groupHeaderString = this.readString(RESPONSE_FIELDS[1])!!,
            groupIdString = this.readString(RESPONSE_FIELDS[2])!!,
            logoImage = this.readObject<LogoImage>(RESPONSE_FIELDS[3]) { reader ->
              LogoImage(reader = reader)
            }!!,
            priceStringFormatted = this.readObject<PriceStringFormatted>(RESPONSE_FIELDS[4]) { reader ->
              PriceStringFormatted(reader = reader)
            }!!,
            subtitleStringFormatted = this.readObject<SubtitleStringFormatted>(RESPONSE_FIELDS[5]) { reader ->
              SubtitleStringFormatted(reader = reader)
            }!!,
            titleString = this.readString(RESPONSE_FIELDS[6])!!
        )
      }
    }
  }

  /**
   * Holds only the image URL string from the reply, with no size or format data.
   */
  data class LogoImage(
    val __typename: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      __writer.writeString(RESPONSE_FIELDS[1] as ResponseField, url)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "url",
                fieldName = "url",
                arguments = null,
                optional = false,
                conditions = null
            )
      )

      /**
       * Both strings are required; a null URL throws at the `!!`.
       */
      operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
        LogoImage(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            url = readString(RESPONSE_FIELDS[1] as ResponseField)!!
        )
      }
    }
  }

  /**
   * Same layout as `NoCreditHistoryContentStringFormatted`: `__typename` plus the
   * `FormattedString` fragment read from the same object.
   */
  data class PriceStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      fragments.marshaller().marshal(__writer)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      /**
       * Passes the same reader on so that the fragment's fields are read from this object.
       */
      operator fun invoke(reader: ResponseReader): PriceStringFormatted = reader.run {
        PriceStringFormatted(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            fragments = Fragments(reader)
        )
      }
    }

    /**
     * This `Fragments` type is nested in `PriceStringFormatted`, so it does not clash with the
     * same-named types in the sibling formatted-text classes.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
        formattedString.marshaller().marshal(__writer)
      }

      companion object {
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
                  responseName = "__typename",
                  fieldName = "__typename",
                  conditions = null
              )
        )

        /**
         * Delegates to `FormattedString` just as the other two `Fragments` readers do.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              formattedString = FormattedString(reader)
          )
        }
      }
    }
  }

  /**
   * The third formatted-text wrapper, built exactly like the price wrapper but at index 5 of
   * `ViewSection`.
   */
  data class SubtitleStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      fragments.marshaller().marshal(__writer)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      /**
       * Reads `__typename`, then lets the fragment read the rest from the same reader.
       */
      operator fun invoke(reader: ResponseReader): SubtitleStringFormatted = reader.run {
        SubtitleStringFormatted(
            __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!,
            fragments = Fragments(reader)
        )
      }
    }

    /**
     * The subtitle's own fragment holder. It is a separate type even though its shape matches the
     * price one.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
        formattedString.marshaller().marshal(__writer)
      }

      companion object {
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
                  responseName = "__typename",
                  fieldName = "__typename",
                  conditions = null
              )
        )

        /**
         * Parsing of the formatted text is left to `FormattedString`.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              formattedString = FormattedString(reader)
          )
        }
      }
    }
  }

  /**
   * Paging state for the connection. `endCursor` is nullable and `hasNextPage` is a required
   * boolean.
   */
  data class PageInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      // `endCursor` may be null, and `writeString` receives the null as is.
      __writer.writeString(RESPONSE_FIELDS[1] as ResponseField, endCursor)
      __writer.writeBoolean(RESPONSE_FIELDS[2] as ResponseField, hasNextPage)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
        ResponseField.forString(
                responseName = "endCursor",
                fieldName = "endCursor",
                arguments = null,
                optional = true,
                conditions = null
            ),
        ResponseField.forBoolean(
                responseName = "hasNextPage",
                fieldName = "hasNextPage",
                arguments = null,
                optional = false,
                conditions = null
            )
      )

      /**
       * `endCursor` is read without `!!`, so a null cursor gives null, while a missing
       * `hasNextPage` throws. A caller paging forward can pass this `endCursor` as `after` on a
       * new query with the same `first`, because both are strings.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        PageInfo(
            __typename = this.readString(RESPONSE_FIELDS[0])!!,
            endCursor = this.readString(RESPONSE_FIELDS[1]),
            hasNextPage = this.readBoolean(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * The fixed identifier that `operationId()` returns. It is handed to the library through this
     * operation when the request body is composed.
     */
    const val OPERATION_ID: String = "6f231fe354596103493aa9f56091395e5a75161ff16d2a727ebea652c78ab323"

    /**
     * Built once when the companion initializes. `${'$'}` puts a literal dollar sign in a Kotlin
     * raw string, `trimMargin` strips the `|` margins, and `minify` compacts the whitespace. Any
     * field added to this selection also needs a matching `ResponseField`, reader and writer in
     * the matching type.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query DigitalWalletTransactions(${'$'}first: Int!, ${'$'}after: String) {
      |  viewLayout {
      |    __typename
      |    creditHistory {
      |      __typename
      |      transactions {
      |        __typename
      |        noCreditHistoryTitleString
      |        noCreditHistoryContentStringFormatted {
      |          __typename
      |          ...FormattedString
      |        }
      |        titleString
      |        viewTrackingEvent {
      |          __typename
      |          name
      |          properties
      |        }
      |      }
      |    }
      |  }
      |  digitalWalletTransactionsConnection(first: ${'$'}first, after: ${'$'}after) {
      |    __typename
      |    nodes {
      |      __typename
      |      viewSection {
      |        __typename
      |        groupHeaderString
      |        groupIdString
      |        logoImage {
      |          __typename
      |          url
      |        }
      |        priceStringFormatted {
      |          __typename
      |          ...FormattedString
      |        }
      |        subtitleStringFormatted {
      |          __typename
      |          ...FormattedString
      |        }
      |        titleString
      |      }
      |    }
      |    pageInfo {
      |      __typename
      |      endCursor
      |      hasNextPage
      |    }
      |  }
      |}
      |fragment FormattedString on ViewFormattedString {
      |  __typename
      |  sections {
      |    __typename
      |    name
      |    content
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Its `name()` returns the same operation name that the query text declares after the `query`
     * keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DigitalWalletTransactions"
    }
  }
}
