/*
 * Screen output: a title plus the content list wrapped in UCT.
 */
package com.instacart.client.authv4.verificationcode

import com.pelvora.lce.UCT

data class ICAuthVerificationCodeRenderModel(
  val title: String,
  val contentEvent: UCT<List<Any>>
)
