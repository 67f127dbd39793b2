/*
 * Holds the Branch link click id key and a plain key–value pair type.
 */
package com.instacart.client.deeplink

import io.branch.referral.Defines

object ICBranchUriUtil {

    val BRANCH_UNIQUE_DEEPLINK_PARAM = Defines.Jsonkey.LinkClickID.key

    data class KeyValue(val key: String, val value: String)
}
