/*
 * Reads an AuthConfiguration from an Apollo response field by field in RESPONSE_FIELDS order, then
 * builds it positionally. Five fields are required strings, while four strings and one boolean are
 * optional and may stay null.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataAuthConfigurationReader : Function1<ResponseReader, AuthenticateLayoutQuery.AuthConfiguration> {
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.AuthConfiguration {
      // The required fields end in !!, so a null or absent value throws a NullPointerException and
      // aborts the whole read.
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[0])!!
      val themeName: kotlin.String = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[1])!!
      val preferredLanguage: kotlin.String = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[2])!!
      val enabledLocales: kotlin.String = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[3])!!
      // From here through index 8 no !! is applied, so a null passes straight into the nullable
      // constructor parameters.
      val casinoOffers: kotlin.String? = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[4])
      val casinoStoreIds: kotlin.String? = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[5])
      val klarnaPaymentsClientToken: kotlin.String? = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[6])
      val klarnaPaymentsScript: kotlin.String? = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[7])
      // This is the only boolean field, and a null is kept as null rather than being turned into
      // false.
      val isTopLoaderEnabled: kotlin.Boolean? = reader.readBoolean(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[8])
      // Index 9 is required again even though it follows the optional block, so null handling is
      // decided per field, not by position.
      val storageViewPartitionPrefix: kotlin.String = reader.readString(AuthenticateLayoutQuery.AuthConfiguration.RESPONSE_FIELDS[9])!!
      return AuthenticateLayoutQuery.AuthConfiguration(
        __typename, 
        themeName, 
        preferredLanguage, 
        enabledLocales, 
        casinoOffers, 
        casinoStoreIds, 
        klarnaPaymentsClientToken, 
        klarnaPaymentsScript, 
        isTopLoaderEnabled, 
        storageViewPartitionPrefix
      )
    }
  }
