/*
 * Provides two untyped RxJava mapping functions that cast their argument to an expected type.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.autosuggest.ICAutosuggestTerm
import com.instacart.client.autosuggest.ICAutosuggestTermsGroup
import com.instacart.client.autosuggest.ICAutosuggestionType
import io.reactivex.rxjava3.functions.Function

internal interface ItemDetailContainerLambda : Function<Any, Any> {
    companion object {
        @JvmStatic
        val INSTANCE_UNIT = object : ItemDetailContainerLambda {
            override fun apply(t1: Any): Any {
                // Throws ClassCastException for anything but Unit; every Unit maps to the identity
                // reducer, so the model passes through unchanged.
                t1 as Unit
                return PathMetricsReducerIdentity
            }
        }

        @JvmStatic
        val INSTANCE_LIST = object : ItemDetailContainerLambda {
            override fun apply(t1: Any): Any {
                // Only the List class is checked at runtime here, not its element type; the terms
                // are wrapped as one SUGGESTION group.
                val list = t1 as List<ICAutosuggestTerm>
                return ICAutosuggestTermsGroup("", ICAutosuggestionType.SUGGESTION, list)
            }
        }
    }
}
