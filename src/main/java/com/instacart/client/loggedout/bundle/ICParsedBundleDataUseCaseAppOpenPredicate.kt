/*
 * Passes on only app-status events where the app is open, and each one triggers a bundle refetch.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.core.lifecycle.ICAppOpenStatus
import io.reactivex.rxjava3.functions.Predicate

object ICParsedBundleDataUseCaseAppOpenPredicate : Predicate<ICAppOpenStatus> {
    override fun test(t: ICAppOpenStatus): Boolean {
        return t.isAppOpen
    }
}
