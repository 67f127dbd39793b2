/*
 * Defines a GraphQL query with two integer variables that fetches the texts, images and settings
 * for the authentication screens, and maps the JSON response into a tree of immutable Kotlin
 * classes. The outer class supplies Apollo with the variables, the query text, the operation name
 * and a response mapper whose root is Data. Each nested class reads its fields through a companion
 * invoke(reader), using the indexes of its RESPONSE_FIELDS array, and can write them back through
 * marshaller() using the same indexes. The two image-size variables affect the response only
 * through the resizedUrl arguments of the two logo image types. Every field flagged non-optional
 * is read with !!, so a single null or absent required value aborts the whole parse with a
 * NullPointerException.
 */
package com.instacart.client.authv4.data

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.FormattedString
import okio.ByteString

/** A query for the layout for screens in the authenticate flow */
class AuthenticateLayoutQuery(
  val rootImageWidth: Int,
  val rootImageHeight: Int
) : Query<AuthenticateLayoutQuery.Data, AuthenticateLayoutQuery.Data, Operation.Variables>, ICApolloOperation<AuthenticateLayoutQuery.Data, AuthenticateLayoutQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new mutable map on each call, with both sizes boxed as Int. The keys are the names
    // used after $ in QUERY_DOCUMENT and in the argument maps of LogoImage and DarkModeLogoImage,
    // so renaming one of them means renaming all of them. Example: a query built with (300, 200)
    // yields {rootImageWidth=300, rootImageHeight=200}.
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      // Insertion order follows these two lines, so width always comes before height when the map
      // is iterated.
      result["rootImageWidth"] = this@AuthenticateLayoutQuery.rootImageWidth
      result["rootImageHeight"] = this@AuthenticateLayoutQuery.rootImageHeight
      return result
    }

    // Writes the same two values as valueMap into the request's variables section. The query
    // declares both as Int!, so each is written with writeInt and neither is ever left out.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeInt("rootImageWidth", this@AuthenticateLayoutQuery.rootImageWidth)
        writer.writeInt("rootImageHeight", this@AuthenticateLayoutQuery.rootImageHeight)
      }
    }
  }

  /**
   * Returns a constant id string that does not depend on the variables, so queries for different
   * image sizes share it. The composer in composeRequestBody receives this operation and can read
   * the id from it.
   */
  override fun operationId(): String {
    return "336bf3ad290c5d975bfffe54071b3d06a7e2767a139b4cc2a5c9718946161a89"
  }

  /**
   * Returns the document that the companion minified once, so repeated requests reuse one string
   * instead of minifying it again.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the shared object from the property above, so each caller sees the same Variables
   * instance for this query.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Apollo calls this mapper with a reader positioned on the response's data object. Data.invoke
   * then reads the three root fields, and each of them recurses into its own nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader -> Data(reader) }
  }

  /**
   * Data is both the raw and the wrapped result type in the Query generics, so the parsed value
   * passes through unchanged, and a null passes through as null.
   */
  override fun wrapData(`data`: Data?): Data? {
    return data
  }

  /**
   * Returns the shared OPERATION_NAME object, whose name matches the name after the query keyword
   * in QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Passes this operation and both flags straight to Apollo's body composer. Whether the document
   * text, the id, or both end up in the body is decided by the composer from those flags, not by
   * this class.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )
  }

  /**
   * Two queries are equal when both image sizes match. The query text and name are constants, so
   * no other state needs comparing. Swapped sizes such as (100, 50) and (50, 100) are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthenticateLayoutQuery) return false
    return this.rootImageWidth == other.rootImageWidth &&
        this.rootImageHeight == other.rootImageHeight
  }

  /**
   * Combines the same two fields that equals compares, so equal queries always hash alike.
   * Examples: (100, 50) gives 31 * 100 + 50 = 3150, (50, 100) gives 1650, and (0, 0) gives 0.
   */
  override fun hashCode(): Int {
    var result = rootImageWidth
    result = 31 * result + rootImageHeight
    return result
  }

  /**
   * Shows only the two variables; a query object holds no response data.
   */
  override fun toString(): String {
    return "AuthenticateLayoutQuery(rootImageWidth=$rootImageWidth, rootImageHeight=$rootImageHeight)"
  }

  /**
   * Root of the parsed response, holding the three top-level objects that the query selects. All
   * three are read with !!, so a Data instance that exists always has every one of them.
   */
  class Data(
    val viewLayout: ViewLayout,
    val authConfiguration: AuthConfiguration,
    val accountsConfiguration: AccountsConfiguration
  ) : Operation.Data {
    /**
     * Writes the three root objects back in RESPONSE_FIELDS index order. Each nested marshaller is
     * only created on these lines; its fields are written when the writer invokes it for the
     * matching object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The array entries and these writes are paired only by index, so index 0 must stay
          // viewLayout, 1 authConfiguration and 2 accountsConfiguration.
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewLayout.marshaller())
          writer.writeObject(RESPONSE_FIELDS[1], this@Data.authConfiguration.marshaller())
          writer.writeObject(RESPONSE_FIELDS[2], this@Data.accountsConfiguration.marshaller())
        }
      }
    }

    /**
     * Compares the children with their own equals methods, so equality is deep: two Data trees
     * match only if every nested string, flag and list item matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return this.viewLayout == other.viewLayout &&
          this.authConfiguration == other.authConfiguration &&
          this.accountsConfiguration == other.accountsConfiguration
    }

    /**
     * Folds the three child hashes with the factor 31 in declaration order. A change to any nested
     * value changes the root hash, and Int overflow just wraps around.
     */
    override fun hashCode(): Int {
      var result = viewLayout.hashCode()
      result = 31 * result + authConfiguration.hashCode()
      result = 31 * result + accountsConfiguration.hashCode()
      return result
    }

    /**
     * Each child's toString is called in turn, so the result prints the entire response tree and
     * can be very long.
     */
    override fun toString(): String {
      return "Data(viewLayout=$viewLayout, authConfiguration=$authConfiguration, accountsConfiguration=$accountsConfiguration)"
    }

    companion object {
      /**
       * Describes the three root selections. For each one the response name and the field name are
       * the same, no arguments are passed, and the false flag marks the field as non-optional.
       * invoke and marshaller refer to these entries only by index.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout", "viewLayout", null, false, null), ResponseField.forObject("authConfiguration", "authConfiguration", null, false, null), ResponseField.forObject("accountsConfiguration", "accountsConfiguration", null, false, null))

      /**
       * Reads the three fields using the indexes of the array. readObject hands a nested reader to
       * each lambda, which builds the child through that type's own invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! turns a null or absent viewLayout into a NullPointerException, which stops the
        // parse before the other two fields are read.
        val viewLayout = readObject(RESPONSE_FIELDS[0]) { objectReader -> ViewLayout(objectReader) }!!
        val authConfiguration = readObject(RESPONSE_FIELDS[1]) { objectReader -> AuthConfiguration(objectReader) }!!
        val accountsConfiguration = readObject(RESPONSE_FIELDS[2]) { objectReader -> AccountsConfiguration(objectReader) }!!
        Data(viewLayout, authConfiguration, accountsConfiguration)
      }
    }
  }

  /**
   * Groups the per-screen texts under authenticate and the texts shared across screens under
   * authenticationShared, next to the server-supplied __typename.
   */
  class ViewLayout(
    val __typename: String,
    val authenticate: Authenticate,
    val authenticationShared: AuthenticationShared
  ) {
    /**
     * Writes __typename as a plain string and both children as nested objects, using the same
     * indexes as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@ViewLayout.authenticate.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@ViewLayout.authenticationShared.marshaller())
      }
    }

    /**
     * Compares __typename as well as both children, so objects with the same content but a
     * different reported type are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewLayout) return false
      return this.__typename == other.__typename &&
          this.authenticate == other.authenticate &&
          this.authenticationShared == other.authenticationShared
    }

    /**
     * Starts from the __typename hash and folds in both children with the factor 31, in the same
     * field order that equals checks.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + authenticate.hashCode()
      result = 31 * result + authenticationShared.hashCode()
      return result
    }

    override fun toString(): String {
      return "ViewLayout(__typename=$__typename, authenticate=$authenticate, authenticationShared=$authenticationShared)"
    }

    companion object {
      /**
       * QUERY_DOCUMENT requests __typename explicitly at every level, which is why every nested
       * field array starts with it at index 0.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("authenticate", "authenticate", null, false, null), ResponseField.forObject("authenticationShared", "authenticationShared", null, false, null))

      /**
       * Reads __typename first and then the two objects; each readObject call uses the child
       * type's invoke as its builder.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        // __typename is required here as well: a response object without it fails at this line.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val authenticate = readObject(RESPONSE_FIELDS[1]) { objectReader -> Authenticate(objectReader) }!!
        val authenticationShared = readObject(RESPONSE_FIELDS[2]) { objectReader -> AuthenticationShared(objectReader) }!!
        ViewLayout(__typename, authenticate, authenticationShared)
      }
    }
  }

  /**
   * Bundles the texts for each authentication screen with a list of value propositions: fourteen
   * child objects, one list and the type name, all required. Each child type reads and writes its
   * own fields, so this class only wires them together.
   */
  class Authenticate(
    val __typename: String,
    val loggedOut: LoggedOut,
    val legal: Legal,
    val forgotPasswordComplete: ForgotPasswordComplete,
    val forgotPassword: ForgotPassword,
    val login: Login,
    val oneTimeCode: OneTimeCode,
    val password: Password,
    val tabs: Tabs,
    val signup: Signup,
    val social: Social,
    val existingUser: ExistingUser,
    val submitSecurityVerificationCode: SubmitSecurityVerificationCode,
    val homeFooter: HomeFooter,
    val valueProps: List<ValueProp>,
    val common: Common
  ) {
    /**
     * Writes indexes 0 to 15 in turn. Adding a field means updating this lambda, the array,
     * invoke, the constructor and QUERY_DOCUMENT together, because nothing else links them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Authenticate.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Authenticate.loggedOut.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@Authenticate.legal.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this@Authenticate.forgotPasswordComplete.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], this@Authenticate.forgotPassword.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], this@Authenticate.login.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], this@Authenticate.oneTimeCode.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], this@Authenticate.password.marshaller())
        writer.writeObject(RESPONSE_FIELDS[8], this@Authenticate.tabs.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], this@Authenticate.signup.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], this@Authenticate.social.marshaller())
        writer.writeObject(RESPONSE_FIELDS[11], this@Authenticate.existingUser.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], this@Authenticate.submitSecurityVerificationCode.marshaller())
        writer.writeObject(RESPONSE_FIELDS[13], this@Authenticate.homeFooter.marshaller())
        // Writes each ValueProp as a nested object through its own marshaller, in list order; an
        // empty list produces no item writes.
        writer.writeList(RESPONSE_FIELDS[14], this@Authenticate.valueProps) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        // common is at index 15, after the list, both in the array and in this lambda; the index,
        // not the declaration, links it to its field.
        writer.writeObject(RESPONSE_FIELDS[15], this@Authenticate.common.marshaller())
      }
    }

    /**
     * Compares all sixteen fields. valueProps uses List equality, so lists that hold the same
     * items in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Authenticate) return false
      return this.__typename == other.__typename &&
          this.loggedOut == other.loggedOut &&
          this.legal == other.legal &&
          this.forgotPasswordComplete == other.forgotPasswordComplete &&
          this.forgotPassword == other.forgotPassword &&
          this.login == other.login &&
          this.oneTimeCode == other.oneTimeCode &&
          this.password == other.password &&
          this.tabs == other.tabs &&
          this.signup == other.signup &&
          this.social == other.social &&
          this.existingUser == other.existingUser &&
          this.submitSecurityVerificationCode == other.submitSecurityVerificationCode &&
          this.homeFooter == other.homeFooter &&
          this.valueProps == other.valueProps &&
          this.common == other.common
    }

    /**
     * The valueProps hash depends on item order as well, which matches equals. With sixteen folded
     * terms the value overflows Int and wraps, which is harmless for hashing.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + loggedOut.hashCode()
      result = 31 * result + legal.hashCode()
      result = 31 * result + forgotPasswordComplete.hashCode()
      result = 31 * result + forgotPassword.hashCode()
      result = 31 * result + login.hashCode()
      result = 31 * result + oneTimeCode.hashCode()
      result = 31 * result + password.hashCode()
      result = 31 * result + tabs.hashCode()
      result = 31 * result + signup.hashCode()
      result = 31 * result + social.hashCode()
      result = 31 * result + existingUser.hashCode()
      result = 31 * result + submitSecurityVerificationCode.hashCode()
      result = 31 * result + homeFooter.hashCode()
      result = 31 * result + valueProps.hashCode()
      result = 31 * result + common.hashCode()
      return result
    }

    override fun toString(): String {
      // Each child and each list item contributes its own toString, so this output is the largest
      // in the tree apart from Data.
      return "Authenticate(__typename=$__typename, loggedOut=$loggedOut, legal=$legal, forgotPasswordComplete=$forgotPasswordComplete, forgotPassword=$forgotPassword, login=$login, oneTimeCode=$oneTimeCode, password=$password, tabs=$tabs, signup=$signup, social=$social, existingUser=$existingUser, submitSecurityVerificationCode=$submitSecurityVerificationCode, homeFooter=$homeFooter, valueProps=$valueProps, common=$common)"
    }

    companion object {
      /**
       * valueProps is the only entry built with forList; every other entry is forString or
       * forObject, and all of them are flagged non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("loggedOut", "loggedOut", null, false, null), ResponseField.forObject("legal", "legal", null, false, null), ResponseField.forObject("forgotPasswordComplete", "forgotPasswordComplete", null, false, null), ResponseField.forObject("forgotPassword", "forgotPassword", null, false, null), ResponseField.forObject("login", "login", null, false, null), ResponseField.forObject("oneTimeCode", "oneTimeCode", null, false, null), ResponseField.forObject("password", "password", null, false, null), ResponseField.forObject("tabs", "tabs", null, false, null), ResponseField.forObject("signup", "signup", null, false, null), ResponseField.forObject("social", "social", null, false, null), ResponseField.forObject("existingUser", "existingUser", null, false, null), ResponseField.forObject("submitSecurityVerificationCode", "submitSecurityVerificationCode", null, false, null), ResponseField.forObject("homeFooter", "homeFooter", null, false, null), ResponseField.forList("valueProps", "valueProps", null, false, null), ResponseField.forObject("common", "common", null, false, null))

      /**
       * Builds the children one after another. The first null throws at once, so the fields after
       * it are never read for that response.
       */
      operator fun invoke(reader: ResponseReader): Authenticate = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val loggedOut = readObject(RESPONSE_FIELDS[1]) { objectReader -> LoggedOut(objectReader) }!!
        val legal = readObject(RESPONSE_FIELDS[2]) { objectReader -> Legal(objectReader) }!!
        val forgotPasswordComplete = readObject(RESPONSE_FIELDS[3]) { objectReader -> ForgotPasswordComplete(objectReader) }!!
        val forgotPassword = readObject(RESPONSE_FIELDS[4]) { objectReader -> ForgotPassword(objectReader) }!!
        val login = readObject(RESPONSE_FIELDS[5]) { objectReader -> Login(objectReader) }!!
        val oneTimeCode = readObject(RESPONSE_FIELDS[6]) { objectReader -> OneTimeCode(objectReader) }!!
        val password = readObject(RESPONSE_FIELDS[7]) { objectReader -> Password(objectReader) }!!
        val tabs = readObject(RESPONSE_FIELDS[8]) { objectReader -> Tabs(objectReader) }!!
        val signup = readObject(RESPONSE_FIELDS[9]) { objectReader -> Signup(objectReader) }!!
        val social = readObject(RESPONSE_FIELDS[10]) { objectReader -> Social(objectReader) }!!
        val existingUser = readObject(RESPONSE_FIELDS[11]) { objectReader -> ExistingUser(objectReader) }!!
        val submitSecurityVerificationCode = readObject(RESPONSE_FIELDS[12]) { objectReader -> SubmitSecurityVerificationCode(objectReader) }!!
        val homeFooter = readObject(RESPONSE_FIELDS[13]) { objectReader -> HomeFooter(objectReader) }!!
        // readList calls the lambda once per element with an item reader, and each element is read
        // as a ValueProp object. The !! on the list rejects a null list, and map { it!! } rejects
        // any null element, so the result is a List<ValueProp> with no nulls; an empty list passes
        // through as empty.
        val valueProps = readList(RESPONSE_FIELDS[14]) { itemReader ->
          itemReader.readObject { objectReader -> ValueProp(objectReader) }
        }!!.map { it!! }
        val common = readObject(RESPONSE_FIELDS[15]) { objectReader -> Common(objectReader) }!!
        // The arguments are positional and must match the parameter order in the class header, not
        // the order of the array.
        Authenticate(__typename, loggedOut, legal, forgotPasswordComplete, forgotPassword, login, oneTimeCode,
            password, tabs, signup, social, existingUser, submitSecurityVerificationCode, homeFooter, valueProps,
            common)
      }
    }
  }

  /**
   * Holds the single activationAuthV4Variant string for the logged-out screen, next to __typename;
   * both are required.
   */
  class LoggedOut(
    val __typename: String,
    val activationAuthV4Variant: String
  ) {
    /**
     * Writes two plain strings; this type has no nested objects.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LoggedOut.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@LoggedOut.activationAuthV4Variant)
      }
    }

    /**
     * Both strings must be equal for two instances to match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoggedOut) return false
      return this.__typename == other.__typename &&
          this.activationAuthV4Variant == other.activationAuthV4Variant
    }

    /**
     * Worked example: LoggedOut("A", "B") hashes to 65 * 31 + 66 = 2081, because a one-letter
     * String hashes to its character code.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + activationAuthV4Variant.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoggedOut(__typename=$__typename, activationAuthV4Variant=$activationAuthV4Variant)"
    }

    companion object {
      /**
       * Two forString entries with no arguments, both non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("activationAuthV4Variant", "activationAuthV4Variant", null, false, null))

      /**
       * Reads both strings with !!, so a missing variant string fails the whole response, not just
       * this screen.
       */
      operator fun invoke(reader: ResponseReader): LoggedOut = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val activationAuthV4Variant = readString(RESPONSE_FIELDS[1])!!
        LoggedOut(__typename, activationAuthV4Variant)
      }
    }
  }

  /**
   * Mixes two formatted texts, each carrying the FormattedString fragment, with one plain SMS
   * string.
   */
  class Legal(
    val __typename: String,
    val legalTextStringFormatted: LegalTextStringFormatted,
    val legalAndSmsTextStringFormatted: LegalAndSmsTextStringFormatted,
    val smsLegalString: String
  ) {
    /**
     * The formatted children are written as nested objects at indexes 1 and 2; smsLegalString is
     * written as a plain string at index 3.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Legal.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Legal.legalTextStringFormatted.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@Legal.legalAndSmsTextStringFormatted.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], this@Legal.smsLegalString)
      }
    }

    /**
     * The two formatted children are compared with their own equals, which in turn compares their
     * fragment data.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Legal) return false
      return this.__typename == other.__typename &&
          this.legalTextStringFormatted == other.legalTextStringFormatted &&
          this.legalAndSmsTextStringFormatted == other.legalAndSmsTextStringFormatted &&
          this.smsLegalString == other.smsLegalString
    }

    /**
     * Folds four terms with the factor 31. The formatted children contribute the hashes of their
     * wrappers, which include the fragment's hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + legalTextStringFormatted.hashCode()
      result = 31 * result + legalAndSmsTextStringFormatted.hashCode()
      result = 31 * result + smsLegalString.hashCode()
      return result
    }

    override fun toString(): String {
      return "Legal(__typename=$__typename, legalTextStringFormatted=$legalTextStringFormatted, legalAndSmsTextStringFormatted=$legalAndSmsTextStringFormatted, smsLegalString=$smsLegalString)"
    }

    companion object {
      /**
       * Indexes 1 and 2 are forObject because those fields have their own selection sets in
       * QUERY_DOCUMENT; index 3 is a scalar string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("legalTextStringFormatted", "legalTextStringFormatted", null, false, null), ResponseField.forObject("legalAndSmsTextStringFormatted", "legalAndSmsTextStringFormatted", null, false, null), ResponseField.forString("smsLegalString", "smsLegalString", null, false, null))

      /**
       * Each formatted child is built by its own invoke, which reads __typename and then the
       * fragment from the nested reader.
       */
      operator fun invoke(reader: ResponseReader): Legal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val legalTextStringFormatted = readObject(RESPONSE_FIELDS[1]) { objectReader -> LegalTextStringFormatted(objectReader) }!!
        val legalAndSmsTextStringFormatted = readObject(RESPONSE_FIELDS[2]) { objectReader -> LegalAndSmsTextStringFormatted(objectReader) }!!
        // smsLegalString is read last, from index 3, with !!.
        val smsLegalString = readString(RESPONSE_FIELDS[3])!!
        Legal(__typename, legalTextStringFormatted, legalAndSmsTextStringFormatted, smsLegalString)
      }
    }
  }

  /**
   * Wraps a ViewFormattedString object. __typename is read as an ordinary field, and the
   * FormattedString fragment's fields are read from the same JSON object into fragments, which is
   * not a child field of its own.
   */
  class LegalTextStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then runs the fragment marshaller against the same writer, so the
     * fragment's fields go into this object rather than under a separate key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LegalTextStringFormatted.__typename)
        // marshal is called directly on this writer instead of through writeObject, which would
        // add a nesting level that the response does not have.
        this@LegalTextStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Compares the type name and the fragment holder; the fragment holder compares the
     * FormattedString values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LegalTextStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Example: with a __typename hash of h and a fragment hash of f, the result is 31 * h + f.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "LegalTextStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holds the fragment view of the enclosing JSON object. It has no JSON key of its own and
     * exists only to group fragment data.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * writeFragment passes the current writer to the FormattedString marshaller, which puts the
       * fragment's fields into the parent object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Only one field, so equality is just the FormattedString equality.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * Returns the FormattedString hash unchanged, since that is the only field.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      /**
       * Prints only the wrapped fragment value.
       */
      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * A single fragment entry. It is given no type conditions, so nothing here limits which
         * __typename the fragment is read for.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads from the reader it is given, which is the enclosing object's reader and not a
         * nested one. The !! fails the parse if the fragment read yields null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Index 0 is the __typename string that this class reads and writes.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename first and then passes the same reader to Fragments, so both values come
       * from one JSON object.
       */
      operator fun invoke(reader: ResponseReader): LegalTextStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No readObject is used here, because the fragment's fields are siblings of __typename
        // rather than a child field.
        val fragments = Fragments(reader)
        LegalTextStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Same shape as LegalTextStringFormatted but a separate class. Because equals checks for this
   * exact type, an instance is never equal to a LegalTextStringFormatted, even with identical
   * content.
   */
  class LegalAndSmsTextStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name first, then the fragment's fields into the same object through the
     * fragment marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LegalAndSmsTextStringFormatted.__typename)
        // Calling marshal on the current writer keeps the fragment's fields at the same level as
        // __typename.
        this@LegalAndSmsTextStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Equal only to another LegalAndSmsTextStringFormatted with the same type name and fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LegalAndSmsTextStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Uses the same two-term fold as the other formatted wrappers: 31 times the type-name hash,
     * plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "LegalAndSmsTextStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Fragment holder for this wrapper. It is declared separately from the other nested Fragments
     * classes, so instances from different wrappers never compare equal.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Flattens the FormattedString fields into the enclosing object through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares only the wrapped FormattedString.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * The hash of the single field is used as the hash of the holder.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment entry without conditions, read through the enclosing object's reader.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A null fragment result fails here through !!, which aborts the parse of the enclosing
         * Legal object and of the whole response.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Only index 0, the __typename string, is used by the reader and the marshaller below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Both values come from one reader: __typename at index 0, then the fragment data from the
       * same object.
       */
      operator fun invoke(reader: ResponseReader): LegalAndSmsTextStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LegalAndSmsTextStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Four required strings for the screen shown after a forgot-password request completes; this
   * type has no nested objects.
   */
  class ForgotPasswordComplete(
    val __typename: String,
    val titleString: String,
    val subtextString: String,
    val buttonLabelString: String
  ) {
    /**
     * Writes four plain strings at indexes 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ForgotPasswordComplete.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ForgotPasswordComplete.titleString)
        writer.writeString(RESPONSE_FIELDS[2], this@ForgotPasswordComplete.subtextString)
        writer.writeString(RESPONSE_FIELDS[3], this@ForgotPasswordComplete.buttonLabelString)
      }
    }

    /**
     * All four strings must match for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForgotPasswordComplete) return false
      return this.__typename == other.__typename &&
          this.titleString == other.titleString &&
          this.subtextString == other.subtextString &&
          this.buttonLabelString == other.buttonLabelString
    }

    /**
     * Folds four string hashes with the factor 31. Example: the strings "a", "b", "c", "d" give
     * ((97 * 31 + 98) * 31 + 99) * 31 + 100 = 2987042.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + subtextString.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      return result
    }

    override fun toString(): String {
      return "ForgotPasswordComplete(__typename=$__typename, titleString=$titleString, subtextString=$subtextString, buttonLabelString=$buttonLabelString)"
    }

    companion object {
      /**
       * Four forString entries, all non-optional and without arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString("subtextString", "subtextString", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null))

      /**
       * Any of the four strings being null throws at its own !! line, before the object is built.
       */
      operator fun invoke(reader: ResponseReader): ForgotPasswordComplete = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val subtextString = readString(RESPONSE_FIELDS[2])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[3])!!
        ForgotPasswordComplete(__typename, titleString, subtextString, buttonLabelString)
      }
    }
  }

  /**
   * Four required strings plus one formatted action text that carries the FormattedString
   * fragment.
   */
  class ForgotPassword(
    val __typename: String,
    val titleString: String,
    val subtextString: String,
    val emailPlaceholderString: String,
    val buttonLabelString: String,
    val signupNoAccountActionStringFormatted: SignupNoAccountActionStringFormatted
  ) {
    /**
     * Strings at indexes 0 to 4, then the formatted object at index 5.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ForgotPassword.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ForgotPassword.titleString)
        writer.writeString(RESPONSE_FIELDS[2], this@ForgotPassword.subtextString)
        writer.writeString(RESPONSE_FIELDS[3], this@ForgotPassword.emailPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[4], this@ForgotPassword.buttonLabelString)
        // The nested marshaller writes __typename and the fragment's fields inside the
        // signupNoAccountActionStringFormatted object.
        writer.writeObject(RESPONSE_FIELDS[5], this@ForgotPassword.signupNoAccountActionStringFormatted.marshaller())
      }
    }

    /**
     * Six fields are compared; the formatted one is compared deeply through its fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForgotPassword) return false
      return this.__typename == other.__typename &&
          this.titleString == other.titleString &&
          this.subtextString == other.subtextString &&
          this.emailPlaceholderString == other.emailPlaceholderString &&
          this.buttonLabelString == other.buttonLabelString &&
          this.signupNoAccountActionStringFormatted == other.signupNoAccountActionStringFormatted
    }

    /**
     * The formatted child's hash is the last term, so it has the smallest multiplier in the fold.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + subtextString.hashCode()
      result = 31 * result + emailPlaceholderString.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + signupNoAccountActionStringFormatted.hashCode()
      return result
    }

    override fun toString(): String {
      return "ForgotPassword(__typename=$__typename, titleString=$titleString, subtextString=$subtextString, emailPlaceholderString=$emailPlaceholderString, buttonLabelString=$buttonLabelString, signupNoAccountActionStringFormatted=$signupNoAccountActionStringFormatted)"
    }

    companion object {
      /**
       * Only index 5 is forObject; it names the single selection set under forgotPassword in
       * QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString("subtextString", "subtextString", null, false, null), ResponseField.forString("emailPlaceholderString", "emailPlaceholderString", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forObject("signupNoAccountActionStringFormatted", "signupNoAccountActionStringFormatted", null, false, null))

      /**
       * Reads the five strings, then builds the formatted child from a nested reader.
       */
      operator fun invoke(reader: ResponseReader): ForgotPassword = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val subtextString = readString(RESPONSE_FIELDS[2])!!
        val emailPlaceholderString = readString(RESPONSE_FIELDS[3])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[4])!!
        // The builder is SignupNoAccountActionStringFormatted, not the variant with the suffix 1
        // that Login uses.
        val signupNoAccountActionStringFormatted = readObject(RESPONSE_FIELDS[5]) { objectReader -> SignupNoAccountActionStringFormatted(objectReader) }!!
        ForgotPassword(__typename, titleString, subtextString, emailPlaceholderString, buttonLabelString,
            signupNoAccountActionStringFormatted)
      }
    }
  }

  /**
   * The ForgotPassword screen's formatted action text. Login uses
   * SignupNoAccountActionStringFormatted1, which has the same shape, and values of the two classes
   * never compare equal.
   */
  class SignupNoAccountActionStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then flattens the fragment's fields into this object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SignupNoAccountActionStringFormatted.__typename)
        this@SignupNoAccountActionStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Type-exact comparison: a SignupNoAccountActionStringFormatted1 with the same content does
     * not match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignupNoAccountActionStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Two-term fold: 31 times the type-name hash, plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SignupNoAccountActionStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Fragment holder local to this wrapper, carrying the FormattedString read from the same JSON
     * object.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * writeFragment writes the fragment's fields at the level of the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares the FormattedString values only.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * The holder's hash is the hash of its single field.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment field without type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the fragment from the reader it is given; a null result aborts the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Index 0 is the type-name entry used by invoke and marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads the type name, then hands the same reader to Fragments so the fragment's fields are
       * taken from this object.
       */
      operator fun invoke(reader: ResponseReader): SignupNoAccountActionStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SignupNoAccountActionStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Twelve required fields for the login screen: ten strings and two formatted texts, at indexes 5
   * and 11.
   */
  class Login(
    val __typename: String,
    val buttonLabelString: String,
    val emailPlaceholderString: String,
    val footerButtonLabelString: String,
    val footerTextString: String,
    val forgotPasswordActionStringFormatted: ForgotPasswordActionStringFormatted,
    val passwordPlaceholderString: String,
    val titleString: String,
    val phoneButtonLabelString: String,
    val phonePlaceholderString: String,
    val activationPhoneLoginV4Variant: String,
    val signupNoAccountActionStringFormatted: SignupNoAccountActionStringFormatted1
  ) {
    /**
     * Writes indexes 0 to 11. The formatted children at 5 and 11 go out as nested objects and
     * everything else as plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Login.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Login.buttonLabelString)
        writer.writeString(RESPONSE_FIELDS[2], this@Login.emailPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[3], this@Login.footerButtonLabelString)
        writer.writeString(RESPONSE_FIELDS[4], this@Login.footerTextString)
        writer.writeObject(RESPONSE_FIELDS[5], this@Login.forgotPasswordActionStringFormatted.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], this@Login.passwordPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[7], this@Login.titleString)
        writer.writeString(RESPONSE_FIELDS[8], this@Login.phoneButtonLabelString)
        writer.writeString(RESPONSE_FIELDS[9], this@Login.phonePlaceholderString)
        writer.writeString(RESPONSE_FIELDS[10], this@Login.activationPhoneLoginV4Variant)
        // Uses the marshaller of SignupNoAccountActionStringFormatted1, the Login-specific copy of
        // the action text type.
        writer.writeObject(RESPONSE_FIELDS[11], this@Login.signupNoAccountActionStringFormatted.marshaller())
      }
    }

    /**
     * Compares all twelve fields; the two formatted children are compared deeply.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Login) return false
      return this.__typename == other.__typename &&
          this.buttonLabelString == other.buttonLabelString &&
          this.emailPlaceholderString == other.emailPlaceholderString &&
          this.footerButtonLabelString == other.footerButtonLabelString &&
          this.footerTextString == other.footerTextString &&
          this.forgotPasswordActionStringFormatted == other.forgotPasswordActionStringFormatted &&
          this.passwordPlaceholderString == other.passwordPlaceholderString &&
          this.titleString == other.titleString &&
          this.phoneButtonLabelString == other.phoneButtonLabelString &&
          this.phonePlaceholderString == other.phonePlaceholderString &&
          this.activationPhoneLoginV4Variant == other.activationPhoneLoginV4Variant &&
          this.signupNoAccountActionStringFormatted == other.signupNoAccountActionStringFormatted
    }

    /**
     * Folds twelve terms. Both formatted children add their wrapper hashes, and overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + emailPlaceholderString.hashCode()
      result = 31 * result + footerButtonLabelString.hashCode()
      result = 31 * result + footerTextString.hashCode()
      result = 31 * result + forgotPasswordActionStringFormatted.hashCode()
      result = 31 * result + passwordPlaceholderString.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + phoneButtonLabelString.hashCode()
      result = 31 * result + phonePlaceholderString.hashCode()
      result = 31 * result + activationPhoneLoginV4Variant.hashCode()
      result = 31 * result + signupNoAccountActionStringFormatted.hashCode()
      return result
    }

    override fun toString(): String {
      // The formatted children print nested Fragments and FormattedString output inside this
      // string.
      return "Login(__typename=$__typename, buttonLabelString=$buttonLabelString, emailPlaceholderString=$emailPlaceholderString, footerButtonLabelString=$footerButtonLabelString, footerTextString=$footerTextString, forgotPasswordActionStringFormatted=$forgotPasswordActionStringFormatted, passwordPlaceholderString=$passwordPlaceholderString, titleString=$titleString, phoneButtonLabelString=$phoneButtonLabelString, phonePlaceholderString=$phonePlaceholderString, activationPhoneLoginV4Variant=$activationPhoneLoginV4Variant, signupNoAccountActionStringFormatted=$signupNoAccountActionStringFormatted)"
    }

    companion object {
      /**
       * Indexes 5 and 11 are forObject; the other ten are scalar strings. All twelve are
       * non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forString("emailPlaceholderString", "emailPlaceholderString", null, false, null), ResponseField.forString("footerButtonLabelString", "footerButtonLabelString", null, false, null), ResponseField.forString("footerTextString", "footerTextString", null, false, null), ResponseField.forObject("forgotPasswordActionStringFormatted", "forgotPasswordActionStringFormatted", null, false, null), ResponseField.forString("passwordPlaceholderString", "passwordPlaceholderString", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString("phoneButtonLabelString", "phoneButtonLabelString", null, false, null), ResponseField.forString("phonePlaceholderString", "phonePlaceholderString", null, false, null), ResponseField.forString("activationPhoneLoginV4Variant", "activationPhoneLoginV4Variant", null, false, null), ResponseField.forObject("signupNoAccountActionStringFormatted", "signupNoAccountActionStringFormatted", null, false, null))

      /**
       * Reads fields 0 to 11 in turn; a null at any one of them stops the parse there.
       */
      operator fun invoke(reader: ResponseReader): Login = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[1])!!
        val emailPlaceholderString = readString(RESPONSE_FIELDS[2])!!
        val footerButtonLabelString = readString(RESPONSE_FIELDS[3])!!
        val footerTextString = readString(RESPONSE_FIELDS[4])!!
        // Builds Login's own ForgotPasswordActionStringFormatted. ExistingUser uses the variant
        // with the suffix 1.
        val forgotPasswordActionStringFormatted = readObject(RESPONSE_FIELDS[5]) { objectReader -> ForgotPasswordActionStringFormatted(objectReader) }!!
        val passwordPlaceholderString = readString(RESPONSE_FIELDS[6])!!
        val titleString = readString(RESPONSE_FIELDS[7])!!
        val phoneButtonLabelString = readString(RESPONSE_FIELDS[8])!!
        val phonePlaceholderString = readString(RESPONSE_FIELDS[9])!!
        val activationPhoneLoginV4Variant = readString(RESPONSE_FIELDS[10])!!
        // The action text at index 11 is built by the Login-specific
        // SignupNoAccountActionStringFormatted1.
        val signupNoAccountActionStringFormatted = readObject(RESPONSE_FIELDS[11]) { objectReader -> SignupNoAccountActionStringFormatted1(objectReader) }!!
        // Constructor arguments follow the parameter order, which here matches the array order.
        Login(__typename, buttonLabelString, emailPlaceholderString, footerButtonLabelString, footerTextString,
            forgotPasswordActionStringFormatted, passwordPlaceholderString, titleString, phoneButtonLabelString,
            phonePlaceholderString, activationPhoneLoginV4Variant, signupNoAccountActionStringFormatted)
      }
    }
  }

  /**
   * The Login screen's formatted forgot-password action. It has the same shape as
   * ForgotPasswordActionStringFormatted1, which ExistingUser uses, but the two classes are not
   * interchangeable for equality.
   */
  class ForgotPasswordActionStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ForgotPasswordActionStringFormatted.__typename)
        this@ForgotPasswordActionStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Equal only to this exact class with the same type name and fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForgotPasswordActionStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * 31 times the type-name hash, plus the fragment-holder hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "ForgotPasswordActionStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holder for the FormattedString read from this wrapper's own object.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Flattens the FormattedString fields into the wrapper through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares the one FormattedString value.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * Returns the FormattedString hash as is.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * One fragment entry, with no conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Fails the parse through !! when the fragment read returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller use only index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The same reader serves both the type name and the fragment, because the fragment's fields
       * are siblings of __typename.
       */
      operator fun invoke(reader: ResponseReader): ForgotPasswordActionStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ForgotPasswordActionStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Login's copy of the no-account action text. It mirrors SignupNoAccountActionStringFormatted
   * field for field, but it is a separate class.
   */
  class SignupNoAccountActionStringFormatted1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the fragment's fields into this same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SignupNoAccountActionStringFormatted1.__typename)
        this@SignupNoAccountActionStringFormatted1.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * An instance of SignupNoAccountActionStringFormatted with identical data is still unequal,
     * because of the type check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignupNoAccountActionStringFormatted1) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Two-term fold, the same as the other formatted wrappers.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SignupNoAccountActionStringFormatted1(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Fragment holder for Login's action text.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Passes the FormattedString marshaller to writeFragment so its fields are not nested under
       * a key.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares only the FormattedString value.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * The single field's hash is the result.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment entry with no type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the FormattedString through the enclosing reader; null aborts the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Index 0 is the only entry used below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename, then the fragment, both from this object's reader.
       */
      operator fun invoke(reader: ResponseReader): SignupNoAccountActionStringFormatted1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SignupNoAccountActionStringFormatted1(__typename, fragments)
      }
    }
  }

  /**
   * Texts for entering a one-time code: four required strings, one formatted subtext at index 4,
   * and the title at index 5.
   */
  class OneTimeCode(
    val __typename: String,
    val codePlaceholderString: String,
    val resendCodeString: String,
    val resendCodeButtonLabelString: String,
    val subtextPhoneStringFormatted: SubtextPhoneStringFormatted,
    val titleString: String
  ) {
    /**
     * The formatted subtext at index 4 is written as a nested object between the plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@OneTimeCode.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@OneTimeCode.codePlaceholderString)
        writer.writeString(RESPONSE_FIELDS[2], this@OneTimeCode.resendCodeString)
        writer.writeString(RESPONSE_FIELDS[3], this@OneTimeCode.resendCodeButtonLabelString)
        writer.writeObject(RESPONSE_FIELDS[4], this@OneTimeCode.subtextPhoneStringFormatted.marshaller())
        // titleString is the last field, at index 5, after the formatted subtext.
        writer.writeString(RESPONSE_FIELDS[5], this@OneTimeCode.titleString)
      }
    }

    /**
     * Compares all six fields; the subtext is compared through its fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OneTimeCode) return false
      return this.__typename == other.__typename &&
          this.codePlaceholderString == other.codePlaceholderString &&
          this.resendCodeString == other.resendCodeString &&
          this.resendCodeButtonLabelString == other.resendCodeButtonLabelString &&
          this.subtextPhoneStringFormatted == other.subtextPhoneStringFormatted &&
          this.titleString == other.titleString
    }

    /**
     * Six-term fold in declaration order, with the subtext's wrapper hash as the fifth term.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + codePlaceholderString.hashCode()
      result = 31 * result + resendCodeString.hashCode()
      result = 31 * result + resendCodeButtonLabelString.hashCode()
      result = 31 * result + subtextPhoneStringFormatted.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    override fun toString(): String {
      return "OneTimeCode(__typename=$__typename, codePlaceholderString=$codePlaceholderString, resendCodeString=$resendCodeString, resendCodeButtonLabelString=$resendCodeButtonLabelString, subtextPhoneStringFormatted=$subtextPhoneStringFormatted, titleString=$titleString)"
    }

    companion object {
      /**
       * Only index 4 is forObject, matching the one selection set under oneTimeCode in
       * QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("codePlaceholderString", "codePlaceholderString", null, false, null), ResponseField.forString("resendCodeString", "resendCodeString", null, false, null), ResponseField.forString("resendCodeButtonLabelString", "resendCodeButtonLabelString", null, false, null), ResponseField.forObject("subtextPhoneStringFormatted", "subtextPhoneStringFormatted", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null))

      /**
       * Reads strings 0 to 3, builds the subtext from a nested reader, then reads the title.
       */
      operator fun invoke(reader: ResponseReader): OneTimeCode = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val codePlaceholderString = readString(RESPONSE_FIELDS[1])!!
        val resendCodeString = readString(RESPONSE_FIELDS[2])!!
        val resendCodeButtonLabelString = readString(RESPONSE_FIELDS[3])!!
        // SubtextPhoneStringFormatted reads its type name and the fragment from this nested
        // reader.
        val subtextPhoneStringFormatted = readObject(RESPONSE_FIELDS[4]) { objectReader -> SubtextPhoneStringFormatted(objectReader) }!!
        val titleString = readString(RESPONSE_FIELDS[5])!!
        OneTimeCode(__typename, codePlaceholderString, resendCodeString, resendCodeButtonLabelString,
            subtextPhoneStringFormatted, titleString)
      }
    }
  }

  /**
   * Formatted subtext for the one-time-code screen, carrying the FormattedString fragment.
   */
  class SubtextPhoneStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then runs the fragment marshaller on the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SubtextPhoneStringFormatted.__typename)
        // Direct marshal keeps the fragment's fields at the same level as __typename.
        this@SubtextPhoneStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Type name and fragment must both match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubtextPhoneStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * 31 times the type-name hash, plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SubtextPhoneStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Groups the FormattedString read from this subtext object.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * writeFragment puts the FormattedString fields into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares the single FormattedString.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * Hash of the only field.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment field without type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A null fragment aborts the parse of OneTimeCode and of the whole response.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Only index 0, the __typename entry, is used by this class.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The same reader provides the type name and the fragment data.
       */
      operator fun invoke(reader: ResponseReader): SubtextPhoneStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SubtextPhoneStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Five required strings for the password screen; no nested objects.
   */
  class Password(
    val __typename: String,
    val buttonLabelString: String,
    val passwordPlaceholderString: String,
    val subtextString: String,
    val titleString: String
  ) {
    /**
     * Writes indexes 0 to 4 as plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Password.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Password.buttonLabelString)
        writer.writeString(RESPONSE_FIELDS[2], this@Password.passwordPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[3], this@Password.subtextString)
        writer.writeString(RESPONSE_FIELDS[4], this@Password.titleString)
      }
    }

    /**
     * All five strings must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Password) return false
      return this.__typename == other.__typename &&
          this.buttonLabelString == other.buttonLabelString &&
          this.passwordPlaceholderString == other.passwordPlaceholderString &&
          this.subtextString == other.subtextString &&
          this.titleString == other.titleString
    }

    /**
     * Five-term fold. The order of terms follows the class header, so reordering parameters
     * changes hash values but not correctness.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + passwordPlaceholderString.hashCode()
      result = 31 * result + subtextString.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    override fun toString(): String {
      return "Password(__typename=$__typename, buttonLabelString=$buttonLabelString, passwordPlaceholderString=$passwordPlaceholderString, subtextString=$subtextString, titleString=$titleString)"
    }

    companion object {
      /**
       * Five forString entries, all non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forString("passwordPlaceholderString", "passwordPlaceholderString", null, false, null), ResponseField.forString("subtextString", "subtextString", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null))

      /**
       * A null in any of the five strings throws at its own line.
       */
      operator fun invoke(reader: ResponseReader): Password = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[1])!!
        val passwordPlaceholderString = readString(RESPONSE_FIELDS[2])!!
        val subtextString = readString(RESPONSE_FIELDS[3])!!
        val titleString = readString(RESPONSE_FIELDS[4])!!
        Password(__typename, buttonLabelString, passwordPlaceholderString, subtextString, titleString)
      }
    }
  }

  /**
   * Labels for the phone and email tabs, plus the type name.
   */
  class Tabs(
    val __typename: String,
    val phoneTabString: String,
    val emailTabString: String
  ) {
    /**
     * Three plain strings, written at indexes 0 to 2.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Tabs.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Tabs.phoneTabString)
        writer.writeString(RESPONSE_FIELDS[2], this@Tabs.emailTabString)
      }
    }

    /**
     * Equal when the type name and both labels match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tabs) return false
      return this.__typename == other.__typename &&
          this.phoneTabString == other.phoneTabString &&
          this.emailTabString == other.emailTabString
    }

    /**
     * Worked example: Tabs("a", "b", "c") gives (97 * 31 + 98) * 31 + 99 = 3105 * 31 + 99 = 96354.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + phoneTabString.hashCode()
      result = 31 * result + emailTabString.hashCode()
      return result
    }

    override fun toString(): String {
      return "Tabs(__typename=$__typename, phoneTabString=$phoneTabString, emailTabString=$emailTabString)"
    }

    companion object {
      /**
       * Three non-optional string entries.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("phoneTabString", "phoneTabString", null, false, null), ResponseField.forString("emailTabString", "emailTabString", null, false, null))

      /**
       * Both labels are required; a missing one throws before the Tabs object exists.
       */
      operator fun invoke(reader: ResponseReader): Tabs = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val phoneTabString = readString(RESPONSE_FIELDS[1])!!
        val emailTabString = readString(RESPONSE_FIELDS[2])!!
        Tabs(__typename, phoneTabString, emailTabString)
      }
    }
  }

  /**
   * Signup texts: five strings and a formatted login action at index 5.
   */
  class Signup(
    val __typename: String,
    val buttonLabelString: String,
    val emailPlaceholderString: String,
    val subtextString: String,
    val titleString: String,
    val loginActionStringFormatted: LoginActionStringFormatted
  ) {
    /**
     * The formatted login action is written last, as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Signup.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Signup.buttonLabelString)
        writer.writeString(RESPONSE_FIELDS[2], this@Signup.emailPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[3], this@Signup.subtextString)
        writer.writeString(RESPONSE_FIELDS[4], this@Signup.titleString)
        writer.writeObject(RESPONSE_FIELDS[5], this@Signup.loginActionStringFormatted.marshaller())
      }
    }

    /**
     * Six fields compared, including the nested login action.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Signup) return false
      return this.__typename == other.__typename &&
          this.buttonLabelString == other.buttonLabelString &&
          this.emailPlaceholderString == other.emailPlaceholderString &&
          this.subtextString == other.subtextString &&
          this.titleString == other.titleString &&
          this.loginActionStringFormatted == other.loginActionStringFormatted
    }

    /**
     * Six terms; the login action's wrapper hash is the final addend.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + emailPlaceholderString.hashCode()
      result = 31 * result + subtextString.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + loginActionStringFormatted.hashCode()
      return result
    }

    override fun toString(): String {
      return "Signup(__typename=$__typename, buttonLabelString=$buttonLabelString, emailPlaceholderString=$emailPlaceholderString, subtextString=$subtextString, titleString=$titleString, loginActionStringFormatted=$loginActionStringFormatted)"
    }

    companion object {
      /**
       * Index 5 is the only forObject entry, for the selection set under signup in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forString("emailPlaceholderString", "emailPlaceholderString", null, false, null), ResponseField.forString("subtextString", "subtextString", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forObject("loginActionStringFormatted", "loginActionStringFormatted", null, false, null))

      /**
       * Reads the five strings, then the login action from a nested reader.
       */
      operator fun invoke(reader: ResponseReader): Signup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[1])!!
        val emailPlaceholderString = readString(RESPONSE_FIELDS[2])!!
        val subtextString = readString(RESPONSE_FIELDS[3])!!
        val titleString = readString(RESPONSE_FIELDS[4])!!
        // LoginActionStringFormatted.invoke reads the type name and the fragment from the nested
        // object.
        val loginActionStringFormatted = readObject(RESPONSE_FIELDS[5]) { objectReader -> LoginActionStringFormatted(objectReader) }!!
        Signup(__typename, buttonLabelString, emailPlaceholderString, subtextString, titleString,
            loginActionStringFormatted)
      }
    }
  }

  /**
   * Formatted login action shown on the signup screen, carrying the FormattedString fragment.
   */
  class LoginActionStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Type name first, then the fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LoginActionStringFormatted.__typename)
        // marshal on this writer, not writeObject, so no extra nesting level is added.
        this@LoginActionStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Compares the type name and the fragment holder.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoginActionStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Two-term fold, the same as the sibling formatted wrappers.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoginActionStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holder for the FormattedString inside the login action object.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * The FormattedString fields are written through writeFragment at the parent's level.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Only the FormattedString is compared.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * The FormattedString hash is used directly.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment entry, with no type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the fragment through the enclosing object's reader; a null result is fatal to the
         * parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * This class uses index 0 only.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * One reader for both the type name and the fragment.
       */
      operator fun invoke(reader: ResponseReader): LoginActionStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LoginActionStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Button and provider labels for social sign-in; four required strings.
   */
  class Social(
    val __typename: String,
    val buttonLabelString: String,
    val continueWithFacebookString: String,
    val continueWithGoogleString: String
  ) {
    /**
     * Four plain strings at indexes 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Social.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Social.buttonLabelString)
        writer.writeString(RESPONSE_FIELDS[2], this@Social.continueWithFacebookString)
        writer.writeString(RESPONSE_FIELDS[3], this@Social.continueWithGoogleString)
      }
    }

    /**
     * All four labels and the type name must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Social) return false
      return this.__typename == other.__typename &&
          this.buttonLabelString == other.buttonLabelString &&
          this.continueWithFacebookString == other.continueWithFacebookString &&
          this.continueWithGoogleString == other.continueWithGoogleString
    }

    /**
     * Four-term fold over string hashes in declaration order.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + continueWithFacebookString.hashCode()
      result = 31 * result + continueWithGoogleString.hashCode()
      return result
    }

    override fun toString(): String {
      return "Social(__typename=$__typename, buttonLabelString=$buttonLabelString, continueWithFacebookString=$continueWithFacebookString, continueWithGoogleString=$continueWithGoogleString)"
    }

    companion object {
      /**
       * All four entries are non-optional scalar strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forString("continueWithFacebookString", "continueWithFacebookString", null, false, null), ResponseField.forString("continueWithGoogleString", "continueWithGoogleString", null, false, null))

      /**
       * Both provider labels are required; a missing one fails the whole response, not just this
       * screen.
       */
      operator fun invoke(reader: ResponseReader): Social = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[1])!!
        val continueWithFacebookString = readString(RESPONSE_FIELDS[2])!!
        val continueWithGoogleString = readString(RESPONSE_FIELDS[3])!!
        Social(__typename, buttonLabelString, continueWithFacebookString, continueWithGoogleString)
      }
    }
  }

  /**
   * Texts for a returning user: nine strings and a formatted forgot-password action at index 9.
   */
  class ExistingUser(
    val __typename: String,
    val headerString: String,
    val subtextString: String,
    val passwordPlaceholderString: String,
    val buttonLabelString: String,
    val googleSubtextString: String,
    val facebookSubtextString: String,
    val continueWithGoogleString: String,
    val continueWithFacebookString: String,
    val forgotPasswordActionStringFormatted: ForgotPasswordActionStringFormatted1
  ) {
    /**
     * Strings at indexes 0 to 8, then the formatted action at 9.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ExistingUser.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ExistingUser.headerString)
        writer.writeString(RESPONSE_FIELDS[2], this@ExistingUser.subtextString)
        writer.writeString(RESPONSE_FIELDS[3], this@ExistingUser.passwordPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[4], this@ExistingUser.buttonLabelString)
        writer.writeString(RESPONSE_FIELDS[5], this@ExistingUser.googleSubtextString)
        writer.writeString(RESPONSE_FIELDS[6], this@ExistingUser.facebookSubtextString)
        writer.writeString(RESPONSE_FIELDS[7], this@ExistingUser.continueWithGoogleString)
        writer.writeString(RESPONSE_FIELDS[8], this@ExistingUser.continueWithFacebookString)
        // Uses the marshaller of ForgotPasswordActionStringFormatted1, the ExistingUser copy of
        // the Login action type.
        writer.writeObject(RESPONSE_FIELDS[9], this@ExistingUser.forgotPasswordActionStringFormatted.marshaller())
      }
    }

    /**
     * Ten fields compared; the action is compared deeply.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExistingUser) return false
      return this.__typename == other.__typename &&
          this.headerString == other.headerString &&
          this.subtextString == other.subtextString &&
          this.passwordPlaceholderString == other.passwordPlaceholderString &&
          this.buttonLabelString == other.buttonLabelString &&
          this.googleSubtextString == other.googleSubtextString &&
          this.facebookSubtextString == other.facebookSubtextString &&
          this.continueWithGoogleString == other.continueWithGoogleString &&
          this.continueWithFacebookString == other.continueWithFacebookString &&
          this.forgotPasswordActionStringFormatted == other.forgotPasswordActionStringFormatted
    }

    /**
     * Ten-term fold; the action's wrapper hash is the last term.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + headerString.hashCode()
      result = 31 * result + subtextString.hashCode()
      result = 31 * result + passwordPlaceholderString.hashCode()
      result = 31 * result + buttonLabelString.hashCode()
      result = 31 * result + googleSubtextString.hashCode()
      result = 31 * result + facebookSubtextString.hashCode()
      result = 31 * result + continueWithGoogleString.hashCode()
      result = 31 * result + continueWithFacebookString.hashCode()
      result = 31 * result + forgotPasswordActionStringFormatted.hashCode()
      return result
    }

    override fun toString(): String {
      return "ExistingUser(__typename=$__typename, headerString=$headerString, subtextString=$subtextString, passwordPlaceholderString=$passwordPlaceholderString, buttonLabelString=$buttonLabelString, googleSubtextString=$googleSubtextString, facebookSubtextString=$facebookSubtextString, continueWithGoogleString=$continueWithGoogleString, continueWithFacebookString=$continueWithFacebookString, forgotPasswordActionStringFormatted=$forgotPasswordActionStringFormatted)"
    }

    companion object {
      /**
       * Only the last entry, index 9, is forObject.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("headerString", "headerString", null, false, null), ResponseField.forString("subtextString", "subtextString", null, false, null), ResponseField.forString("passwordPlaceholderString", "passwordPlaceholderString", null, false, null), ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, null), ResponseField.forString("googleSubtextString", "googleSubtextString", null, false, null), ResponseField.forString("facebookSubtextString", "facebookSubtextString", null, false, null), ResponseField.forString("continueWithGoogleString", "continueWithGoogleString", null, false, null), ResponseField.forString("continueWithFacebookString", "continueWithFacebookString", null, false, null), ResponseField.forObject("forgotPasswordActionStringFormatted", "forgotPasswordActionStringFormatted", null, false, null))

      /**
       * Reads strings 0 to 8, then builds the action from a nested reader.
       */
      operator fun invoke(reader: ResponseReader): ExistingUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val headerString = readString(RESPONSE_FIELDS[1])!!
        val subtextString = readString(RESPONSE_FIELDS[2])!!
        val passwordPlaceholderString = readString(RESPONSE_FIELDS[3])!!
        val buttonLabelString = readString(RESPONSE_FIELDS[4])!!
        val googleSubtextString = readString(RESPONSE_FIELDS[5])!!
        val facebookSubtextString = readString(RESPONSE_FIELDS[6])!!
        val continueWithGoogleString = readString(RESPONSE_FIELDS[7])!!
        val continueWithFacebookString = readString(RESPONSE_FIELDS[8])!!
        // The builder is ForgotPasswordActionStringFormatted1, not the Login variant without the
        // suffix.
        val forgotPasswordActionStringFormatted = readObject(RESPONSE_FIELDS[9]) { objectReader -> ForgotPasswordActionStringFormatted1(objectReader) }!!
        ExistingUser(__typename, headerString, subtextString, passwordPlaceholderString, buttonLabelString,
            googleSubtextString, facebookSubtextString, continueWithGoogleString, continueWithFacebookString,
            forgotPasswordActionStringFormatted)
      }
    }
  }

  /**
   * ExistingUser's formatted forgot-password action. It has the same shape as
   * ForgotPasswordActionStringFormatted but a separate type, so the two never compare equal.
   */
  class ForgotPasswordActionStringFormatted1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ForgotPasswordActionStringFormatted1.__typename)
        this@ForgotPasswordActionStringFormatted1.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Type-exact equality on the type name and the fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForgotPasswordActionStringFormatted1) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * 31 times the type-name hash, plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "ForgotPasswordActionStringFormatted1(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Fragment holder for ExistingUser's action text.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * writeFragment writes the FormattedString fields into the action object itself.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares the single FormattedString.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * Same hash as the wrapped FormattedString.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * A fragment entry with no type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * !! fails the parse when the fragment cannot be read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller read index 0 only.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The type name and the fragment come from one reader.
       */
      operator fun invoke(reader: ResponseReader): ForgotPasswordActionStringFormatted1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ForgotPasswordActionStringFormatted1(__typename, fragments)
      }
    }
  }

  /**
   * Texts for the security verification code screen: seven strings and a formatted email subtext
   * at index 6.
   */
  class SubmitSecurityVerificationCode(
    val __typename: String,
    val cantAccessString: String,
    val checkSpamString: String,
    val codePlaceholderString: String,
    val resendCodeButtonLabelString: String,
    val resendCodeString: String,
    val subtextEmailStringFormatted: SubtextEmailStringFormatted,
    val titleString: String
  ) {
    /**
     * The email subtext at index 6 is the only nested object; the title follows it at index 7.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SubmitSecurityVerificationCode.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@SubmitSecurityVerificationCode.cantAccessString)
        writer.writeString(RESPONSE_FIELDS[2], this@SubmitSecurityVerificationCode.checkSpamString)
        writer.writeString(RESPONSE_FIELDS[3], this@SubmitSecurityVerificationCode.codePlaceholderString)
        writer.writeString(RESPONSE_FIELDS[4], this@SubmitSecurityVerificationCode.resendCodeButtonLabelString)
        writer.writeString(RESPONSE_FIELDS[5], this@SubmitSecurityVerificationCode.resendCodeString)
        writer.writeObject(RESPONSE_FIELDS[6], this@SubmitSecurityVerificationCode.subtextEmailStringFormatted.marshaller())
        writer.writeString(RESPONSE_FIELDS[7], this@SubmitSecurityVerificationCode.titleString)
      }
    }

    /**
     * Compares all eight fields, with the subtext compared through its fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubmitSecurityVerificationCode) return false
      return this.__typename == other.__typename &&
          this.cantAccessString == other.cantAccessString &&
          this.checkSpamString == other.checkSpamString &&
          this.codePlaceholderString == other.codePlaceholderString &&
          this.resendCodeButtonLabelString == other.resendCodeButtonLabelString &&
          this.resendCodeString == other.resendCodeString &&
          this.subtextEmailStringFormatted == other.subtextEmailStringFormatted &&
          this.titleString == other.titleString
    }

    /**
     * Eight-term fold; the subtext's wrapper hash is the seventh term.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + cantAccessString.hashCode()
      result = 31 * result + checkSpamString.hashCode()
      result = 31 * result + codePlaceholderString.hashCode()
      result = 31 * result + resendCodeButtonLabelString.hashCode()
      result = 31 * result + resendCodeString.hashCode()
      result = 31 * result + subtextEmailStringFormatted.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    override fun toString(): String {
      return "SubmitSecurityVerificationCode(__typename=$__typename, cantAccessString=$cantAccessString, checkSpamString=$checkSpamString, codePlaceholderString=$codePlaceholderString, resendCodeButtonLabelString=$resendCodeButtonLabelString, resendCodeString=$resendCodeString, subtextEmailStringFormatted=$subtextEmailStringFormatted, titleString=$titleString)"
    }

    companion object {
      /**
       * Index 6 is forObject; the other seven entries are non-optional strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("cantAccessString", "cantAccessString", null, false, null), ResponseField.forString("checkSpamString", "checkSpamString", null, false, null), ResponseField.forString("codePlaceholderString", "codePlaceholderString", null, false, null), ResponseField.forString("resendCodeButtonLabelString", "resendCodeButtonLabelString", null, false, null), ResponseField.forString("resendCodeString", "resendCodeString", null, false, null), ResponseField.forObject("subtextEmailStringFormatted", "subtextEmailStringFormatted", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null))

      /**
       * Reads strings 0 to 5, then the subtext, then the title at index 7.
       */
      operator fun invoke(reader: ResponseReader): SubmitSecurityVerificationCode = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cantAccessString = readString(RESPONSE_FIELDS[1])!!
        val checkSpamString = readString(RESPONSE_FIELDS[2])!!
        val codePlaceholderString = readString(RESPONSE_FIELDS[3])!!
        val resendCodeButtonLabelString = readString(RESPONSE_FIELDS[4])!!
        val resendCodeString = readString(RESPONSE_FIELDS[5])!!
        // SubtextEmailStringFormatted reads its own type name and fragment from this nested
        // reader.
        val subtextEmailStringFormatted = readObject(RESPONSE_FIELDS[6]) { objectReader -> SubtextEmailStringFormatted(objectReader) }!!
        val titleString = readString(RESPONSE_FIELDS[7])!!
        SubmitSecurityVerificationCode(__typename, cantAccessString, checkSpamString, codePlaceholderString,
            resendCodeButtonLabelString, resendCodeString, subtextEmailStringFormatted, titleString)
      }
    }
  }

  /**
   * Formatted email subtext for the verification screen, carrying the FormattedString fragment.
   */
  class SubtextEmailStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Type name first, then the fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SubtextEmailStringFormatted.__typename)
        // The fragment marshaller runs on the current writer, so its fields are not nested.
        this@SubtextEmailStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Equal when the type name and the fragment match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubtextEmailStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * Two-term fold: 31 times the type-name hash, plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SubtextEmailStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holder for the FormattedString inside the email subtext.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Passes the FormattedString marshaller to writeFragment at this object's level.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares the one wrapped value.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * Returns the FormattedString hash directly.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment entry, with no type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the fragment through the given reader; null aborts the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read and written by this class.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * One reader supplies both the type name and the fragment.
       */
      operator fun invoke(reader: ResponseReader): SubtextEmailStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SubtextEmailStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * Footer labels for the entry screen plus a formatted shopper link at index 3.
   */
  class HomeFooter(
    val __typename: String,
    val signupButtonLabelString: String,
    val loginButtonLabelString: String,
    val shopperLinkStringFormatted: ShopperLinkStringFormatted
  ) {
    /**
     * Two label strings, then the formatted link as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@HomeFooter.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@HomeFooter.signupButtonLabelString)
        writer.writeString(RESPONSE_FIELDS[2], this@HomeFooter.loginButtonLabelString)
        writer.writeObject(RESPONSE_FIELDS[3], this@HomeFooter.shopperLinkStringFormatted.marshaller())
      }
    }

    /**
     * The type name, both labels and the link must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HomeFooter) return false
      return this.__typename == other.__typename &&
          this.signupButtonLabelString == other.signupButtonLabelString &&
          this.loginButtonLabelString == other.loginButtonLabelString &&
          this.shopperLinkStringFormatted == other.shopperLinkStringFormatted
    }

    /**
     * Four-term fold, with the link's wrapper hash last.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupButtonLabelString.hashCode()
      result = 31 * result + loginButtonLabelString.hashCode()
      result = 31 * result + shopperLinkStringFormatted.hashCode()
      return result
    }

    override fun toString(): String {
      return "HomeFooter(__typename=$__typename, signupButtonLabelString=$signupButtonLabelString, loginButtonLabelString=$loginButtonLabelString, shopperLinkStringFormatted=$shopperLinkStringFormatted)"
    }

    companion object {
      /**
       * Index 3 is forObject; the other three entries are strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("signupButtonLabelString", "signupButtonLabelString", null, false, null), ResponseField.forString("loginButtonLabelString", "loginButtonLabelString", null, false, null), ResponseField.forObject("shopperLinkStringFormatted", "shopperLinkStringFormatted", null, false, null))

      /**
       * Reads the labels, then builds the link from a nested reader.
       */
      operator fun invoke(reader: ResponseReader): HomeFooter = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val signupButtonLabelString = readString(RESPONSE_FIELDS[1])!!
        val loginButtonLabelString = readString(RESPONSE_FIELDS[2])!!
        // ShopperLinkStringFormatted.invoke reads the link's type name and fragment.
        val shopperLinkStringFormatted = readObject(RESPONSE_FIELDS[3]) { objectReader -> ShopperLinkStringFormatted(objectReader) }!!
        HomeFooter(__typename, signupButtonLabelString, loginButtonLabelString, shopperLinkStringFormatted)
      }
    }
  }

  /**
   * Formatted shopper link in the footer, carrying the FormattedString fragment.
   */
  class ShopperLinkStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Type name first, then the fragment's fields into this same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ShopperLinkStringFormatted.__typename)
        // The marshaller is invoked directly, so the fragment's fields sit beside __typename.
        this@ShopperLinkStringFormatted.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Compares the type name and the fragment holder.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShopperLinkStringFormatted) return false
      return this.__typename == other.__typename &&
          this.fragments == other.fragments
    }

    /**
     * 31 times the type-name hash, plus the fragment hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "ShopperLinkStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holder for the FormattedString inside the shopper link.
     */
    class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * The FormattedString fields are written into the link object through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.formattedString.marshaller())
        }
      }

      /**
       * Compares only the FormattedString.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return this.formattedString == other.formattedString
      }

      /**
       * The hash of the single field.
       */
      override fun hashCode(): Int {
        return formattedString.hashCode()
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

      companion object {
        /**
         * Fragment entry with no conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the FormattedString through the enclosing reader; a null result is fatal.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formattedString = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> FormattedString(fragmentReader) }!!
          Fragments(formattedString)
        }
      }
    }

    companion object {
      /**
       * Index 0 holds the type-name entry used below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename and the fragment from the same object.
       */
      operator fun invoke(reader: ResponseReader): ShopperLinkStringFormatted = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ShopperLinkStringFormatted(__typename, fragments)
      }
    }
  }

  /**
   * One entry of the valueProps list: a header, a subheader and two logo images, one for the
   * default theme and one for dark mode. Both image objects are required.
   */
  class ValueProp(
    val __typename: String,
    val headerString: String,
    val logoImage: LogoImage,
    val darkModeLogoImage: DarkModeLogoImage,
    val subheaderString: String
  ) {
    /**
     * The two image objects go out at indexes 2 and 3 through their own marshallers, between the
     * header and the subheader.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ValueProp.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ValueProp.headerString)
        writer.writeObject(RESPONSE_FIELDS[2], this@ValueProp.logoImage.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this@ValueProp.darkModeLogoImage.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], this@ValueProp.subheaderString)
      }
    }

    /**
     * Compares all five fields, including both images and their optional alt texts.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValueProp) return false
      return this.__typename == other.__typename &&
          this.headerString == other.headerString &&
          this.logoImage == other.logoImage &&
          this.darkModeLogoImage == other.darkModeLogoImage &&
          this.subheaderString == other.subheaderString
    }

    /**
     * Five-term fold. The image hashes include their alt texts, which add 0 when null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + headerString.hashCode()
      result = 31 * result + logoImage.hashCode()
      result = 31 * result + darkModeLogoImage.hashCode()
      result = 31 * result + subheaderString.hashCode()
      return result
    }

    override fun toString(): String {
      return "ValueProp(__typename=$__typename, headerString=$headerString, logoImage=$logoImage, darkModeLogoImage=$darkModeLogoImage, subheaderString=$subheaderString)"
    }

    companion object {
      /**
       * Indexes 2 and 3 are forObject for the two image selection sets; the sizing arguments are
       * declared on the image types, not here.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("headerString", "headerString", null, false, null), ResponseField.forObject("logoImage", "logoImage", null, false, null), ResponseField.forObject("darkModeLogoImage", "darkModeLogoImage", null, false, null), ResponseField.forString("subheaderString", "subheaderString", null, false, null))

      /**
       * Reads the header, both images from nested readers, then the subheader.
       */
      operator fun invoke(reader: ResponseReader): ValueProp = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val headerString = readString(RESPONSE_FIELDS[1])!!
        // LogoImage.invoke reads the resized URL and the optional alt text from the nested object.
        val logoImage = readObject(RESPONSE_FIELDS[2]) { objectReader -> LogoImage(objectReader) }!!
        val darkModeLogoImage = readObject(RESPONSE_FIELDS[3]) { objectReader -> DarkModeLogoImage(objectReader) }!!
        val subheaderString = readString(RESPONSE_FIELDS[4])!!
        ValueProp(__typename, headerString, logoImage, darkModeLogoImage, subheaderString)
      }
    }
  }

  /**
   * A logo image given as a URL resized to the query's width and height, with an optional alt
   * text.
   */
  class LogoImage(
    val __typename: String,
    val resizedUrl: String,
    val altText: String?
  ) {
    /**
     * Writes three strings. altText may be null, and it is passed to writeString unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LogoImage.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@LogoImage.resizedUrl)
        // The altText entry is flagged optional, which allows a null value here.
        writer.writeString(RESPONSE_FIELDS[2], this@LogoImage.altText)
      }
    }

    /**
     * A null altText equals only another null altText.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LogoImage) return false
      return this.__typename == other.__typename &&
          this.resizedUrl == other.resizedUrl &&
          this.altText == other.altText
    }

    /**
     * Worked example: LogoImage("T", "u", null) gives ((84 * 31 + 117) * 31) + 0 = 2721 * 31 =
     * 84351, because a null altText adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + resizedUrl.hashCode()
      result = 31 * result + (altText?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // A null altText prints as the text null.
      return "LogoImage(__typename=$__typename, resizedUrl=$resizedUrl, altText=$altText)"
    }

    companion object {
      /**
       * The resizedUrl entry carries an argument map that mirrors resizedUrl(width:
       * $rootImageWidth, height: $rootImageHeight) in QUERY_DOCUMENT. It names variables rather
       * than literal numbers, so the sizes come from the query's variables. For a query built with
       * (300, 200), the URL is requested at 300 by 200. altText is the only optional entry,
       * flagged true.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("resizedUrl", "resizedUrl", mapOf<String, Any?>("width" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "rootImageWidth"), "height" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "rootImageHeight")), false, null), ResponseField.forString("altText", "altText", null, true, null))

      /**
       * __typename and resizedUrl are required; altText is read without !!.
       */
      operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val resizedUrl = readString(RESPONSE_FIELDS[1])!!
        // No !! here, so a null or absent alt text becomes null instead of failing the parse.
        val altText = readString(RESPONSE_FIELDS[2])
        LogoImage(__typename, resizedUrl, altText)
      }
    }
  }

  /**
   * The dark-mode logo. Its shape, sizing arguments and null handling are the same as LogoImage,
   * but it is a separate type, so a LogoImage never equals a DarkModeLogoImage.
   */
  class DarkModeLogoImage(
    val __typename: String,
    val resizedUrl: String,
    val altText: String?
  ) {
    /**
     * Writes the same three strings as LogoImage, with a nullable altText.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@DarkModeLogoImage.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@DarkModeLogoImage.resizedUrl)
        writer.writeString(RESPONSE_FIELDS[2], this@DarkModeLogoImage.altText)
      }
    }

    /**
     * The type name, the URL and the nullable alt text must all match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DarkModeLogoImage) return false
      return this.__typename == other.__typename &&
          this.resizedUrl == other.resizedUrl &&
          this.altText == other.altText
    }

    /**
     * A null altText adds 0, so the result is 31 times the hash of the first two terms.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + resizedUrl.hashCode()
      result = 31 * result + (altText?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "DarkModeLogoImage(__typename=$__typename, resizedUrl=$resizedUrl, altText=$altText)"
    }

    companion object {
      /**
       * Uses the same variable names as LogoImage. Renaming the variables in valueMap means
       * changing both arrays and QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("resizedUrl", "resizedUrl", mapOf<String, Any?>("width" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "rootImageWidth"), "height" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "rootImageHeight")), false, null), ResponseField.forString("altText", "altText", null, true, null))

      /**
       * Both required strings use !!; the alt text stays nullable.
       */
      operator fun invoke(reader: ResponseReader): DarkModeLogoImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val resizedUrl = readString(RESPONSE_FIELDS[1])!!
        // An absent alt text is accepted as null.
        val altText = readString(RESPONSE_FIELDS[2])
        DarkModeLogoImage(__typename, resizedUrl, altText)
      }
    }
  }

  /**
   * Holds the divider label shared by the authentication screens, next to the type name.
   */
  class Common(
    val __typename: String,
    val dividerLabelString: String
  ) {
    /**
     * Two plain strings at indexes 0 and 1.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Common.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Common.dividerLabelString)
      }
    }

    /**
     * Both strings must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Common) return false
      return this.__typename == other.__typename &&
          this.dividerLabelString == other.dividerLabelString
    }

    /**
     * Worked example: Common("C", "D") gives 67 * 31 + 68 = 2145.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + dividerLabelString.hashCode()
      return result
    }

    override fun toString(): String {
      return "Common(__typename=$__typename, dividerLabelString=$dividerLabelString)"
    }

    companion object {
      /**
       * Two non-optional string entries.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("dividerLabelString", "dividerLabelString", null, false, null))

      /**
       * A missing divider label fails the whole response.
       */
      operator fun invoke(reader: ResponseReader): Common = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val dividerLabelString = readString(RESPONSE_FIELDS[1])!!
        Common(__typename, dividerLabelString)
      }
    }
  }

  /**
   * Wrapper for the validation error texts used across the authentication screens.
   */
  class AuthenticationShared(
    val __typename: String,
    val validationErrors: ValidationErrors
  ) {
    /**
     * Writes the type name and the nested validationErrors object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AuthenticationShared.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@AuthenticationShared.validationErrors.marshaller())
      }
    }

    /**
     * Compares the type name and the full validationErrors object.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthenticationShared) return false
      return this.__typename == other.__typename &&
          this.validationErrors == other.validationErrors
    }

    /**
     * Two-term fold; the second term is the hash of the error-text object.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + validationErrors.hashCode()
      return result
    }

    override fun toString(): String {
      return "AuthenticationShared(__typename=$__typename, validationErrors=$validationErrors)"
    }

    companion object {
      /**
       * Index 1 is the forObject entry for validationErrors.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("validationErrors", "validationErrors", null, false, null))

      /**
       * Builds ValidationErrors from a nested reader after reading the type name.
       */
      operator fun invoke(reader: ResponseReader): AuthenticationShared = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val validationErrors = readObject(RESPONSE_FIELDS[1]) { objectReader -> ValidationErrors(objectReader) }!!
        AuthenticationShared(__typename, validationErrors)
      }
    }
  }

  /**
   * Twenty error texts plus the type name, all required. The server supplies the wording; this
   * class only carries it.
   */
  class ValidationErrors(
    val __typename: String,
    val accountLockedString: String,
    val accountMaintenanceString: String,
    val accountAlreadyExistsString: String,
    val accountsRequiresPasswordResetString: String,
    val adminLoginString: String,
    val facebookEmailNeededString: String,
    val forbiddenString: String,
    val generalString: String,
    val invalidCredentialsManyTriesString: String,
    val invalidCredentialsSkippedPasswordString: String,
    val invalidCredentialsSkippedPasswordExistingUserString: String,
    val invalidCredentialsString: String,
    val invalidCredentialsPhoneLoginString: String,
    val invalidEmailString: String,
    val invalidPhoneString: String,
    val loginPasswordTooShortString: String,
    val passwordTooShortString: String,
    val passwordTooCommonString: String,
    val phoneTokenExpiredString: String,
    val phoneUserNotFoundString: String
  ) {
    /**
     * Writes indexes 0 to 20 as plain strings, one line per field. The indexes must stay aligned
     * with RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ValidationErrors.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ValidationErrors.accountLockedString)
        writer.writeString(RESPONSE_FIELDS[2], this@ValidationErrors.accountMaintenanceString)
        writer.writeString(RESPONSE_FIELDS[3], this@ValidationErrors.accountAlreadyExistsString)
        writer.writeString(RESPONSE_FIELDS[4], this@ValidationErrors.accountsRequiresPasswordResetString)
        writer.writeString(RESPONSE_FIELDS[5], this@ValidationErrors.adminLoginString)
        writer.writeString(RESPONSE_FIELDS[6], this@ValidationErrors.facebookEmailNeededString)
        writer.writeString(RESPONSE_FIELDS[7], this@ValidationErrors.forbiddenString)
        writer.writeString(RESPONSE_FIELDS[8], this@ValidationErrors.generalString)
        writer.writeString(RESPONSE_FIELDS[9], this@ValidationErrors.invalidCredentialsManyTriesString)
        writer.writeString(RESPONSE_FIELDS[10], this@ValidationErrors.invalidCredentialsSkippedPasswordString)
        writer.writeString(RESPONSE_FIELDS[11], this@ValidationErrors.invalidCredentialsSkippedPasswordExistingUserString)
        writer.writeString(RESPONSE_FIELDS[12], this@ValidationErrors.invalidCredentialsString)
        writer.writeString(RESPONSE_FIELDS[13], this@ValidationErrors.invalidCredentialsPhoneLoginString)
        writer.writeString(RESPONSE_FIELDS[14], this@ValidationErrors.invalidEmailString)
        writer.writeString(RESPONSE_FIELDS[15], this@ValidationErrors.invalidPhoneString)
        writer.writeString(RESPONSE_FIELDS[16], this@ValidationErrors.loginPasswordTooShortString)
        writer.writeString(RESPONSE_FIELDS[17], this@ValidationErrors.passwordTooShortString)
        writer.writeString(RESPONSE_FIELDS[18], this@ValidationErrors.passwordTooCommonString)
        writer.writeString(RESPONSE_FIELDS[19], this@ValidationErrors.phoneTokenExpiredString)
        writer.writeString(RESPONSE_FIELDS[20], this@ValidationErrors.phoneUserNotFoundString)
      }
    }

    /**
     * Compares all twenty-one strings; one differing message makes the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValidationErrors) return false
      return this.__typename == other.__typename &&
          this.accountLockedString == other.accountLockedString &&
          this.accountMaintenanceString == other.accountMaintenanceString &&
          this.accountAlreadyExistsString == other.accountAlreadyExistsString &&
          this.accountsRequiresPasswordResetString == other.accountsRequiresPasswordResetString &&
          this.adminLoginString == other.adminLoginString &&
          this.facebookEmailNeededString == other.facebookEmailNeededString &&
          this.forbiddenString == other.forbiddenString &&
          this.generalString == other.generalString &&
          this.invalidCredentialsManyTriesString == other.invalidCredentialsManyTriesString &&
          this.invalidCredentialsSkippedPasswordString == other.invalidCredentialsSkippedPasswordString &&
          this.invalidCredentialsSkippedPasswordExistingUserString == other.invalidCredentialsSkippedPasswordExistingUserString &&
          this.invalidCredentialsString == other.invalidCredentialsString &&
          this.invalidCredentialsPhoneLoginString == other.invalidCredentialsPhoneLoginString &&
          this.invalidEmailString == other.invalidEmailString &&
          this.invalidPhoneString == other.invalidPhoneString &&
          this.loginPasswordTooShortString == other.loginPasswordTooShortString &&
          this.passwordTooShortString == other.passwordTooShortString &&
          this.passwordTooCommonString == other.passwordTooCommonString &&
          this.phoneTokenExpiredString == other.phoneTokenExpiredString &&
          this.phoneUserNotFoundString == other.phoneUserNotFoundString
    }

    /**
     * Twenty-one-term fold. The running value overflows Int and wraps, which leaves equal objects
     * with equal hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountLockedString.hashCode()
      result = 31 * result + accountMaintenanceString.hashCode()
      result = 31 * result + accountAlreadyExistsString.hashCode()
      result = 31 * result + accountsRequiresPasswordResetString.hashCode()
      result = 31 * result + adminLoginString.hashCode()
      result = 31 * result + facebookEmailNeededString.hashCode()
      result = 31 * result + forbiddenString.hashCode()
      result = 31 * result + generalString.hashCode()
      result = 31 * result + invalidCredentialsManyTriesString.hashCode()
      result = 31 * result + invalidCredentialsSkippedPasswordString.hashCode()
      result = 31 * result + invalidCredentialsSkippedPasswordExistingUserString.hashCode()
      result = 31 * result + invalidCredentialsString.hashCode()
      result = 31 * result + invalidCredentialsPhoneLoginString.hashCode()
      result = 31 * result + invalidEmailString.hashCode()
      result = 31 * result + invalidPhoneString.hashCode()
      result = 31 * result + loginPasswordTooShortString.hashCode()
      result = 31 * result + passwordTooShortString.hashCode()
      result = 31 * result + passwordTooCommonString.hashCode()
      result = 31 * result + phoneTokenExpiredString.hashCode()
      result = 31 * result + phoneUserNotFoundString.hashCode()
      return result
    }

    override fun toString(): String {
      return "ValidationErrors(__typename=$__typename, accountLockedString=$accountLockedString, accountMaintenanceString=$accountMaintenanceString, accountAlreadyExistsString=$accountAlreadyExistsString, accountsRequiresPasswordResetString=$accountsRequiresPasswordResetString, adminLoginString=$adminLoginString, facebookEmailNeededString=$facebookEmailNeededString, forbiddenString=$forbiddenString, generalString=$generalString, invalidCredentialsManyTriesString=$invalidCredentialsManyTriesString, invalidCredentialsSkippedPasswordString=$invalidCredentialsSkippedPasswordString, invalidCredentialsSkippedPasswordExistingUserString=$invalidCredentialsSkippedPasswordExistingUserString, invalidCredentialsString=$invalidCredentialsString, invalidCredentialsPhoneLoginString=$invalidCredentialsPhoneLoginString, invalidEmailString=$invalidEmailString, invalidPhoneString=$invalidPhoneString, loginPasswordTooShortString=$loginPasswordTooShortString, passwordTooShortString=$passwordTooShortString, passwordTooCommonString=$passwordTooCommonString, phoneTokenExpiredString=$phoneTokenExpiredString, phoneUserNotFoundString=$phoneUserNotFoundString)"
    }

    companion object {
      /**
       * Twenty-one forString entries, all non-optional and without arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("accountLockedString", "accountLockedString", null, false, null), ResponseField.forString("accountMaintenanceString", "accountMaintenanceString", null, false, null), ResponseField.forString("accountAlreadyExistsString", "accountAlreadyExistsString", null, false, null), ResponseField.forString("accountsRequiresPasswordResetString", "accountsRequiresPasswordResetString", null, false, null), ResponseField.forString("adminLoginString", "adminLoginString", null, false, null), ResponseField.forString("facebookEmailNeededString", "facebookEmailNeededString", null, false, null), ResponseField.forString("forbiddenString", "forbiddenString", null, false, null), ResponseField.forString("generalString", "generalString", null, false, null), ResponseField.forString("invalidCredentialsManyTriesString", "invalidCredentialsManyTriesString", null, false, null), ResponseField.forString("invalidCredentialsSkippedPasswordString", "invalidCredentialsSkippedPasswordString", null, false, null), ResponseField.forString("invalidCredentialsSkippedPasswordExistingUserString", "invalidCredentialsSkippedPasswordExistingUserString", null, false, null), ResponseField.forString("invalidCredentialsString", "invalidCredentialsString", null, false, null), ResponseField.forString("invalidCredentialsPhoneLoginString", "invalidCredentialsPhoneLoginString", null, false, null), ResponseField.forString("invalidEmailString", "invalidEmailString", null, false, null), ResponseField.forString("invalidPhoneString", "invalidPhoneString", null, false, null), ResponseField.forString("loginPasswordTooShortString", "loginPasswordTooShortString", null, false, null), ResponseField.forString("passwordTooShortString", "passwordTooShortString", null, false, null), ResponseField.forString("passwordTooCommonString", "passwordTooCommonString", null, false, null), ResponseField.forString("phoneTokenExpiredString", "phoneTokenExpiredString", null, false, null), ResponseField.forString("phoneUserNotFoundString", "phoneUserNotFoundString", null, false, null))

      /**
       * Reads strings 0 to 20 in turn; a missing message stops the parse at its own line.
       */
      operator fun invoke(reader: ResponseReader): ValidationErrors = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val accountLockedString = readString(RESPONSE_FIELDS[1])!!
        val accountMaintenanceString = readString(RESPONSE_FIELDS[2])!!
        val accountAlreadyExistsString = readString(RESPONSE_FIELDS[3])!!
        val accountsRequiresPasswordResetString = readString(RESPONSE_FIELDS[4])!!
        val adminLoginString = readString(RESPONSE_FIELDS[5])!!
        val facebookEmailNeededString = readString(RESPONSE_FIELDS[6])!!
        val forbiddenString = readString(RESPONSE_FIELDS[7])!!
        val generalString = readString(RESPONSE_FIELDS[8])!!
        val invalidCredentialsManyTriesString = readString(RESPONSE_FIELDS[9])!!
        val invalidCredentialsSkippedPasswordString = readString(RESPONSE_FIELDS[10])!!
        val invalidCredentialsSkippedPasswordExistingUserString = readString(RESPONSE_FIELDS[11])!!
        val invalidCredentialsString = readString(RESPONSE_FIELDS[12])!!
        val invalidCredentialsPhoneLoginString = readString(RESPONSE_FIELDS[13])!!
        val invalidEmailString = readString(RESPONSE_FIELDS[14])!!
        val invalidPhoneString = readString(RESPONSE_FIELDS[15])!!
        val loginPasswordTooShortString = readString(RESPONSE_FIELDS[16])!!
        val passwordTooShortString = readString(RESPONSE_FIELDS[17])!!
        val passwordTooCommonString = readString(RESPONSE_FIELDS[18])!!
        val phoneTokenExpiredString = readString(RESPONSE_FIELDS[19])!!
        val phoneUserNotFoundString = readString(RESPONSE_FIELDS[20])!!
        // Arguments are passed in parameter order, which matches the array order in this class.
        ValidationErrors(__typename, accountLockedString, accountMaintenanceString, accountAlreadyExistsString,
            accountsRequiresPasswordResetString, adminLoginString, facebookEmailNeededString, forbiddenString,
            generalString, invalidCredentialsManyTriesString, invalidCredentialsSkippedPasswordString,
            invalidCredentialsSkippedPasswordExistingUserString, invalidCredentialsString,
            invalidCredentialsPhoneLoginString, invalidEmailString, invalidPhoneString, loginPasswordTooShortString,
            passwordTooShortString, passwordTooCommonString, phoneTokenExpiredString, phoneUserNotFoundString)
      }
    }
  }

  /**
   * Site-wide sign-in settings. Four strings are required, the four key strings and the enterprise
   * flag may be null, and accountVerificationUrl is required.
   */
  class AuthConfiguration(
    val __typename: String,
    val siteName: String,
    val termsUrl: String,
    val privacyUrl: String,
    val fbClientIdKey: String?,
    val googleClientIdKey: String?,
    val recapatchaNonEnterpriseAndroidAuthV4InvisibleKey: String?,
    val recapatchaEnterpriseAuthV4NativeKey: String?,
    val recapatchaShouldUseEnterprise: Boolean?,
    val accountVerificationUrl: String
  ) {
    /**
     * Writes ten values. The nullable keys are passed to writeString as they are, and the nullable
     * flag to writeBoolean.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AuthConfiguration.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@AuthConfiguration.siteName)
        writer.writeString(RESPONSE_FIELDS[2], this@AuthConfiguration.termsUrl)
        writer.writeString(RESPONSE_FIELDS[3], this@AuthConfiguration.privacyUrl)
        writer.writeString(RESPONSE_FIELDS[4], this@AuthConfiguration.fbClientIdKey)
        writer.writeString(RESPONSE_FIELDS[5], this@AuthConfiguration.googleClientIdKey)
        writer.writeString(RESPONSE_FIELDS[6], this@AuthConfiguration.recapatchaNonEnterpriseAndroidAuthV4InvisibleKey)
        writer.writeString(RESPONSE_FIELDS[7], this@AuthConfiguration.recapatchaEnterpriseAuthV4NativeKey)
        // The flag is the only Boolean in the query; null, true and false are three distinct
        // values.
        writer.writeBoolean(RESPONSE_FIELDS[8], this@AuthConfiguration.recapatchaShouldUseEnterprise)
        writer.writeString(RESPONSE_FIELDS[9], this@AuthConfiguration.accountVerificationUrl)
      }
    }

    /**
     * A null key equals only another null key, and a null flag does not equal false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthConfiguration) return false
      return this.__typename == other.__typename &&
          this.siteName == other.siteName &&
          this.termsUrl == other.termsUrl &&
          this.privacyUrl == other.privacyUrl &&
          this.fbClientIdKey == other.fbClientIdKey &&
          this.googleClientIdKey == other.googleClientIdKey &&
          this.recapatchaNonEnterpriseAndroidAuthV4InvisibleKey == other.recapatchaNonEnterpriseAndroidAuthV4InvisibleKey &&
          this.recapatchaEnterpriseAuthV4NativeKey == other.recapatchaEnterpriseAuthV4NativeKey &&
          this.recapatchaShouldUseEnterprise == other.recapatchaShouldUseEnterprise &&
          this.accountVerificationUrl == other.accountVerificationUrl
    }

    /**
     * Each nullable term adds 0 when it is null. The flag adds 1231 for true and 1237 for false,
     * the standard Boolean hashes. When all five nullable values are null, those five steps only
     * multiply the running value by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + siteName.hashCode()
      result = 31 * result + termsUrl.hashCode()
      result = 31 * result + privacyUrl.hashCode()
      result = 31 * result + (fbClientIdKey?.hashCode() ?: 0)
      result = 31 * result + (googleClientIdKey?.hashCode() ?: 0)
      result = 31 * result + (recapatchaNonEnterpriseAndroidAuthV4InvisibleKey?.hashCode() ?: 0)
      result = 31 * result + (recapatchaEnterpriseAuthV4NativeKey?.hashCode() ?: 0)
      result = 31 * result + (recapatchaShouldUseEnterprise?.hashCode() ?: 0)
      result = 31 * result + accountVerificationUrl.hashCode()
      return result
    }

    override fun toString(): String {
      return "AuthConfiguration(__typename=$__typename, siteName=$siteName, termsUrl=$termsUrl, privacyUrl=$privacyUrl, fbClientIdKey=$fbClientIdKey, googleClientIdKey=$googleClientIdKey, recapatchaNonEnterpriseAndroidAuthV4InvisibleKey=$recapatchaNonEnterpriseAndroidAuthV4InvisibleKey, recapatchaEnterpriseAuthV4NativeKey=$recapatchaEnterpriseAuthV4NativeKey, recapatchaShouldUseEnterprise=$recapatchaShouldUseEnterprise, accountVerificationUrl=$accountVerificationUrl)"
    }

    companion object {
      /**
       * Indexes 4 to 8 are flagged optional (true), matching the nullable types; index 8 is the
       * only forBoolean entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("siteName", "siteName", null, false, null), ResponseField.forString("termsUrl", "termsUrl", null, false, null), ResponseField.forString("privacyUrl", "privacyUrl", null, false, null), ResponseField.forString("fbClientIdKey", "fbClientIdKey", null, true, null), ResponseField.forString("googleClientIdKey", "googleClientIdKey", null, true, null), ResponseField.forString("recapatchaNonEnterpriseAndroidAuthV4InvisibleKey", "recapatchaNonEnterpriseAndroidAuthV4InvisibleKey", null, true, null), ResponseField.forString("recapatchaEnterpriseAuthV4NativeKey", "recapatchaEnterpriseAuthV4NativeKey", null, true, null), ResponseField.forBoolean("recapatchaShouldUseEnterprise", "recapatchaShouldUseEnterprise", null, true, null), ResponseField.forString("accountVerificationUrl", "accountVerificationUrl", null, false, null))

      /**
       * Reads the four required strings, then the five optional values without !!, then the
       * required URL.
       */
      operator fun invoke(reader: ResponseReader): AuthConfiguration = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val siteName = readString(RESPONSE_FIELDS[1])!!
        val termsUrl = readString(RESPONSE_FIELDS[2])!!
        val privacyUrl = readString(RESPONSE_FIELDS[3])!!
        // Null or absent keys become null instead of failing, so callers must handle each key
        // being absent.
        val fbClientIdKey = readString(RESPONSE_FIELDS[4])
        val googleClientIdKey = readString(RESPONSE_FIELDS[5])
        val recapatchaNonEnterpriseAndroidAuthV4InvisibleKey = readString(RESPONSE_FIELDS[6])
        val recapatchaEnterpriseAuthV4NativeKey = readString(RESPONSE_FIELDS[7])
        // readBoolean returns a nullable Boolean here, and it is kept as is.
        val recapatchaShouldUseEnterprise = readBoolean(RESPONSE_FIELDS[8])
        // accountVerificationUrl is required, so a missing URL fails the parse even after the
        // optional values were read.
        val accountVerificationUrl = readString(RESPONSE_FIELDS[9])!!
        AuthConfiguration(__typename, siteName, termsUrl, privacyUrl, fbClientIdKey, googleClientIdKey,
            recapatchaNonEnterpriseAndroidAuthV4InvisibleKey, recapatchaEnterpriseAuthV4NativeKey,
            recapatchaShouldUseEnterprise, accountVerificationUrl)
      }
    }
  }

  /**
   * Holds the site logo URL for the account screens, next to the type name.
   */
  class AccountsConfiguration(
    val __typename: String,
    val siteLogoImageUrl: String
  ) {
    /**
     * Two plain strings at indexes 0 and 1.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AccountsConfiguration.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@AccountsConfiguration.siteLogoImageUrl)
      }
    }

    /**
     * Both strings must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccountsConfiguration) return false
      return this.__typename == other.__typename &&
          this.siteLogoImageUrl == other.siteLogoImageUrl
    }

    /**
     * Two-term fold: 31 times the type-name hash, plus the URL hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + siteLogoImageUrl.hashCode()
      return result
    }

    override fun toString(): String {
      return "AccountsConfiguration(__typename=$__typename, siteLogoImageUrl=$siteLogoImageUrl)"
    }

    companion object {
      /**
       * Two non-optional string entries.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("siteLogoImageUrl", "siteLogoImageUrl", null, false, null))

      /**
       * A missing logo URL fails the whole response.
       */
      operator fun invoke(reader: ResponseReader): AccountsConfiguration = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val siteLogoImageUrl = readString(RESPONSE_FIELDS[1])!!
        AccountsConfiguration(__typename, siteLogoImageUrl)
      }
    }
  }

  /**
   * Constants shared by every instance of the query: its name and its minified text.
   */
  companion object {
    /**
     * A single object returned by name() for every instance, whatever the variables.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "AuthenticateLayout"
      }
    }

    /**
     * Minified once, when the companion is initialized. The minifier collapses runs of whitespace,
     * so the newlines and indentation here only aid reading, and \$ keeps the variable markers out
     * of Kotlin string templates. The field names and nesting must agree with each class's
     * RESPONSE_FIELDS. The FormattedString fragment at the end supplies the __typename, sections,
     * name and content fields that every ...FormattedString spread pulls in, and those are read
     * through the FormattedString class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AuthenticateLayout(\$rootImageWidth: Int!, \$rootImageHeight: Int!) {\n"
          + "  viewLayout {\n"
          + "    __typename\n"
          + "    authenticate {\n"
          + "      __typename\n"
          + "      loggedOut {\n"
          + "        __typename\n"
          + "        activationAuthV4Variant\n"
          + "      }\n"
          + "      legal {\n"
          + "        __typename\n"
          + "        legalTextStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "        legalAndSmsTextStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "        smsLegalString\n"
          + "      }\n"
          + "      forgotPasswordComplete {\n"
          + "        __typename\n"
          + "        titleString\n"
          + "        subtextString\n"
          + "        buttonLabelString\n"
          + "      }\n"
          + "      forgotPassword {\n"
          + "        __typename\n"
          + "        titleString\n"
          + "        subtextString\n"
          + "        emailPlaceholderString\n"
          + "        buttonLabelString\n"
          + "        signupNoAccountActionStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "      }\n"
          + "      login {\n"
          + "        __typename\n"
          + "        buttonLabelString\n"
          + "        emailPlaceholderString\n"
          + "        footerButtonLabelString\n"
          + "        footerTextString\n"
          + "        forgotPasswordActionStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "        passwordPlaceholderString\n"
          + "        titleString\n"
          + "        phoneButtonLabelString\n"
          + "        phonePlaceholderString\n"
          + "        activationPhoneLoginV4Variant\n"
          + "        signupNoAccountActionStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "      }\n"
          + "      oneTimeCode {\n"
          + "        __typename\n"
          + "        codePlaceholderString\n"
          + "        resendCodeString\n"
          + "        resendCodeButtonLabelString\n"
          + "        subtextPhoneStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "        titleString\n"
          + "      }\n"
          + "      password {\n"
          + "        __typename\n"
          + "        buttonLabelString\n"
          + "        passwordPlaceholderString\n"
          + "        subtextString\n"
          + "        titleString\n"
          + "      }\n"
          + "      tabs {\n"
          + "        __typename\n"
          + "        phoneTabString\n"
          + "        emailTabString\n"
          + "      }\n"
          + "      signup {\n"
          + "        __typename\n"
          + "        buttonLabelString\n"
          + "        emailPlaceholderString\n"
          + "        subtextString\n"
          + "        titleString\n"
          + "        loginActionStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "      }\n"
          + "      social {\n"
          + "        __typename\n"
          + "        buttonLabelString\n"
          + "        continueWithFacebookString\n"
          + "        continueWithGoogleString\n"
          + "      }\n"
          + "      existingUser {\n"
          + "        __typename\n"
          + "        headerString\n"
          + "        subtextString\n"
          + "        passwordPlaceholderString\n"
          + "        buttonLabelString\n"
          + "        googleSubtextString\n"
          + "        facebookSubtextString\n"
          + "        continueWithGoogleString\n"
          + "        continueWithFacebookString\n"
          + "        forgotPasswordActionStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "      }\n"
          + "      submitSecurityVerificationCode {\n"
          + "        __typename\n"
          + "        cantAccessString\n"
          + "        checkSpamString\n"
          + "        codePlaceholderString\n"
          + "        resendCodeButtonLabelString\n"
          + "        resendCodeString\n"
          + "        subtextEmailStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "        titleString\n"
          + "      }\n"
          + "      homeFooter {\n"
          + "        __typename\n"
          + "        signupButtonLabelString\n"
          + "        loginButtonLabelString\n"
          + "        shopperLinkStringFormatted {\n"
          + "          __typename\n"
          + "          ...FormattedString\n"
          + "        }\n"
          + "      }\n"
          + "      valueProps {\n"
          + "        __typename\n"
          + "        headerString\n"
          + "        logoImage {\n"
          + "          __typename\n"
          + "          resizedUrl(width: \$rootImageWidth, height: \$rootImageHeight)\n"
          + "          altText\n"
          + "        }\n"
          + "        darkModeLogoImage {\n"
          + "          __typename\n"
          + "          resizedUrl(width: \$rootImageWidth, height: \$rootImageHeight)\n"
          + "          altText\n"
          + "        }\n"
          + "        subheaderString\n"
          + "      }\n"
          + "      common {\n"
          + "        __typename\n"
          + "        dividerLabelString\n"
          + "      }\n"
          + "    }\n"
          + "    authenticationShared {\n"
          + "      __typename\n"
          + "      validationErrors {\n"
          + "        __typename\n"
          + "        accountLockedString\n"
          + "        accountMaintenanceString\n"
          + "        accountAlreadyExistsString\n"
          + "        accountsRequiresPasswordResetString\n"
          + "        adminLoginString\n"
          + "        facebookEmailNeededString\n"
          + "        forbiddenString\n"
          + "        generalString\n"
          + "        invalidCredentialsManyTriesString\n"
          + "        invalidCredentialsSkippedPasswordString\n"
          + "        invalidCredentialsSkippedPasswordExistingUserString\n"
          + "        invalidCredentialsString\n"
          + "        invalidCredentialsPhoneLoginString\n"
          + "        invalidEmailString\n"
          + "        invalidPhoneString\n"
          + "        loginPasswordTooShortString\n"
          + "        passwordTooShortString\n"
          + "        passwordTooCommonString\n"
          + "        phoneTokenExpiredString\n"
          + "        phoneUserNotFoundString\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "  authConfiguration {\n"
          + "    __typename\n"
          + "    siteName\n"
          + "    termsUrl\n"
          + "    privacyUrl\n"
          + "    fbClientIdKey\n"
          + "    googleClientIdKey\n"
          + "    recapatchaNonEnterpriseAndroidAuthV4InvisibleKey\n"
          + "    recapatchaEnterpriseAuthV4NativeKey\n"
          + "    recapatchaShouldUseEnterprise\n"
          + "    accountVerificationUrl\n"
          + "  }\n"
          + "  accountsConfiguration {\n"
          + "    __typename\n"
          + "    siteLogoImageUrl\n"
          + "  }\n"
          + "}\n"
          + "fragment FormattedString on ViewFormattedString {\n"
          + "  __typename\n"
          + "  sections {\n"
          + "    __typename\n"
          + "    name\n"
          + "    content\n"
          + "  }\n"
          + "}")
  }
}
