/*
 * Computes a DiffUtil result from the wrapped callback when called, with move detection turned on.
 */
package com.instacart.client.containers.grid

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Callable

class DiffResultCallable(
  private val diffCallback: DiffUtil.Callback
) : Callable<DiffUtil.DiffResult> {

  override fun call(): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(diffCallback, true)
  }
}
