/*
 * Stores a non-null Parcelable or String in a fragment's arguments and attaches an empty Bundle on
 * first use; a null value leaves any existing key untouched.
 */
package com.instacart.client.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

private val Fragment.safeArguments
    get() = arguments ?: Bundle().also { arguments = it }

fun Fragment.setArgument(key: String, value: Parcelable?) {
    if (value != null) {
        safeArguments.putParcelable(key, value)
    }
}

fun Fragment.setArgument(key: String, value: String?) {
    if (value != null) {
        safeArguments.putString(key, value)
    }
}
