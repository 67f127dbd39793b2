/*
 * A RecyclerView that logs at debug level when an animating view's holder item view still has a
 * parent, then defers to the superclass.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.instacart.client.logging.ICLog

class ICRatingRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs, 0) {
  /**
   * This is declared in androidx.recyclerview.widget to reach package-private RecyclerView
   * members.
   */
  override fun removeAnimatingView(view: View?): Boolean {
    view?.also {
      val holderInt = getChildViewHolderInt(it)
      if (holderInt?.itemView?.parent != null) {
        ICLog.d("Removing animating attached view with holder $holderInt, itemView ${holderInt.itemView}")
      }
    }
    return super.removeAnimatingView(view)
  }
}
