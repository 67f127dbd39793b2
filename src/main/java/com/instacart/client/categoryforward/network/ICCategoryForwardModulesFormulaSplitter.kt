/*
 * Converts the module list into a stream of indexed modules so each can be filtered and loaded on
 * its own while keeping its position for the id fallback.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.categoryforward.CategoryForwardModuleQuery.CategoryForwardModule
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable

// Emits each module together with its position in the list.
internal object ICCategoryForwardModulesFormulaSplitter : Function<List<CategoryForwardModule>, ObservableSource<IndexedValue<CategoryForwardModule>>> {
  override fun apply(t: List<CategoryForwardModule>): ObservableSource<IndexedValue<CategoryForwardModule>> {
    // withIndex pairs each module with its zero-based position, so the first module carries index
    // 0.
    return ObservableFromIterable(t.withIndex())
  }
}
