package com.instacart.client.core.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * Set-up of one row inflated from a view binding: runs once per created view, and [bind] gives what
 * each later bind of a model does.
 */
class ICBindingScope<Binding : ViewBinding, Model>(
    val binding: Binding,
    val arguments: ICViewArguments
) {
    val context: Context get() = arguments.context
    val root: View get() = binding.root

    internal var binder: (Model) -> Unit = {}

    fun bind(block: Binding.(Model) -> Unit) {
        binder = { model -> binding.block(model) }
    }
}

/**
 * A builder for delegates of items of the type [Model].
 */
inline fun <reified Model> ICAdapterDelegate.Companion.builder(
    differ: ICDiffer<Model>? = null,
    shouldCountForAccessibility: Boolean? = null,
    spanCount: Int? = null
): ICAdapterDelegateBuilder<Model> = builder(Model::class.java, null).also {
    it.differ = differ
    it.shouldCountForAccessibility = shouldCountForAccessibility
    it.spanCount = spanCount
}

inline fun <reified Model, Binding : ViewBinding> ICAdapterDelegate.Companion.fromBinding(
    noinline inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding,
    noinline initialize: ICBindingScope<Binding, Model>.() -> Unit
): ICItemDelegate<Model> = builder<Model>().fromBinding(inflate, initialize)

fun <Model, Binding : ViewBinding> ICAdapterDelegateBuilder<Model>.fromBinding(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding,
    initialize: ICBindingScope<Binding, Model>.() -> Unit
): ICItemDelegate<Model> = build { arguments ->
    val binding = inflate(arguments.inflater, arguments.parent, false)
    val scope = ICBindingScope<Binding, Model>(binding, arguments).apply(initialize)
    ICViewInstance(binding.root, bind = scope.binder)
}
