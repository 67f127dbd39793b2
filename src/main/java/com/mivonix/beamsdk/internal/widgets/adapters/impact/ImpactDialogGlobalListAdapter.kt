/*
 * Shows the global list of nonprofits from a GlobalDto in a RecyclerView, with one
 * global_impact_rv_item card per nonprofit. onCreateViewHolder reads two gradient colors from the
 * SDK's private preferences into the partnerBrandGradientColors field. onBindViewHolder later
 * applies those colors to each card's gradient background. Binding also derives a donation
 * percentage from total donated over target for the progress bar and its label, sets the text
 * fields, and loads the image through Glide.
 */
package com.mivonix.beamsdk.internal.widgets.adapters.impact

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.instacart.client.starmarket.R
import android.widget.ProgressBar
import com.mivonix.beamsdk.internal.widgets.BeamTextView

/**
 * customProgressBarColor is applied to the bar of every row on each bind.
 */
internal class ImpactDialogGlobalListAdapter(private var glide: RequestManager, dto: GlobalDto, private var customProgressBarColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var impactList: List<NonProfit> = dto.nonProfits
    /**
     * Stays null until a holder is created while both preference colors are nonzero. It is shared
     * by all rows, so each later bind reuses the last pair read.
     */
    private var partnerBrandGradientColors: IntArray? = null

    override fun getItemCount(): Int {
        return impactList.size
    }

    internal class GlobalImpactViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView)



    /**
     * Both colors are read from this one file, opened in private mode.
     */
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)
    }

    /**
     * A null url makes no Glide request, and the expression is then null. Otherwise the image is
     * decoded as a bitmap and fitCenter scales it to fit inside the view.
     */
    internal fun ImageView.loadImage(glide: RequestManager, url: String?) = url?.let { nonNullUrl ->
        glide.asBitmap()
                .load(nonNullUrl)
                .apply(RequestOptions().fitCenter()).into(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as GlobalImpactViewHolder
        // When total_donated is null, the percentage stays null, and the bar falls back to 0
        // further down.
        val progressPercentDouble = if (impactList[position].impact?.total_donated != null) {
            (((impactList[position].impact?.total_donated
                    ?: 0.0) / (impactList[position].impact?.target_donation_amt ?: 0.0)) * 100)
        } else {
            null
        }
        // The remainder modulo 100 is truncated toward zero. For example, a total of 25.0 against
        // a target of 200.0 gives 12.5, so the bar is set to 12.
        val progressPercent = progressPercentDouble?.let { (it % 100).toInt() }

        val progressPercentageDouble = if (impactList[position].impact?.total_donated != null) {
            (((impactList[position].impact?.total_donated
                    ?: 0.0) / (impactList[position].impact?.target_donation_amt ?: 0.0)) * 100)
        } else {
            null
        }

        val progressPercentage = progressPercentageDouble?.let {
            // A total of 1.0 against a target of 400.0 gives 0.25, which lies strictly between 0
            // and 1. The label therefore reads 1%, while the bar, using the value above, stays at
            // 0.
            if (it % 100 > 0 && it % 100 < 1) {
                1 // handle very low percentages so they don't show up as 0%
            } else {
                (it % 100).toInt()
            }
        }

        partnerBrandGradientColors?.let {
            // If the view is missing or its background is not a GradientDrawable, the as? cast
            // yields null and the colors are left unchanged.
            val gradientDrawable = itemHolder.itemView.findViewById<View?>(R.id.global_impact_cardview_gradient)
                    ?.background as? GradientDrawable
            // The array holds the top color first and the bottom color second, in the order
            // onCreateViewHolder built it.
            gradientDrawable?.colors = it
        }

        itemHolder.itemView.global_impact_nonprofit_name_tv.text = impactList[position].name
        itemHolder.itemView.global_impact_cause_title_tv.text = impactList[position].causeName
        itemHolder.itemView.global_impact_goal_title_tv.text = impactList[position].impact_desc
        itemHolder.itemView.global_impact_progress_percentage.text = "${progressPercentage}%"
        itemHolder.itemView.global_impact_progress.setCustomProgressBarColor(customProgressBarColor)
        // A null percentage sets the bar to 0.
        itemHolder.itemView.global_impact_progress.progress = progressPercent ?: 0
        itemHolder.itemView.global_impact_iv.loadImage(glide, impactList[position].image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // The preferences are read on every holder creation, so the field takes the pair stored at
        // that moment. If either value is 0, the field keeps its previous value.
        parent.context.applicationContext?.let {
            // A missing key defaults to 0, which the check below skips like a stored 0.
            val topColor = getPreferences(it).getInt("beam_gradient_top_color", 0)
            val bottomColor = getPreferences(it).getInt("beam_gradient_bottom_color", 0)
            if (topColor != 0 && bottomColor != 0) partnerBrandGradientColors = intArrayOf(topColor, bottomColor)
        }
        // Only this one layout is inflated, whatever the viewType, and it is not attached to the
        // parent.
        val view = inflater.inflate(R.layout.global_impact_rv_item, parent, false)
        holder = GlobalImpactViewHolder(view)
        return holder
    }
}

// The views of global_impact_rv_item, by id.
private val View.global_impact_nonprofit_name_tv get() = findViewById<BeamTextView>(R.id.global_impact_nonprofit_name_tv)
private val View.global_impact_cause_title_tv get() = findViewById<BeamTextView>(R.id.global_impact_cause_title_tv)
private val View.global_impact_goal_title_tv get() = findViewById<BeamTextView>(R.id.global_impact_goal_title_tv)
private val View.global_impact_progress_percentage get() = findViewById<BeamTextView>(R.id.global_impact_progress_percentage)
private val View.global_impact_progress get() = findViewById<ProgressBar>(R.id.global_impact_progress)
private val View.global_impact_iv get() = findViewById<ImageView>(R.id.global_impact_iv)
