package com.instacart.client.core

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Child view lookups by id for property delegation: `val title: TextView by bindView(R.id.title)`.
 * The lookup runs on first read and is kept while the root view stays the same, so a fragment whose
 * view is created again looks its children up again.
 */
fun <V : View> View.bindView(@IdRes id: Int): ReadOnlyProperty<View, V> = ICBoundView(id) { it }

@JvmName("bindViewOf")
fun <V : View> bindView(view: View, @IdRes id: Int): ReadOnlyProperty<Any?, V> = ICBoundView(id) { view }

fun <V : View> Activity.bindView(@IdRes id: Int): ReadOnlyProperty<Activity, V> = ICBoundView(id) { it.window?.decorView }

fun <V : View> Dialog.bindView(@IdRes id: Int): ReadOnlyProperty<Dialog, V> = ICBoundView(id) { it.window?.decorView }

fun <V : View> DialogFragment.bindView(@IdRes id: Int): ReadOnlyProperty<DialogFragment, V> =
  ICBoundView(id) { it.view ?: it.dialog?.window?.decorView }

fun <V : View> Fragment.bindView(@IdRes id: Int): ReadOnlyProperty<Fragment, V> = ICBoundView(id) { it.view }

fun <V : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
  ICBoundView(id) { it.itemView }

private class ICBoundView<in T, out V : View>(
  @IdRes private val id: Int,
  private val root: (T) -> View?
) : ReadOnlyProperty<T, V> {
  private var boundRoot: View? = null
  private var view: V? = null

  override fun getValue(thisRef: T, property: KProperty<*>): V {
    val currentRoot = root(thisRef) ?: throw IllegalStateException("No view to find '${property.name}' in yet.")
    val cached = view
    if (cached != null && currentRoot === boundRoot) return cached
    val found = currentRoot.findViewById<V>(id)
      ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    boundRoot = currentRoot
    view = found
    return found
  }
}
