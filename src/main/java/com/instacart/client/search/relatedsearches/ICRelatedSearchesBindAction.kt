/*
 * Stores a binding function and a binding, and applies the function to that binding each time it
 * is invoked.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.client.search.databinding.IcRelatedSearchesBinding
import kotlin.Unit

class ICRelatedSearchesBindAction(
    private val run: (IcRelatedSearchesBinding) -> Unit, private val binding: IcRelatedSearchesBinding
) : () -> Unit {
  override fun invoke() {
    run(binding)
  }
}
