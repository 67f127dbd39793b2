/*
 * Keeps a navigation history as a java.util.Stack of Parcelable keys so it can be written to and
 * restored from a Parcel. writeToParcel flattens the stack with writeList, and CREATOR rebuilds it
 * with readList, keeping the bottom-to-top order.
 */
package com.instacart.client.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Stack

data class ICNavigationStack<KEY : Parcelable>(val stack: Stack<KEY> = Stack()) : Parcelable {

    fun peek(): KEY = stack.peek()

    /**
     * Pops before it pushes, so on an empty stack this throws EmptyStackException, the same as
     * peek does.
     */
    fun replaceCurrentWith(parcelable: KEY) {
        stack.pop()
        stack.push(parcelable)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeList(stack)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICNavigationStack<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): ICNavigationStack<Parcelable> {
                return ICNavigationStack<Parcelable>().apply {
                    parcel.readList(stack, ICNavigationStack::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<ICNavigationStack<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
