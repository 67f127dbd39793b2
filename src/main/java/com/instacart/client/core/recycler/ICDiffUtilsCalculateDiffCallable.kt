/*
 * Runs DiffUtil.calculateDiff with move detection on, as a Callable that computes the diff on
 * whatever thread calls it.
 */
package com.instacart.client.core.recycler

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Callable

class ICDiffUtilsCalculateDiffCallable(
    private val callback: DiffUtil.Callback
): Callable<DiffUtil.DiffResult> {
    override fun call(): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(callback, true)
    }
}
