/*
 * Defines a GraphQL query with no variables that fetches a view layout's help-center contact
 * options: chat, phone and email entries, each with a title, description and icon string. The
 * query object supplies the minified document, name and id to Apollo, and composeRequestBody hands
 * itself to the library composer to build the request body. When a response arrives,
 * responseFieldMapper walks the JSON through nested readObject calls to build the Data tree. Each
 * nested type's marshaller writes the same fields back in the same order. Every type keeps a
 * RESPONSE_FIELDS array, and both the reader and the writer index into it by position.
 */
package com.instacart.client.contactsupportprompt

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Input and output data are the same Data type, so the operation needs no conversion step between
 * what is parsed and what callers receive.
 */
class ContactSupportPromptQuery : Query<ContactSupportPromptQuery.Data, ContactSupportPromptQuery.Data, Operation.Variables>, ICApolloOperation<ContactSupportPromptQuery.Data, ContactSupportPromptQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes the caller's flags straight through, so whether the body carries the full document, the
   * operation id, or both is left to the library composer.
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
   * Returns its argument unchanged because the raw parsed type and the exposed type are both Data.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The query declares no variables, so the shared empty-variables instance is sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    		// Builds the tree depth-first, reading each object's fields in the index order of its
    		// RESPONSE_FIELDS. Each !! turns a missing required value into a NullPointerException,
    		// so a null viewLayout or helpCenterContactMethod fails the whole parse. Chat, phone
    		// and email carry no !!, so an absent block becomes null. If one of those blocks is
    		// present, though, a null in any of its string fields still throws.
    		override fun map(responseReader: ResponseReader): Data {
    			return Data(
    				viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { reader ->
    					ViewLayout(
    						__typename = reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
    						helpCenterContactMethod = reader.readObject<HelpCenterContactMethod>(ViewLayout.RESPONSE_FIELDS[1]) { reader ->
    							HelpCenterContactMethod(
    								__typename = reader.readString(HelpCenterContactMethod.RESPONSE_FIELDS[0])!!,
    								chat = reader.readObject<Chat>(HelpCenterContactMethod.RESPONSE_FIELDS[1]) { reader ->
    									Chat(
    										__typename = reader.readString(Chat.RESPONSE_FIELDS[0])!!,
    										titleString = reader.readString(Chat.RESPONSE_FIELDS[1])!!,
    										descriptionString = reader.readString(Chat.RESPONSE_FIELDS[2])!!,
    										iconString = reader.readString(Chat.RESPONSE_FIELDS[3])!!,
    										menuKeyVariant = reader.readString(Chat.RESPONSE_FIELDS[4])!!
    									)
    								},
    								phone = reader.readObject<Phone>(HelpCenterContactMethod.RESPONSE_FIELDS[2]) { reader ->
    									Phone(
    										__typename = reader.readString(Phone.RESPONSE_FIELDS[0])!!,
    										titleString = reader.readString(Phone.RESPONSE_FIELDS[1])!!,
    										descriptionString = reader.readString(Phone.RESPONSE_FIELDS[2])!!,
    										iconString = reader.readString(Phone.RESPONSE_FIELDS[3])!!,
    										phoneNumberString = reader.readString(Phone.RESPONSE_FIELDS[4])!!
    									)
    								},
    								email = reader.readObject<Email>(HelpCenterContactMethod.RESPONSE_FIELDS[3]) { reader ->
    									Email(
    										__typename = reader.readString(Email.RESPONSE_FIELDS[0])!!,
    										titleString = reader.readString(Email.RESPONSE_FIELDS[1])!!,
    										descriptionString = reader.readString(Email.RESPONSE_FIELDS[2])!!,
    										iconString = reader.readString(Email.RESPONSE_FIELDS[3])!!
    									)
    								}
    							)
    						}!!
    					)
    				}!!
    			)
    		}
    	}

  /**
   * Root of the response. Its single field is non-null, so a parsed Data always holds a full
   * ViewLayout.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes the tree back out through each child's marshaller, mirroring the reader's field
     * order.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        object : ResponseFieldMarshaller {
      		override fun marshal(writer: ResponseWriter) {
      			writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      		}
      	}

    companion object {
      /**
       * Positions in this array are load-bearing: the mapper reads index 0 and the marshaller
       * writes index 0. Reordering or inserting entries here without updating both sides would
       * pair values with the wrong field names.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList())
      )
    }
  }

  /**
   * Holds the server's __typename beside the contact-method block; both are required.
   */
  data class ViewLayout(
    val __typename: kotlin.String,
    val helpCenterContactMethod: HelpCenterContactMethod
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    		override fun marshal(writer: ResponseWriter) {
    			writer.writeString(RESPONSE_FIELDS[0], __typename)
    			writer.writeObject(RESPONSE_FIELDS[1], helpCenterContactMethod.marshaller())
    		}
    	}

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("helpCenterContactMethod", "helpCenterContactMethod", null, false, emptyList())
      )
    }
  }

  /**
   * Any mix of the three contact options may be present. For example, a response with only phone
   * set yields chat = null, phone non-null and email = null.
   */
  data class HelpCenterContactMethod(
    val __typename: kotlin.String,
    val chat: Chat?,
    val phone: Phone?,
    val email: Email?
  ) {
    /**
     * A null option passes a null marshaller to writeObject, so the field is written as null
     * rather than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    		override fun marshal(writer: ResponseWriter) {
    			writer.writeString(RESPONSE_FIELDS[0], __typename)
    			writer.writeObject(RESPONSE_FIELDS[1], chat?.marshaller())
    			writer.writeObject(RESPONSE_FIELDS[2], phone?.marshaller())
    			writer.writeObject(RESPONSE_FIELDS[3], email?.marshaller())
    		}
    	}

    companion object {
      /**
       * The three option fields are flagged optional (true), which matches their nullable Kotlin
       * properties. Only __typename is required.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("chat", "chat", null, true, null),
        ResponseField.forObject("phone", "phone", null, true, null),
        ResponseField.forObject("email", "email", null, true, null)
      )
    }
  }

  /**
   * Chat entry with five required strings. menuKeyVariant is kept as raw text, with no parsing
   * into an enum.
   */
  data class Chat(
    val __typename: kotlin.String,
    val titleString: kotlin.String,
    val descriptionString: kotlin.String,
    val iconString: kotlin.String,
    val menuKeyVariant: kotlin.String
  ) {
    /**
     * Field order here must match index order in RESPONSE_FIELDS below and in the chat branch of
     * the mapper.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    		override fun marshal(writer: ResponseWriter) {
    			writer.writeString(RESPONSE_FIELDS[0], __typename)
    			writer.writeString(RESPONSE_FIELDS[1], titleString)
    			writer.writeString(RESPONSE_FIELDS[2], descriptionString)
    			writer.writeString(RESPONSE_FIELDS[3], iconString)
    			writer.writeString(RESPONSE_FIELDS[4], menuKeyVariant)
    		}
    	}

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("descriptionString", "descriptionString", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null),
        ResponseField.forString("menuKeyVariant", "menuKeyVariant", null, false, null)
      )
    }
  }

  /**
   * Same shape as Chat, except that phoneNumberString takes the fifth slot in place of
   * menuKeyVariant. The number is kept as a plain string, with no format check.
   */
  data class Phone(
    val __typename: kotlin.String,
    val titleString: kotlin.String,
    val descriptionString: kotlin.String,
    val iconString: kotlin.String,
    val phoneNumberString: kotlin.String
  ) {
    /**
     * Writes all five strings in index order. None can be null, because the constructor requires
     * them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    		override fun marshal(writer: ResponseWriter) {
    			writer.writeString(RESPONSE_FIELDS[0], __typename)
    			writer.writeString(RESPONSE_FIELDS[1], titleString)
    			writer.writeString(RESPONSE_FIELDS[2], descriptionString)
    			writer.writeString(RESPONSE_FIELDS[3], iconString)
    			writer.writeString(RESPONSE_FIELDS[4], phoneNumberString)
    		}
    	}

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("descriptionString", "descriptionString", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null),
        ResponseField.forString("phoneNumberString", "phoneNumberString", null, false, null)
      )
    }
  }

  /**
   * Email has only the four common fields, with no fifth value such as an address.
   */
  data class Email(
    val __typename: kotlin.String,
    val titleString: kotlin.String,
    val descriptionString: kotlin.String,
    val iconString: kotlin.String
  ) {
    /**
     * Stops at index 3 because the email RESPONSE_FIELDS array has four entries.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    		override fun marshal(writer: ResponseWriter) {
    			writer.writeString(RESPONSE_FIELDS[0], __typename)
    			writer.writeString(RESPONSE_FIELDS[1], titleString)
    			writer.writeString(RESPONSE_FIELDS[2], descriptionString)
    			writer.writeString(RESPONSE_FIELDS[3], iconString)
    		}
    	}

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("descriptionString", "descriptionString", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null)
      )
    }
  }

  companion object {
    /**
     * trimMargin removes the leading | markers, and minify then compacts the text. The field names
     * selected here must match the response names in each RESPONSE_FIELDS array, because the
     * reader looks values up by those names. A field added here without a matching entry and
     * mapper line is never read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query ContactSupportPrompt {
        |  viewLayout {
        |    __typename
        |    helpCenterContactMethod {
        |      __typename
        |      chat {
        |        __typename
        |        titleString
        |        descriptionString
        |        iconString
        |        menuKeyVariant
        |      }
        |      phone {
        |        __typename
        |        titleString
        |        descriptionString
        |        iconString
        |        phoneNumberString
        |      }
        |      email {
        |        __typename
        |        titleString
        |        descriptionString
        |        iconString
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Exposes the operation's name through the OperationName interface that name() returns.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContactSupportPrompt"
    }

    /**
     * Fixed opaque string returned by operationId(). The composer receives it through this
     * operation object and does not compute it from the document.
     */
    const val OPERATION_ID: String =
        "7cde5fa0dd35405e3633e04d88fdca643d69ec909b0db8d80818faabf37d8042"
  }
}
