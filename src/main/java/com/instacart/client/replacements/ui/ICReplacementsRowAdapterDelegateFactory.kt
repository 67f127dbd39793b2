/*
 * Supplies the list adapter delegate that renders replacement card specs as rows.
 */
package com.instacart.client.replacements.ui

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICReplacementsRowAdapterDelegateFactory {
  fun delegate(): ICAdapterDelegate<*, ICReplacementCardSpec>
}
