package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * A list delegate for the items of [type], with views made by [create].
 */
internal fun <Model> itemDelegate(
    type: Class<Model>,
    differ: ICDiffer<in Model>? = null,
    shouldCountForAccessibility: Boolean? = null,
    create: (ICViewArguments) -> ICViewInstance<Model>
): ICItemDelegate<Model> {
    val builder = ICAdapterDelegate.builder(type, null)
    // A differ of a supertype compares these items as well, so it is taken as theirs.
    @Suppress("UNCHECKED_CAST")
    builder.differ = differ as ICDiffer<Model>?
    builder.shouldCountForAccessibility = shouldCountForAccessibility
    return builder.build(create)
}
