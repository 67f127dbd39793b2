/*
 * Draws one row of a delivery-progress timeline: a vertical line above and below a status
 * indicator, plus an optional embedded map with one marker. onFinishInflate binds the child views
 * and resolves colors and sizes. onLayout places the two line segments around the indicator, and
 * onDraw paints them unless the row is first or last. createMap sets up the map once and fetches
 * the GoogleMap asynchronously before handing it to showMap; showMap redraws only when the model
 * changes, using the view-map button's tag as its record of what is shown. Attach and detach
 * restart and stop the map view and clear subscriptions.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.views.ICLineDrawHelper
import com.instacart.client.logging.ICLog
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.icon.Icon

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICDeliveryStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Callbacks for the two buttons; each receives mOrderDelivery as it is at click time, which
     * may be null.
     */
    interface Listener {
        fun onContactlessSelected(orderDelivery: ICOrderDelivery?)
        fun onViewMapSelected(orderDelivery: ICOrderDelivery?)
    }

    /**
     * Read by the click listeners when a button is pressed, so a null value here is passed on as
     * is.
     */
    var mOrderDelivery: ICOrderDelivery? = null
    /**
     * Set only in the getMapAsync callback; while it is null, showMap draws nothing and createMap
     * will start setup.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * Cleared rather than disposed on detach, so the same container still accepts subscriptions
     * after the row is reattached.
     */
    val mDisposables = CompositeDisposable()
    /**
     * True only between a detach that stopped the map and the next attach, which keeps onStop and
     * onStart paired.
     */
    private var mMapStopped = false

    /**
     * Segment from just below the indicator to the row's bottom; it is rebuilt on each layout and
     * skipped when mIsLast is set.
     */
    var mBottomLine: ICLineDrawHelper = ICLineDrawHelper(5)
    var mTopLine: ICLineDrawHelper = ICLineDrawHelper(5)
    /**
     * Bound in onFinishInflate. Its tag holds the last map model drawn, or null when no model is
     * drawn.
     */
    lateinit var mViewMapButton: MaterialButton
    lateinit var mContactlessAcceptButton: MaterialButton
    lateinit var mMapProgressBar: View
    lateinit var mItemProgressView: TextView
    lateinit var mLabelView: TextView
    internal lateinit var mSimpleDescriptionView: ICSimpleDescriptionView
    lateinit var mOrderChangesDescriptionView: ICOrderChangesDescriptionView
    lateinit var mIndicatorView: ImageView
    lateinit var mGraphicView: ImageView
    lateinit var mMapContainer: View
    lateinit var mMapView: MapView

    var mDefaultBackground: Int = 0
    var mStartedStepBackground: Int = 0
    var mCompletedStepColor: Int = 0
    var mStartedStepColor: Int = 0
    var mInActiveStepColor: Int = 0
    var mBrandColor: Int = 0
    /**
     * mIsFirst hides the top segment and mIsLast hides the bottom one, so the timeline does not
     * run past its ends.
     */
    var mIsFirst: Boolean = false
    var mIsLast: Boolean = false
    var mIndicatorEdge: Int = 0
    var mKeyline1: Int = 0
    /**
     * Horizontal center shared by both segments; with keyline 16 and edge 24 it is 16 + 24 / 2 =
     * 28 px.
     */
    var mIndicatorCenterX: Int = 0

    init {
        // ViewGroups skip onDraw by default, and without this the timeline lines would never be
        // painted.
        setWillNotDraw(false)

        // Round caps and joins with anti-aliasing give the thin stroke smooth ends. The bottom
        // line gets its own identical Paint.
        val topPaint = Paint()
        topPaint.isAntiAlias = true
        topPaint.style = Paint.Style.STROKE
        topPaint.strokeCap = Paint.Cap.ROUND
        topPaint.strokeJoin = Paint.Join.ROUND
        topPaint.isDither = true
        mTopLine.paint = topPaint
        mTopLine.setWidth(INDICATOR_LINE_WIDTH_PX.toFloat())

        val bottomPaint = Paint()
        bottomPaint.isAntiAlias = true
        bottomPaint.style = Paint.Style.STROKE
        bottomPaint.strokeCap = Paint.Cap.ROUND
        bottomPaint.strokeJoin = Paint.Join.ROUND
        bottomPaint.isDither = true
        mBottomLine.paint = bottomPaint
        mBottomLine.setWidth(INDICATOR_LINE_WIDTH_PX.toFloat())
    }

    companion object {
        /**
         * Side length of the square bitmap the marker is rendered into in showMap.
         */
        @JvmField val ICON_SIZE_PX = ILDisplayUtils.dpToPx(22)
        @JvmField val INDICATOR_LINE_WIDTH_PX = ILDisplayUtils.dpToPx(1)
        @JvmField val SMALL_INDICATOR_PADDING_PX = ILDisplayUtils.dpToPx(10)
        /**
         * The radius plus INDICATOR_MARGIN_DP is the gap left between each segment and the
         * indicator's vertical center.
         */
        @JvmField val SMALL_INDICATOR_RADIUS_PX = ILDisplayUtils.dpToPx(4)
        @JvmField val INDICATOR_MARGIN_DP = ILDisplayUtils.dpToPx(4)
    }

    fun createMap(map: ICDeliveryStepModel.Map?) {
        // Setup runs only while no GoogleMap is held. Once the callback stores one, further calls
        // do nothing.
        if (mGoogleMap == null) {
            // MapView needs onCreate before getMapAsync; no saved state is restored here.
            mMapView.onCreate(null)
            // Advance the map view's delegate lifecycle
            mMapView.onStart()
            mMapView.getMapAsync { googleMap ->
                try {
                    // setMapStyle returns false when the style cannot be parsed, and a missing raw
                    // resource throws. Both cases are logged, and the map keeps its default style.
                    if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))) {
                        ICLog.e("Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    ICLog.e(e, "Can't find style.")
                }

                mGoogleMap = googleMap
                // Tiles stay hidden until the map has loaded
                googleMap.mapType = GoogleMap.MAP_TYPE_NONE
                // Draws the model passed to createMap once the map exists. A null model leaves the
                // map empty until showMap is called.
                map?.let { showMap(map) }
            }
            // Stays visible until the map-loaded callback set in showMap hides it.
            mMapProgressBar.isVisible = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A map stopped on detach starts again when the row is shown again.
        if (mMapStopped) {
            mMapStopped = false
            mMapView.onStart()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDisposables.clear()
        // Stops only a map that exists and is still running, so repeated detaches do not call
        // onStop twice.
        if (mGoogleMap != null && !mMapStopped) {
            mMapView.onStop()
            mMapStopped = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Lines are painted before super.onDraw, and children are drawn after onDraw, so child
        // views sit on top of the lines.
        if (!mIsLast) {
            mBottomLine.draw(canvas)
        }

        if (!mIsFirst) {
            mTopLine.draw(canvas)
        }

        super.onDraw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The lookups need the inflated hierarchy, which is why they happen here rather than in
        // init. The lateinit fields are usable only after this runs.
        mViewMapButton = findViewById(R.id.ic__receipt_button_viewmap)
        mContactlessAcceptButton = findViewById(R.id.ic__receipt_view_contactless_cta)
        mGraphicView = findViewById(R.id.ic__receipt_image_graphic)
        mIndicatorView = findViewById(R.id.ic__receipt_image_indicator)
        mMapView = findViewById(R.id.ic__map_view)
        mMapProgressBar = findViewById(R.id.ic__receipt_progress_map)
        mItemProgressView = findViewById(R.id.ic__receipt_text_itemprogress)
        mLabelView = findViewById(R.id.ic__receipt_text_label)
        mMapContainer = findViewById(R.id.ic__receipt_view_map)
        mSimpleDescriptionView = findViewById(R.id.ic__receipt_view_simple_description)
        mOrderChangesDescriptionView = findViewById(R.id.ic__receipt_view_order_changes_description)

        mDefaultBackground = ContextCompat.getColor(context, R.color.ic__backdrop)
        mStartedStepBackground = ContextCompat.getColor(context, R.color.ic__receipt_bg_deliverystep)
        mCompletedStepColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
        mBrandColor = mCompletedStepColor
        mInActiveStepColor = ContextCompat.getColor(context, R.color.ic__receipt_mask_delivery_step_inactive)
        mStartedStepColor = ContextCompat.getColor(context, R.color.ic__receipt_mask_delivery_step_started)

        mViewMapButton.setTextColor(mCompletedStepColor)
        mViewMapButton.rippleColor = ColorStateList.valueOf(mBrandColor)

        mIndicatorEdge = resources.getDimensionPixelSize(R.dimen.ic__receipt_edge_indicator)
        mKeyline1 = resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1)
        resources.getDimensionPixelSize(R.dimen.ic__receipt_radius_map)
        mIndicatorCenterX = mKeyline1 + mIndicatorEdge / 2
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val location1 = IntArray(2)
        mIndicatorView.getLocationInWindow(location1)
        val location2 = IntArray(2)
        getLocationInWindow(location2)
        // Indicator's vertical center relative to this row. With the indicator at window y 300,
        // the row at 200 and an indicator 40 px tall, indicatorY is 300 - 200 + 20 = 120.
        val indicatorY = location1[1] - location2[1] + mIndicatorView.height / 2
        // Clearing before re-adding makes each layout pass replace the previous segments instead
        // of stacking them.
        mTopLine.clean()
        val x = mIndicatorCenterX.toFloat()
        // Runs from the row's top to just above the indicator; if radius and margin are 8 px each,
        // it ends at 120 - 16 = 104.
        mTopLine.addLine(x, 0f, x, (indicatorY - SMALL_INDICATOR_RADIUS_PX - INDICATOR_MARGIN_DP).toFloat())
        mBottomLine.clean()
        // Starts the same distance below the indicator, at 120 + 16 = 136 in that example, and
        // runs to the row's bottom.
        mBottomLine.addLine(mIndicatorCenterX.toFloat(), (indicatorY + SMALL_INDICATOR_RADIUS_PX + INDICATOR_MARGIN_DP).toFloat(), mIndicatorCenterX.toFloat(), height.toFloat())
    }

    fun showMap(map: ICDeliveryStepModel.Map?) {
        // A null model hides the whole map area and forgets the drawn model, so the next non-null
        // model is redrawn.
        mMapContainer.isVisible = map != null
        if (map == null) {
            mViewMapButton.tag = null
            return
        }
        // Button visibility is updated even when the map itself is not redrawn.
        mViewMapButton.isVisible = map.isViewMapEnabled
        // Skips redrawing when an equal model is already shown.
        if (map == mViewMapButton.tag) return
        // With no GoogleMap yet the tag is cleared, so the later call from createMap's callback
        // still draws.
        mViewMapButton.tag = if (mGoogleMap != null) map else null

        mGoogleMap?.let { googleMap ->
            val latLng = LatLng(map.latLng.latitude, map.latLng.longitude)
            // Centers on the location at zoom 15 with no tilt or bearing.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15f, 0f, 0f)))
            // Once tiles finish loading, the spinner is hidden and the map switches from the blank
            // type set in createMap to normal tiles.
            googleMap.setOnMapLoadedCallback {
                mMapProgressBar.isVisible = false
                mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
            // Removes any earlier marker so only one remains.
            googleMap.clear()

            val size = ICON_SIZE_PX
            // The marker drawable is rendered into a bitmap because MarkerOptions takes a bitmap
            // descriptor.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (map.isShopperLocation) {
                val marker = AppCompatResources.getDrawable(context, R.drawable.ic__receipt_ic_shoppermarker)!!
                // Drawn at 66% width and full height, left-aligned; for a 44 px icon that is 29 by
                // 44 px.
                marker.setBounds(0, 0, (size * 0.66).toInt(), size)
                marker.draw(canvas)
            } else {
                // Other locations use a filled location icon tinted with the brand color that
                // fills the whole square.
                val marker = Icon.LOCATION_MARKER_FILLED.toDrawable(context)!!
                marker.setTint(mBrandColor)
                marker.setBounds(0, 0, size, size)
                marker.draw(canvas)
            }

            val options = MarkerOptions()
                .position(LatLng(map.latLng.latitude, map.latLng.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

            googleMap.addMarker(options)
            // Recorded only after the marker is added, so the equality check above skips this
            // model next time.
            mViewMapButton.tag = map
        }
    }
}
