/*
 * Enumerates the quick-reply messages in shopper chat, each paired with the camelCase string
 * GraphQL uses.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ShopperFulfillmentQuickReplyMessageType(override val rawValue: String) : EnumValue {
  LOOKING("looking"),
  ANYBRAND("anyBrand"),
  THATWORKS("thatWorks"),
  ANYOTHEROPTIONS("anyOtherOptions"),
  PLEASEREFUND("pleaseRefund"),
  YESPLEASE("yesPlease"),
  WHATDOTHEYHAVE("whatDoTheyHave"),
  SURETHANKS("sureThanks"),
  CONTACTME("contactMe"),
  BERIGHTOUT("beRightOut"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Has no members, so raw strings must be matched against rawValue, because valueOf expects
   * constant names such as ANYBRAND, not "anyBrand".
   */
  companion object
}
