package com.instacart.client.core.user

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes Boolean items straight through as the filter result, keeping only true values; a
 * non-Boolean item throws ClassCastException.
 */
class `ICUserBundleManagerImpl$$ExternalSyntheticLambda11` : Predicate<Any> {

    override fun test(obj: Any): Boolean {
        return obj as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = `ICUserBundleManagerImpl$$ExternalSyntheticLambda11`()
    }
}
