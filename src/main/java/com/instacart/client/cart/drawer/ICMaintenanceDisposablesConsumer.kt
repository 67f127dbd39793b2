/*
 * Empties the maintenance listener's disposables container each time a Unit event is received.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener
import io.reactivex.rxjava3.functions.Consumer

class ICMaintenanceDisposablesConsumer(
  private val listener: ICMaintenanceResponseListener
) : Consumer<Unit> {
  override fun accept(t: Unit) {
    listener.disposables.clear()
  }
}
