/*
 * A sealed set of header navigation styles, each holding the callback to run when it is selected.
 */
package com.instacart.client.home.header

import com.instacart.design.atoms.Image

sealed class ICHeaderNavigationType {

  abstract val onSelected: () -> Unit

  data class Guest(override val onSelected: () -> Unit) : ICHeaderNavigationType()

  data class LoggedIn(override val onSelected: () -> Unit) : ICHeaderNavigationType()

  /**
   * Only this variant carries images, and both are nullable.
   */
  data class ExpressHeader(
      val avatarImage: Image?,
      val expressBoltIconImage: Image?,
      override val onSelected: ()-> Unit
  ) : ICHeaderNavigationType()
}
