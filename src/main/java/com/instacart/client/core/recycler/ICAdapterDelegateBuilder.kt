/*
 * Collects the settings for an ICItemDelegate (tag, match predicate, differ, span count and
 * accessibility flag) and wraps them, together with a view factory, in a DelegateImpl that answers
 * each ICItemDelegate query from the stored values. Set the mutable properties before calling
 * build, because build copies their values at that moment. Later changes don't reach a delegate
 * that has already been built.
 */
package com.instacart.client.core.recycler

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.diff.ICDiffer

class ICAdapterDelegateBuilder<Model>(
    val tag: String,
    val isForObject: (Any) -> Boolean
) {
    var differ: ICDiffer<Model>? = null
    var shouldCountForAccessibility: Boolean? = null
    var spanCount: Int? = null

    fun build(
        create: (ICViewArguments) -> ICViewInstance<Model>
    ): ICItemDelegate<Model> {
        return DelegateImpl(
            tag = tag,
            isForObject = isForObject,
            shouldCountForAccessibility = shouldCountForAccessibility,
            differ = differ,
            spanCount = spanCount,
            createView = create
        )
    }

    class DelegateImpl<Model>(
        private val tag: String,
        private val isForObject: (Any) -> Boolean,
        private val shouldCountForAccessibility: Boolean?,
        private val differ: ICDiffer<Model>?,
        override val spanCount: Int?,
        private val createView: (ICViewArguments) -> ICViewInstance<Model>
    ) : ICItemDelegate<Model>() {

        override fun create(arguments: ICViewArguments): ICViewInstance<Model> {
            return createView(arguments)
        }

        override fun tag(): String {
            return tag
        }

        override fun isForObject(item: Any): Boolean {
            return isForObject.invoke(item)
        }

        override fun shouldCountForAccessibility(): Boolean {
            // DelegateImpl is a final class, so javaClass.name here is always DelegateImpl's own
            // name. When the flag is left unset, this comparison therefore yields true.
            return shouldCountForAccessibility ?: (javaClass.name != SEPARATOR_DELEGATE)
        }

        override fun itemDiffer(): ICDiffer<Model>? {
            return differ
        }
    }
}

fun <Model> ICAdapterDelegate.Companion.builder(
    type: Class<Model>,
    isForObject: ((Any) -> Boolean)? = null
) : ICAdapterDelegateBuilder<Model> {
    // The tag uses the canonical name, unlike the companion's member builder, which uses
    // type.name. For a nested class Outer.Inner this gives "pkg.Outer.Inner" rather than
    // "pkg.Outer$Inner". The simple name is the fallback for classes with no canonical name, such
    // as local or anonymous ones.
    return ICAdapterDelegateBuilder(
        tag = type.canonicalName ?: type.simpleName,
        isForObject = isForObject ?: { item -> type.isInstance(item) }
    )
}
