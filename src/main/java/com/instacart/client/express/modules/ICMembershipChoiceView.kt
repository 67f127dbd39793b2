package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.express.view.ICExpressMembershipChoiceCardView
import com.instacart.client.starmarket.R

/**
 * Lists one membership card per membership of an [ICMembershipChoiceData]; each card reports its
 * membership's action through the bound model's onSelect.
 */
class ICMembershipChoiceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  init {
    orientation = VERTICAL
  }

  /** Turns the surface background on or off, so a parent can draw its own backdrop. */
  fun showBackground(show: Boolean) {
    if (show) {
      setBackgroundColor(ContextCompat.getColor(context, R.color.ic__surface))
    } else {
      background = null
    }
  }

  fun bind(model: ICExpressSelectableRenderModel<ICMembershipChoiceData>) {
    val memberships = model.data.memberships
    // Reuse the cards already inflated, add the missing ones and drop the extra ones.
    while (childCount > memberships.size) {
      removeViewAt(childCount - 1)
    }
    val inflater = LayoutInflater.from(context)
    while (childCount < memberships.size) {
      addView(inflater.inflate(R.layout.ic__module_view_membership_choice, this, false))
    }
    memberships.forEachIndexed { index, membership ->
      (getChildAt(index) as ICExpressMembershipChoiceCardView).bind(
        ICExpressSelectableRenderModel(data = membership, code = index, onSelect = model.onSelect)
      )
    }
  }
}
