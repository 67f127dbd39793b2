/*
 * Groups a rating row's tap callbacks; each defaults to a no-op, so callers may supply only some.
 */
package com.instacart.client.rate.order.rating

import com.instacart.client.api.action.ICAction
import com.instacart.client.core.ICIdentical

class Functions(
  val onRatingOptionTap: (ICAction, String) -> Unit = { _, _ -> },
  val onReportIssueTap: () -> Unit = {},
  val onCommentTap: () -> Unit = {}
) : ICIdentical()
