/*
 * Renders a list of mixed models in a LazyColumn by sending each item to the first registered item
 * composable whose type and isForObject accept it. Delegates must be registered before Content
 * runs. Each item's key pairs the matching delegate's class with that composable's key, and any
 * item no delegate accepts throws IllegalStateException.
 */
package com.instacart.client.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

class ICLazyListDelegate : ICContentDelegate<List<Any>> {
    /**
     * LazyColumn keys are kept in a Bundle on Android, so this key is Parcelable and writes the
     * class as a Serializable.
     */
    data class Key(
        val type: Class<*>,
        val key: Any?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(type)
            parcel.writeValue(key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(
                    parcel.readSerializable() as Class<*>,
                    parcel.readValue(Key::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Delegate<Model : Any>(
        val type: KClass<Model>,
        val itemComposable: ICItemComposable<Model>
    )

    /**
     * Order matters: lookup takes the first match, so earlier registrations win over later ones.
     */
    private val delegates = mutableListOf<Delegate<out Any>>()

    fun <Model : Any> register(type: KClass<Model>, composable: ICItemComposable<Model>) {
        delegates.add(Delegate(type, composable))
    }

    @Composable
    override fun Content(model: List<Any>) {
        val state = rememberLazyListState()
        // Keeps scroll state in this call; use the overload below to hold the state outside.
        Content(model, state)
    }

    @Composable
    fun Content(model: List<Any>, state: LazyListState) {
        LazyColumn(
            state = state
        ) {
            // When the composable's key is null, the fallback is the first index of an equal item,
            // so with equal items at 1 and 3 both get 1.
            items(
                count = model.size,
                key = { index ->
                    val item = model[index]
                    val delegate = delegate(item)
                        ?: throw IllegalStateException("Unsupported model: $item")
                    Key(delegate.type.java, delegate.itemComposable.key(item) ?: model.indexOf(item))
                }
            ) { index ->
                val item = model[index]
                val delegate = delegate(item)
                    ?: throw IllegalStateException("Unsupported model: $item")
                delegate.itemComposable.Content(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun delegate(model: Any): Delegate<Any>? {
        return delegates
            .map { it as Delegate<Any> }
            .firstOrNull { it.type.isInstance(model) && it.itemComposable.isForObject(model) }
    }
}
