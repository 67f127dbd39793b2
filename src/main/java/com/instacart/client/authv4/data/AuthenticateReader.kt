/*
 * Decodes the Authenticate section of the layout response: a type name string followed by fifteen
 * fields. Fourteen of those are objects, each handed to its own reader, and one is a list of value
 * props built item by item. All sixteen values are then passed by position to the Authenticate
 * constructor. Each field is looked up by its index in Authenticate.RESPONSE_FIELDS, so the index
 * used for a value must match that array's order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Written as a function object so it can be passed as a reader argument, the same way the other
 * reader objects are passed to readObject.
 */
internal object AuthenticateReader : (ResponseReader) -> AuthenticateLayoutQuery.Authenticate {
  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Authenticate {
    // Every !! in this method turns a missing or null field into a NullPointerException, so the
    // whole Authenticate fails instead of holding nulls.
    val __typename = reader.readString(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[0])!!
    val loggedOut = reader.readObject<AuthenticateLayoutQuery.LoggedOut>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[1], LoggedOutReader)!!
    val legal = reader.readObject<AuthenticateLayoutQuery.Legal>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[2], LegalReader)!!

    val forgotPasswordComplete = reader.readObject<AuthenticateLayoutQuery.ForgotPasswordComplete>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[3], ForgotPasswordCompleteReader)!!
    val forgotPassword = reader.readObject<AuthenticateLayoutQuery.ForgotPassword>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[4], ForgotPasswordReader)!!
    val login = reader.readObject<AuthenticateLayoutQuery.Login>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[5], LoginReader)!!

    val oneTimeCode = reader.readObject<AuthenticateLayoutQuery.OneTimeCode>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[6], OneTimeCodeReader)!!
    val password = reader.readObject<AuthenticateLayoutQuery.Password>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[7], PasswordReader)!!
    val tabs = reader.readObject<AuthenticateLayoutQuery.Tabs>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[8], TabsReader)!!

    val signup = reader.readObject<AuthenticateLayoutQuery.Signup>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[9], SignupReader)!!
    val social = reader.readObject<AuthenticateLayoutQuery.Social>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[10], SocialReader)!!
    val existingUser = reader.readObject<AuthenticateLayoutQuery.ExistingUser>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[11], ExistingUserReader)!!

    val submitSecurityVerificationCode = reader.readObject<AuthenticateLayoutQuery.SubmitSecurityVerificationCode>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[12], SubmitSecurityVerificationCodeReader)!!
    val homeFooter = reader.readObject<AuthenticateLayoutQuery.HomeFooter>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[13], HomeFooterReader)!!
    // The list itself must be non-null, and map { it!! } then rejects any null element, turning
    // the nullable items into List<ValueProp>; an empty list passes through as empty.
    val valueProps = reader.readList<AuthenticateLayoutQuery.ValueProp>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[14]) { it.readObject<AuthenticateLayoutQuery.ValueProp>(ValuePropReader) }!!.map { it!! }
    val common = reader.readObject<AuthenticateLayoutQuery.Common>(AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS[15], CommonReader)!!

    // Arguments are matched to constructor parameters by position, so this order must follow the
    // constructor's parameter order.
    return AuthenticateLayoutQuery.Authenticate(
      __typename,
      loggedOut,
      legal,

      forgotPasswordComplete,
      forgotPassword,
      login,

      oneTimeCode,
      password,
      tabs,

      signup,
      social,
      existingUser,

      submitSecurityVerificationCode,
      homeFooter,
      valueProps,
      common,
      )
  }
}
