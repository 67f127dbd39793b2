/*
 * Shows a fixed view for list items equal to one integer code. LayoutView, WithDecoration and
 * ChildClickDecoration build that view creator from a layout plus steps that run on each newly
 * created view.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * This is to quickly set up delegates with static views that cannot be changed
 */
class ICStaticViewAdapterDelegate<V : View>(
    private val code: Int,
    override val spanCount: Int?,
    private val viewCreator: (ViewGroup) -> V
) : ICAdapterDelegate<ILSimpleViewHolder<V>, Int>() {

    interface Decoratable<V : View> : (ViewGroup) -> V {
        infix fun decorate(decoration: (ViewGroup, V) -> Unit): Decoratable<V>
    }

    /**
     * Immutable: decorate returns a new instance with the step appended, and invoke runs the steps
     * in list order on each new view, so LayoutView(id) decorate a decorate b runs a, then b.
     */
    class WithDecoration<V : View>(
        private val viewCreator: (ViewGroup) -> V,
        private val decorations: List<(ViewGroup, V) -> Unit>
    ) : Decoratable<V> {

        override fun decorate(decoration: (ViewGroup, V) -> Unit): Decoratable<V> {
            return WithDecoration(
                viewCreator = viewCreator,
                decorations = decorations + decoration
            )
        }

        override fun invoke(parent: ViewGroup): V {
            return viewCreator.invoke(parent).also { view: V ->
                decorations.forEach { it.invoke(parent, view) }
            }
        }
    }

    class ChildClickDecoration(
        private val childId: Int,
        private val onClick: () -> Unit
    ) : (ViewGroup, View) -> Unit {
        override fun invoke(parent: ViewGroup, view: View) {
            // The child with childId must exist in every created view, or this lookup yields null.
            view.findViewById<View>(childId).setOnClickListener(onClick)
        }
    }

    class LayoutView<V : View>(
        @LayoutRes private val layoutId: Int
    ) : Decoratable<V> {

        override fun decorate(decoration: (ViewGroup, V) -> Unit): Decoratable<V> {
            return WithDecoration(
                viewCreator = this,
                decorations = listOf(decoration)
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(parent: ViewGroup): V {
            // Unchecked cast to erased V: a layout whose root is not a V fails later, where the
            // view is used as V.
            return parent.inflate(layoutId) as V
        }
    }

    /**
     * Only Int items equal to code match, so each instance claims exactly one code and other items
     * go to other delegates.
     */
    override fun isForObject(item: Any): Boolean {
        return item is Int && code == item
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<V> {
        return ILSimpleViewHolder(viewCreator.invoke(parent))
    }

    /**
     * Nothing to bind, because the Int item only selects the view and the view's content never
     * changes.
     */
    override fun onBind(holder: ILSimpleViewHolder<V>, item: Int, position: Int) {
    }
}
