/*
 * Builds an AuthenticateLayoutQuery.ValidationErrors from an Apollo response reader. It reads
 * twenty-one string fields in the order of that type's RESPONSE_FIELDS array, then passes them to
 * its constructor in the same order, so the reader and the field list must stay aligned.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Because this is an object implementing Function1, it can be passed directly wherever a
 * (ResponseReader) -> ValidationErrors function is expected, such as a readObject callback.
 */
internal object AuthenticationSharedValidationErrorsReader : Function1<ResponseReader, AuthenticateLayoutQuery.ValidationErrors> {
  /**
   * Each read uses a fixed index into RESPONSE_FIELDS, so index i must name the field whose value
   * becomes the constructor's i-th argument. Since every argument is a String, reordering one list
   * without the other still compiles and quietly moves messages between fields.
   */
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ValidationErrors {
      // Every field here is read as non-null. If the response lacks any of them or holds null, the
      // !! throws a NullPointerException and no partial object is returned.
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[0])!!
      val email: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[1])!!
      val firstName: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[2])!!
      val lastName: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[3])!!
      val notBlank: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[4])!!
      val tooShort: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[5])!!
      val tooLong: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[6])!!
      val outOfRange: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[7])!!
      val invalid: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[8])!!
      val alreadyTaken: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[9])!!
      val inclusion: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[10])!!
      val immutableValue: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[11])!!
      val featureUnavailable: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[12])!!
      val signupDisabled: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[13])!!
      val signupFailed: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[14])!!
      val aStronger: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[15])!!
      val hasBeenUsedRecently: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[16])!!
      val thisPasswordIsTooCommon: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[17])!!
      val notARealEmail: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[18])!!
      val password: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[19])!!
      val serviceUnavailable: kotlin.String = reader.readString(AuthenticateLayoutQuery.ValidationErrors.RESPONSE_FIELDS[20])!!
      // The arguments are positional and follow the read order above: __typename first, then email
      // through serviceUnavailable, twenty-one in all.
      return AuthenticateLayoutQuery.ValidationErrors(
        __typename, 
        email, 
        firstName, 
        lastName, 
        notBlank, 
        tooShort, 
        tooLong, 
        outOfRange, 
        invalid, 
        alreadyTaken, 
        inclusion, 
        immutableValue, 
        featureUnavailable, 
        signupDisabled, 
        signupFailed, 
        aStronger, 
        hasBeenUsedRecently, 
        thisPasswordIsTooCommon, 
        notARealEmail, 
        password, 
        serviceUnavailable
      )
    }
  }
