/*
 * Fills the rate header with the shopper's avatar, join and delivery texts, and the tip header.
 * bind subscribes to the model's stream and pushes each present shopper into a BehaviorRelay.
 * attach subscribes to that relay on the main thread and updates the views, so the latest shopper
 * is shown whichever call comes first. Both subscriptions live in one CompositeDisposable, which
 * unbind and detach clear.
 */
package com.instacart.client.receipt.rate.tip

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.library.util.ILDisplayUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign

class ICHeaderPresenter(context: Context) : ICModelViewPresenter<ICHeaderModel, View>(), ICViewProvider {

    /**
     * Bottom-only border in the separator colour. It is built once per presenter and set as the
     * separator's background on each attach.
     */
    @Suppress("PrivateResource")
    private val borderDrawable = ShapeDrawable(
        ICBorderShape(
            listOf(ICBorderShape.Border.BOTTOM),
            ContextCompat.getColor(context, R.color.ic__separator_background),
            0,
            4f
        )
    )
    override val rootView: View
        get() = view as View

    /**
     * Views are looked up lazily from rootView on first use and then cached, so they stay tied to
     * the first view this presenter renders into.
     */
    private val shopperImageView: ImageView by lazy { rootView.findViewById(R.id.ic__rate_view_shopper_image) }
    private val deliveredView: TextView by lazy { rootView.findViewById(R.id.ic__rate_text_delivered) }
    private val joinedAtView: TextView by lazy { rootView.findViewById(R.id.ic__rate_text_joined_at) }
    private val separatorView: View by lazy { rootView.findViewById(R.id.ic__rate_view_separator) }
    private val headerView: TextView by lazy { rootView.findViewById(R.id.ic__rate_text_tip_header) }
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest shopper and replays it to each new subscriber, which lets attach pick up a
     * shopper that an earlier bind already emitted.
     */
    private val relay = BehaviorRelay.create<ICShopperModel>()

    override fun attach(viewObject: View) {
        val view = viewObject as View

        internalView = view
        // If a model is already stored, it is bound to the new view here.
        this.internalModel?.let { model -> bind(model, view) }

        disposables += relay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shopper ->
                    view.visibility = if (shopper != null) View.VISIBLE else View.GONE

                    val imageLoader = Coil.imageLoader(shopperImageView.context)
                    val builder = ImageRequest.Builder(shopperImageView.context)
                    builder.data(shopper.avatar)
                    builder.target(shopperImageView)
                    builder.transformations(CircleCropTransformation())
                    // Coil loads the avatar into the image view asynchronously, cropped to a
                    // circle.
                    imageLoader.enqueue(builder.build())

                    joinedAtView.text = shopper.joinedAt
                    joinedAtView.visibility = if (joinedAtView.text.isBlank()) View.GONE else View.VISIBLE
                    deliveredView.text = shopper.delivered
                    deliveredView.visibility = if (shopper.delivered.isBlank()) View.GONE else View.VISIBLE
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )

        val context = view.context

        val drawable = ICContexts.getDrawableCompatTintRes(
            context,
            R.drawable.snacks_calendar,
            R.color.ic__rate_text_joined_at
        )

        // Sizes the calendar icon to 12dp square. For example, at density 2.0 this sets right and
        // bottom to 24 px.
        val width = ICContexts.dpToPx(12, view.resources.displayMetrics).toInt()
        drawable!!.updateBounds(right = width, bottom = width)

        joinedAtView.run {
            compoundDrawablePadding = ILDisplayUtils.dpToPx(8)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        separatorView.run {
            background = borderDrawable
        }
    }

    override fun bind(modelObject: ICHeaderModel, viewObject: View) {
        val model = modelObject as ICHeaderModel
        val view = viewObject as View

        // Only present shoppers are forwarded to the relay
        disposables += model
            .stream
            .flatMap { option -> option.orNull()?.let { shopper -> Observable.just(shopper) } ?: Observable.empty() }
            .subscribe(relay, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        headerView.text = model.tipHeader
        // Blank header text hides the header view rather than leaving an empty line.
        headerView.visibility = if (model.tipHeader.isBlank()) View.GONE else View.VISIBLE
    }

    override fun unbind(modelObject: ICHeaderModel) {
        modelObject as ICHeaderModel
        // clear disposes both the stream subscription and the relay subscription made in attach.
        // Unlike dispose, it leaves the container usable for the next bind or attach.
        disposables.clear()
    }

    override fun detach() {
        super.detach()
        disposables.clear()
    }
}
