/*
 * Turns a view-and-renderer factory into a RecyclerView delegate: items are claimed by their
 * runtime type, init runs once for each new holder, and each bind passes the model to the renderer
 * kept in that holder.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.formula.Renderer
import kotlin.reflect.KClass

class ICRenderableAdapterDelegate<T : Any>(
    val stateType: KClass<T>,
    val init: (ViewGroup) -> Pair<View, Renderer<T>>
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        // Instances of subclasses of stateType match as well.
        return stateType.java.isInstance(item)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(init.invoke(parent))
    }

    /**
     * The unchecked casts hold only because isForObject has already claimed this model as a T.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        (holder as ViewHolder<T>).render.invoke(model as T)
    }

    class ViewHolder<T : Any>(input: Pair<View, Renderer<T>>) : RecyclerView.ViewHolder(input.first) {
        val render: Renderer<T> = input.second
    }
}
