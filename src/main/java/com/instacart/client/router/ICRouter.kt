package com.instacart.client.router

import com.instacart.formula.android.FragmentKey

/**
 * Implementations decide how a key is presented; both methods take the same key used to identify
 * the screen.
 */
interface ICRouter {
  // Shows a fragment for a given contract.
  fun routeTo(key: FragmentKey)

  // Closes a fragment for a given contract.
  fun close(key: FragmentKey)
}
