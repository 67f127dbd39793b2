/*
 * Renders a benefits item as a header above a vertical list of benefit rows, each an icon beside a
 * text. The delegate's Holder owns the nested RecyclerView and a BenefitAdapter created with it.
 * onBind sets the header and submits the model's benefits to that adapter. The adapter diffs them
 * against the previous list and binds each row's icon and text.
 */
package com.instacart.client.express.account.member.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.express.account.ICExpressAccountBenefits
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.showTextAsync
import com.instacart.client.starmarket.R

class ICExpressMemberAccountBenefitsDelegate :
  ICAdapterDelegate<ICExpressMemberAccountBenefitsDelegate.Holder, ICExpressAccountBenefits>() {
  /**
   * Matches only ICExpressAccountBenefits instances.
   */
  override fun isForObject(item: Any): Boolean {
    return item is ICExpressAccountBenefits
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__express_account_benefits))
  }

  override fun onBind(holder: Holder, model: ICExpressAccountBenefits, position: Int) {
    holder.header.showTextAsync(model.header?.toCharSequence(holder.context))
    // The adapter belongs to the recycled Holder, so a rebind diffs against whatever item this
    // holder showed before.
    holder.benefitsAdapter.submitList(model.benefits)
  }

  class Holder(view: View) : ViewHolder(view) {
    val header: TextView = itemView.findViewById(R.id.ic__header)
    val benefitsAdapter = BenefitAdapter()
    init {
      itemView.findViewById<RecyclerView>(R.id.ic__benefits)
        .also {
          // LinearLayoutManager defaults to a vertical orientation, giving one benefit per row.
          it.layoutManager = LinearLayoutManager(it.context)
          it.adapter = benefitsAdapter
        }
    }
  }

  class BenefitAdapter : ListAdapter<ICExpressAccountBenefits.Benefit, ViewHolder>(BenefitAdapter.Callback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return Holder(parent.inflate(R.layout.ic__express_account_benefits_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // The cast holds because onCreateViewHolder only creates this inner Holder.
      holder as Holder
      val model = getItem(position)

      holder.icon.contentDescription = model.graphic?.alt
      // The graphic object itself is the Coil request data, and the same object supplies the
      // content description above.
      holder.icon.context.imageLoader.enqueue(
        ImageRequest.Builder(holder.icon.context).data(model.graphic).target(holder.icon).build()
      )
      holder.text.showTextAsync(model.text?.toCharSequence(holder.context))
    }

    object Callback : DiffUtil.ItemCallback<ICExpressAccountBenefits.Benefit>() {
      override fun areItemsTheSame(
        oldItem: ICExpressAccountBenefits.Benefit,
        newItem: ICExpressAccountBenefits.Benefit,
      ): Boolean {
        // Identity is full equality, so any changed benefit is treated as one removed and one
        // inserted rather than updated in place.
        return oldItem == newItem
      }

      override fun areContentsTheSame(
        oldItem: ICExpressAccountBenefits.Benefit,
        newItem: ICExpressAccountBenefits.Benefit,
      ): Boolean {
        // DiffUtil only reaches this check after areItemsTheSame returned true, so with identical
        // checks it always returns true here.
        return oldItem == newItem
      }
    }

    /**
     * Shadows the delegate's outer Holder within BenefitAdapter.
     */
    class Holder(view: View) : ViewHolder(view) {
      val icon: ImageView = itemView.findViewById(R.id.ic__icon)
      val text: TextView = itemView.findViewById(R.id.ic__text)
    }
  }
}
