/*
 * A RecyclerView that reads an isStatic flag from its ICRecyclerView styleable attributes. While
 * the flag is set, it reports every touch event as unhandled and doesn't pass it to RecyclerView.
 * The flag stays writable at runtime.
 */
package com.instacart.client.core.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.android.recyclerview.R

open class ICRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): RecyclerView(context, attrs, defStyle) {

    var isStatic = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ICRecyclerView, 0, 0)
        isStatic = a.getBoolean(R.styleable.ICRecyclerView_isStatic, false)
        // The TypedArray is returned to its pool here, so it must not be read after this call.
        a.recycle()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (this.isStatic) {
            return false
        }
        return super.onTouchEvent(e)
    }
}
