package com.mivonix.beamsdk.internal.widgets.adapters.impact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.bumptech.glide.RequestManager
import com.instacart.client.starmarket.R

/**
 * Pages of the impact dialog: one list of nonprofits per entry of [dataSet], the user's impact
 * ([ImpactDto]) or the community's ([GlobalDto]), in the order of the dialog's tabs.
 * [showUserNonProfitImpact] is true when the user has no impact and only the community page is
 * shown.
 */
internal class ImpactDialogPagerAdapter(
    private val glide: RequestManager,
    private val dataSet: List<Any>,
    val showUserNonProfitImpact: Boolean,
    private val customProgressBarColor: Int
) : RecyclerView.Adapter<ImpactDialogPagerAdapter.ImpactPageVh>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImpactPageVh =
        ImpactPageVh(LayoutInflater.from(parent.context).inflate(R.layout.impact_rv_list, parent, false))

    override fun onBindViewHolder(holder: ImpactPageVh, position: Int) {
        val page = when (val data = dataSet[position]) {
            is ImpactDto -> GlobalDto(data.nonProfits, data.chain)
            else -> data as GlobalDto
        }
        holder.itemView.findViewById<RecyclerView>(R.id.impact_rv_list_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ImpactDialogGlobalListAdapter(glide, page, customProgressBarColor)
        }
    }

    inner class ImpactPageVh(view: View) : RecyclerView.ViewHolder(view)
}
