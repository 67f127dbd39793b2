/*
 * Renders each single-choice bottom sheet option as a checkable row that contains a radio button.
 * onBind copies the model's label and selection onto the radio button and the row. It also sets a
 * click listener that reports the selection to the model and checks the button immediately. The
 * view holder looks up both views once and gives the row a rounded ripple foreground when it is
 * created.
 */
package com.instacart.client.ui.delegates

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.dialog.ICSingleChoiceBottomSheetDialogRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILCheckableFrameLayout
import com.instacart.snacks.component.RadioButton

class ICBottomSheetDialogSingleSelectAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICSingleChoiceBottomSheetDialogRenderModel.DialogChoiceRenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val viewHolder = (holder as ViewHolder)
        val model = (item as ICSingleChoiceBottomSheetDialogRenderModel.DialogChoiceRenderModel)
        viewHolder.radioButton.text = model.label
        viewHolder.radioButton.isChecked = model.isSelected
        // The row's checked state mirrors the model, so the row and its radio button always start
        // out agreeing.
        viewHolder.parentView.isChecked = model.isSelected
        // Each bind replaces the previous listener, so a recycled holder never calls back into an
        // old model.
        viewHolder.parentView.setOnClickListener {
            model.onSelection()
            // Only this row's button is checked here; other rows change only when they are rebound
            // with new models.
            viewHolder.radioButton.isChecked = true
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__single_choice_bottomsheet_dialog_row))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Throws ClassCastException if the row layout's root view is not an
         * ILCheckableFrameLayout.
         */
        val parentView = itemView as ILCheckableFrameLayout
        val radioButton: RadioButton = itemView.findViewById(R.id.ic__single_choice_dialog_row)

        init {
            val rippleBackground = ICRippleUtils.rounded(parentView)
            parentView.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) foreground = rippleBackground
                else foreground = rippleBackground
            }
        }
    }
}
