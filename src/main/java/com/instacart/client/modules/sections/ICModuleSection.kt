/*
 * Exposes a module's rows as an observable stream of row lists, with factories for a fixed row, a
 * fixed list, or rows driven by another observable.
 */
package com.instacart.client.modules.sections

import io.reactivex.rxjava3.core.Observable

interface ICModuleSection {
    val items: Observable<List<Any>>

    companion object {
        fun fromSingleRow(row: Any): SectionImpl {
            return fromList(listOf(row))
        }

        fun fromObservableRow(observable: Observable<*>): SectionImpl {
            // Each emission becomes a one-row list, so the section updates whenever the source
            // emits.
            return fromObservable(observable.map { listOf<Any>(it) })
        }

        @Suppress("UNCHECKED_CAST")
        fun <T: Any> fromObservable(observable: Observable<List<T>>): SectionImpl {
            return SectionImpl(observable as Observable<List<Any>>)
        }

        fun fromList(rows: List<Any>): SectionImpl {
            return SectionImpl(Observable.just(rows))
        }

        // Emits a single empty list, so the section has no rows.
        val EMPTY: SectionImpl = fromObservable<Unit>(Observable.just(emptyList()))
    }

    class SectionImpl(override val items: Observable<List<Any>>) : ICModuleSection
}
