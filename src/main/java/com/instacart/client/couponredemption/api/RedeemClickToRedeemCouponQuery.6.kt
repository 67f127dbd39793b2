/*
 * Defines a GraphQL query that looks up a coupon redemption by ID and, when it is a
 * click-to-redeem redemption, fetches its login-screen and description formatted strings. The
 * query object supplies the document text, the operation name and a one-entry variable map. Each
 * formatted-string type reads its __typename first and then hands the same reader to its Fragments
 * type, which parses the spread FormattedString fragment. Marshalling writes the fields back in
 * that same order. The two formatted-string types are built identically and differ only in name.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.FormattedString

class RedeemClickToRedeemCouponQuery(
  val couponRedemptionID: String
) : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
  /**
   * Returns the shared constant, so every instance sends the same document text and only the
   * variables differ.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a fresh map on each call. Its key must match the $couponRedemptionID declared in
   * QUERY_DOCUMENT, or the required ID! argument gets no value.
   */
  override fun variables(): Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["couponRedemptionID"] = couponRedemptionID
    }
  }

  /**
   * Holds one formatted string from the response: its __typename together with the FormattedString
   * fragment parsed from the same JSON object.
   */
  data class PromotionDescriptionStringFormatted(
    val __typename: String = "ViewFormattedString",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then the fragment's fields into the same writer, mirroring the
     * order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PromotionDescriptionStringFormatted.__typename)
          this@PromotionDescriptionStringFormatted.fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      /**
       * Entry 0 is the non-optional __typename string that invoke and marshaller both use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(
          type = ResponseField.Type.STRING, 
          responseName = "__typename", 
          fieldName = "__typename", 
          arguments = mapOf(), 
          optional = false, 
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING, 
          responseName = "__typename", 
          fieldName = "__typename", 
          arguments = mapOf(), 
          optional = false, 
          conditions = listOf()
        )
      )

      /**
       * A null __typename throws NullPointerException through the !!. Fragments is then built from
       * this same reader, so the fragment fields come from this object rather than from a nested
       * one.
       */
      operator fun invoke(reader: ResponseReader): PromotionDescriptionStringFormatted {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        return PromotionDescriptionStringFormatted(
          __typename,
          fragments
        )

      }

      /**
       * Wraps invoke so that this type can be passed wherever Apollo expects a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<PromotionDescriptionStringFormatted> {
        return ResponseFieldMapper { PromotionDescriptionStringFormatted(it) }
      }
    }

    override fun toString(): String {
      return "PromotionDescriptionStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * The fragments spread on the enclosing formatted string type.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Uses writeFragment with the FormattedString's own marshaller, so the fragment's fields are
       * written into the enclosing object rather than under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.formattedString.marshaller())
          }
        }
      }

      companion object {
        /**
         * The single FRAGMENT-typed entry that is passed to readFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT, 
            responseName = "__typename", 
            fieldName = "__typename", 
            arguments = mapOf(), 
            optional = false, 
            conditions = listOf()
          )
        )

        /**
         * If readFragment returns null, the !! throws NullPointerException instead of producing a
         * Fragments with no string.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
            FormattedString(reader)
          }!!

          return Fragments(
            formattedString
          )

        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { Fragments(it) }
        }
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

    }

  }

  /**
   * Holds the login-screen formatted string and is read and written exactly like
   * PromotionDescriptionStringFormatted, so an edit to one generally applies to the other.
   */
  data class PromotionLoginScreenStringFormatted(
    val __typename: String = "ViewFormattedString",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PromotionLoginScreenStringFormatted.__typename)
          this@PromotionLoginScreenStringFormatted.fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(
          type = ResponseField.Type.STRING, 
          responseName = "__typename", 
          fieldName = "__typename", 
          arguments = mapOf(), 
          optional = false, 
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING, 
          responseName = "__typename", 
          fieldName = "__typename", 
          arguments = mapOf(), 
          optional = false, 
          conditions = listOf()
        )
      )

      /**
       * Reads __typename, which must be non-null because of the !!, then parses the fragment from
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): PromotionLoginScreenStringFormatted {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        return PromotionLoginScreenStringFormatted(
          __typename,
          fragments
        )

      }

      fun Mapper(): ResponseFieldMapper<PromotionLoginScreenStringFormatted> {
        return ResponseFieldMapper { PromotionLoginScreenStringFormatted(it) }
      }
    }

    override fun toString(): String {
      return "PromotionLoginScreenStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * The fragments spread on the enclosing formatted string type.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Writes the FormattedString fields inline into the enclosing object through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.formattedString.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT, 
            responseName = "__typename", 
            fieldName = "__typename", 
            arguments = mapOf(), 
            optional = false, 
            conditions = listOf()
          )
        )

        /**
         * A null fragment result fails through the !! rather than yielding an empty Fragments.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
            FormattedString(reader)
          }!!

          return Fragments(
            formattedString
          )

        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { Fragments(it) }
        }
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

    }

  }

  companion object {
    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name() : String {
        return "RedeemClickToRedeemCoupon"
      }
    }

    /**
     * The ${'$'} escapes produce a literal dollar sign instead of a Kotlin string template.
     * Because of the inline fragment, both strings are requested only when the redemption is a
     * ClickToRedeemCouponRedemption. The FormattedString fragment definition is appended to this
     * same document because both selections spread it.
     */
    val QUERY_DOCUMENT: String = "query RedeemClickToRedeemCoupon(${'$'}couponRedemptionID: ID!) {\n"+
        "  couponRedemption(couponRedemptionID: ${'$'}couponRedemptionID) {\n"+
        "    __typename\n"+
        "    ... on ClickToRedeemCouponRedemption {\n"+
        "      promotionLoginScreenStringFormatted {\n"+
        "        __typename\n"+
        "        ...FormattedString\n"+
        "      }\n"+
        "      promotionDescriptionStringFormatted {\n"+
        "        __typename\n"+
        "        ...FormattedString\n"+
        "      }\n"+
        "    }\n"+
        "  }\n"+
        "}\n"+
        "fragment FormattedString on ViewFormattedString {\n"+
        "  __typename\n"+
        "  sections {\n"+
        "    __typename\n"+
        "    name\n"+
        "    content\n"+
        "  }\n"+
        "}"
  }

  /**
   * Top-level result. couponRedemption is nullable, so callers must handle a response in which it
   * is absent.
   */
  data class Data(
    val couponRedemption: CouponRedemption?
  )
}
