/*
 * Base for composables used as list item delegates, with an empty generic Holder type.
 */
package com.instacart.client.compose

import androidx.compose.runtime.Stable

@Stable
abstract class AdapterDelegateComposable<T>() : ICItemComposable<T> {

    class Holder<KEY>
}
