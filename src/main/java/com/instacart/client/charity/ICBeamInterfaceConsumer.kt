package com.instacart.client.charity

import com.instacart.client.api.config.ICAppStylesServerInfo
import com.instacart.client.core.ICSnacksStyleDelegate
import io.reactivex.rxjava3.functions.Consumer

/**
 * Applies each app style update from the user bundle to the snacks style delegate.
 */
class ICBeamInterfaceConsumer(
  private val snacksStyleDelegate: ICSnacksStyleDelegate
) : Consumer<ICAppStylesServerInfo> {
  override fun accept(styles: ICAppStylesServerInfo) {
    snacksStyleDelegate.setAppStyles(styles)
  }
}
