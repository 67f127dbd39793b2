package com.instacart.client.groupcart

import android.app.Activity
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

/** Consumes the UCT response of the name update: renders loading, and on content sets an OK result and dismisses the dialog */
class ICChangeGroupCartNameResultConsumer(
  private val renderLce: (UCT<Any>) -> Unit,
  private val fragment: ICChangeGroupCartNameDialogFragment,
) : Consumer<UCT<*>> {
  /**
   * Error and other states are rendered here, so a failed update leaves the dialog open without
   * dismissing.
   */
  @Suppress("UNCHECKED_CAST")
  override fun accept(uctResponse: UCT<*>) {
    when {
      uctResponse.isLoading() -> renderLce(Type.Loading.UnitType)
      uctResponse.isContent() -> {
        with(fragment) {
          // An OK result is set before dismiss so the caller sees it when the dialog closes.
          result = Activity.RESULT_OK
          dismiss()
        }
      }
      else -> renderLce(uctResponse as UCT<Any>)
    }
  }
}
