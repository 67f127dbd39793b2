/*
 * Creates a LockupRow view in code for each new holder and wraps it as a view instance for lockup
 * row render models.
 */
package com.instacart.client.ui.delegates

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.design.organisms.loading.LockupRow

class ICLockupRowViewCreator : (ICViewArguments) -> ICViewInstance<ICLockupRowRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICLockupRowRenderModel> {
        val context = args.context
        val item = LockupRow(context)
        // RecyclerView.LayoutParams are set so the row fills the list's width and takes only the
        // height its content needs.
        val lp = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        item.layoutParams = lp
        return ICViewInstance(
            view = item
        ) { renderModel ->
            val row = item as LockupRow
        }
    }
}
