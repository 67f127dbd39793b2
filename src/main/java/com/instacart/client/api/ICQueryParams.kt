/*
 * Parcelable container for query parameters, split into single string values and set-valued array
 * parameters. Jackson builds it through the delegating create, which sorts a raw map into the two
 * parts. It serializes through all, which joins the parts back into one map.
 */
package com.instacart.client.api

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.collection.ArrayMap

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@SuppressLint("ParcelCreator")
@Parcelize
data class ICQueryParams(
    @get:JsonIgnore
    val params: Map<String, String>,

    @get:JsonIgnore
    val arrayParams: Map<String, Set<@RawValue Any>>
) : Parcelable {

    @get:JsonAnyGetter
    val all: MutableMap<String, Any>
        get() {
            // Builds a fresh map on each read, and array keys are put last, so they replace a
            // plain value with the same key.
            val map = ArrayMap<String, Any>(params.size + arrayParams.size)
            map.putAll(params)
            map.putAll(arrayParams)
            return map
        }

    companion object {
        @JvmField
        val EMPTY: ICQueryParams = create(emptyMap())

        // Set values become array parameters, everything else is stored as its string form
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        fun create(params: Map<String, Any?>?): ICQueryParams {
            return if (params.isNullOrEmpty()) {
                create(emptyMap(), emptyMap())
            } else {
                val p = ArrayMap<String, String>()
                val ap = ArrayMap<String, Set<Any>>()
                // Non-set values, null included, are stored through toString(), so null becomes
                // "null" and the number 5 becomes "5".
                for ((key, param) in params) {
                    if (param is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        ap[key] = param as Set<Any>
                    } else {
                        p[key] = param.toString()
                    }
                }
                create(p, ap)
            }
        }

        @JvmStatic
        fun create(params: Map<String, String>, arrayParams: Map<String, Set<Any>>): ICQueryParams {
            return ICQueryParams(params, arrayParams)
        }
    }
}
