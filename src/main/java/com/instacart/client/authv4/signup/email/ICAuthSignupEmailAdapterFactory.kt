/*
 * Groups three delegate factories (worded separator, actionable row and external button) so they
 * can be passed as a single dependency. The class has no behaviour of its own; each factory is a
 * public val fixed at construction.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory

class ICAuthSignupEmailAdapterFactory(
  val wordedSeparatorFactory: ICAuthWordedSeparatorDelegateFactory,
  val authActionableRowDelegateFactory: ICAuthActionableRowDelegateFactory,
  val externalButtonFactory: ICExternalButtonDelegateFactory
)
