/*
 * Null-tolerant content checks, where a null UCT counts as not content.
 */
package com.instacart.client.lce

import com.pelvora.lce.UCT

fun <T : Any> UCT<T>?.isContent(): Boolean =
  this?.isContent() ?: false

fun <T : Any> UCT<T>?.isNotContent(): Boolean =
  !isContent()
