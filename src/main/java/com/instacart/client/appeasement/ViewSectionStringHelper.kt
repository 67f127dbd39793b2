/*
 * Appends the tracking-properties wrapper's string form and then a delimiter to the caller's
 * builder. It changes the builder in place and returns all of its accumulated contents.
 */
package com.instacart.client.appeasement

import com.instacart.client.apollo.ICGraphQLMapWrapper

object ViewSectionStringHelper {
  fun appendWrapperAndChar(
    builder: StringBuilder,
    trackingProperties: ICGraphQLMapWrapper,
    delimiter: Char
  ): String {
    builder.append(trackingProperties)
    builder.append(delimiter)
    return builder.toString()
  }
}
