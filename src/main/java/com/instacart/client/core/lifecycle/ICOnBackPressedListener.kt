/*
 * A single-method contract for reacting to a back press, returning a Boolean.
 */
package com.instacart.client.core.lifecycle

interface ICOnBackPressedListener {
    fun onBackPressed(): Boolean
}
