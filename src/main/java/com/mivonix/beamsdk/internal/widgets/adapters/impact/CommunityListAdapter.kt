/*
 * Binds a list of community impact entries to cards in a RecyclerView, one
 * community_impact_rv_item per entry. The constructor reorders the entries once so that the
 * nonprofit matching lastNonprofitSupported comes first. onBindViewHolder then fills each card's
 * text, progress bar and rounded image from the entry at that position. Each view holder records
 * its card's stroke and elevation as inflated, so binding can restore them after a highlighted row
 * is recycled. Any exception thrown while binding is logged and passed to the listener's onError
 * instead of propagating.
 */
package com.mivonix.beamsdk.internal.widgets.adapters.impact

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivonix.beamsdk.api.MivoNixReportDialogListener
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.CommunityImpact
import com.bumptech.glide.RequestManager
import com.mivonix.beamsdk.internal.extensions.loadImageRounded
import com.instacart.client.starmarket.R
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.card.MaterialCardView
import com.mivonix.beamsdk.internal.widgets.BeamTextView

import timber.log.Timber

/**
 * The impact list is sorted on a Boolean key. sortedByDescending puts true before false and is
 * stable, so every entry other than the supported nonprofit keeps the order it arrived in.
 */
internal class CommunityListAdapter(private var glide: RequestManager, private var lastNonprofitSupported: Int?, private val impactListener : MivoNixReportDialogListener,  impact: List<CommunityImpact> )
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The last supported nonprofit is listed first
    private var impactList: List<CommunityImpact> = impact.sortedByDescending { it.nonprofitId == lastNonprofitSupported }


    override fun getItemCount(): Int {
        return impactList.size
    }

    /**
     * Each view below is reached through the private extensions at the end of the file, so every
     * access runs findViewById on the item view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CommunityViewHolder
        // Because the whole bind is wrapped, a failure part way through leaves that row only
        // partly filled rather than crashing the list, and the listener is told.
        try {

            // The highlight is applied to the supported nonprofit's row and reset on other rows,
            // so a recycled view does not keep its stroke, tint and zero elevation.
            if (lastNonprofitSupported != null){
                val nonProfitIndex = impactList.get(position).nonprofitId
                if (lastNonprofitSupported != null && nonProfitIndex == lastNonprofitSupported!!){
                    val strokeColor = ContextCompat.getColor(itemHolder.itemView.context, R.color.instacart_light_grey_beam)
                    itemHolder.itemView.your_impact_rv_item_parent_cardview.setStrokeColor(ColorStateList.valueOf(strokeColor))
                    // MaterialCardView takes strokeWidth in pixels, so 6 is not scaled by screen
                    // density.
                    itemHolder.itemView.your_impact_rv_item_parent_cardview.strokeWidth = 6
                    // The card's existing background drawable is tinted rather than replaced, and
                    // the else branch clears that tint by passing a null tint list.
                    itemHolder.itemView.your_impact_rv_item_parent_cardview.background.setTint(
                      ContextCompat.getColor(
                        itemHolder.itemView.context,
                        R.color.overlay_light_grey
                      )
                    )
                    itemHolder.itemView.your_impact_rv_item_parent_cardview.elevation = 0F
                } else {
                    // The values come from the defaults the holder recorded at inflation, so the
                    // layout's own stroke and elevation are restored exactly, including a null
                    // stroke color.
                    val card = itemHolder.itemView.your_impact_rv_item_parent_cardview
                    card.setStrokeColor(itemHolder.defaultStrokeColor)
                    card.strokeWidth = itemHolder.defaultStrokeWidth
                    card.background.setTintList(null)
                    card.elevation = itemHolder.defaultElevation
                }
            }

            itemHolder.itemView.community_impact_rv_item_nonprofit_tv.text = impactList[position].name
            itemHolder.itemView.community_impact_rv_item_cause_tv.text = impactList[position].cause
            // A null badge falls back to the placeholder sentence from resources.
            itemHolder.itemView.community_impact_rv_item_nonprofit_location_tv.text = impactList[position].badge
                ?: itemHolder.itemView.context.resources.getString(R.string.beam_impact_report_placeholder_short_sentence)
            itemHolder.itemView.community_impact_rv_item_desc_tv.text = impactList[position].impact_desc
            // A missing impact or percentage shows as "0%", and the bar below uses the same
            // fallback, so the label and the bar agree.
            itemHolder.itemView.community_impact_rv_item_percentage_tv.text = "${impactList[position].impact?.percentage ?: 0}%"

            // A null impactCta is parsed as an empty string and gives empty text rather than
            // failing.
            itemHolder.itemView.community_impact_rv_item_completed_goal_tv.text =
                    HtmlCompat.fromHtml(impactList[position].impact?.impactCta ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // The listener fires on taps on the text view. LinkMovementMethod, set below, makes
            // URL spans produced by the HTML respond to taps.
            itemHolder.itemView.community_impact_rv_item_completed_goal_tv.setOnClickListener{
                impactListener.onSelectNonprofitClick()
            }

            itemHolder.itemView.community_impact_rv_item_completed_goal_tv.movementMethod = LinkMovementMethod.getInstance()

            itemHolder.itemView.community_impact_rv_item_horizontal_pb.setCustomProgressBarColor(ContextCompat.getColor(itemHolder.itemView.context, R.color.instacart_green_beam))
            // ProgressBar clamps the value to its range, so the bar cannot go past its max even if
            // the label reads higher.
            itemHolder.itemView.community_impact_rv_item_horizontal_pb.progress = impactList[position].impact?.percentage ?: 0
            loadImageRounded(itemHolder.itemView.community_impact_rv_item_iv, glide, impactList[position].image)
        } catch (exception: Exception) {
            // The exception is logged first and then reported, so it is recorded even if the
            // listener's handling throws.
            Timber.e(exception)
            impactListener.onError(exception)
        }
    }

    /**
     * viewType is not used, because every row has the same layout. The view is inflated with
     * attachToRoot false, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.community_impact_rv_item, parent, false)
        holder = CommunityViewHolder(view)
        return holder
    }
    /**
     * The defaults are read once at construction, right after inflation and before any bind
     * changes the card. view.rootView is the inflated view itself here, because it has no parent
     * yet.
     */
    internal class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
        val defaultStrokeColor: ColorStateList? = itemView.your_impact_rv_item_parent_cardview.strokeColorStateList
        val defaultStrokeWidth: Int = itemView.your_impact_rv_item_parent_cardview.strokeWidth
        val defaultElevation: Float = itemView.your_impact_rv_item_parent_cardview.elevation
    }
}

// The views of community_impact_rv_item, by id.
private val View.your_impact_rv_item_parent_cardview get() = findViewById<MaterialCardView>(R.id.your_impact_rv_item_parent_cardview)
private val View.community_impact_rv_item_nonprofit_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_nonprofit_tv)
private val View.community_impact_rv_item_cause_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_cause_tv)
private val View.community_impact_rv_item_nonprofit_location_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_nonprofit_location_tv)
private val View.community_impact_rv_item_desc_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_desc_tv)
private val View.community_impact_rv_item_percentage_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_percentage_tv)
private val View.community_impact_rv_item_completed_goal_tv get() = findViewById<BeamTextView>(R.id.community_impact_rv_item_completed_goal_tv)
private val View.community_impact_rv_item_horizontal_pb get() = findViewById<ProgressBar>(R.id.community_impact_rv_item_horizontal_pb)
private val View.community_impact_rv_item_iv get() = findViewById<ImageView>(R.id.community_impact_rv_item_iv)
