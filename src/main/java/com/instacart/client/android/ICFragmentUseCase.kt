package com.instacart.client.android

import io.reactivex.rxjava3.core.Observable

/**
 * Fragment state queries keyed by fragment tag.
 */
interface ICFragmentUseCase {
    /**
     * Emits the started state of the fragment with the given tag.
     */
    fun isFragmentStarted(tag: String): Observable<Boolean>

    /**
     * Useful to check if a fragment with the given [tag] is the topmost fragment.
     *
     * **Warning:** Does not work with nested dialogFragments at the moment.
     *
     * @param[tag] fragment tag to check against
     * @return true if [tag] matches the current top element of the fragment back stack
     */
    fun isLatestFragment(tag: String): Observable<Boolean>
}
