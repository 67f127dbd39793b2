/*
 * Shows an order's status either as a map above a three-state bottom-sheet list or as a
 * full-screen list with no map. `render` stores each model, switches which list and map views are
 * visible, applies rows to one of two adapters and pushes the model into `stateRelay`. A
 * lifecycle-bound subscription combines the ready map, the latest model and a sheet-derived bottom
 * padding. It redraws markers only when map data changes, then pads and moves the camera to fit
 * the markers. Sheet slides and the first list layout call `updateMapPaddingAndZoom`, which feeds
 * that padding and drives the title, status bar and list outline, while the fragment lifecycle
 * callbacks forward to `mapDelegate` for the map view.
 */
package com.instacart.client.orderstatus

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.fade
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.logging.ICLog
import com.instacart.client.mapslogotransformation.ICMapLogoTransformation
import com.instacart.client.order.appeasement.ICOrderAppeasementDelegateFactory
import com.instacart.client.order.status.databinding.IcOrderStatusScreenBinding
import com.instacart.client.orderstatus.map.ICMapRenderModel
import com.instacart.client.orderstatus.map.ICPivotRenderer
import com.instacart.client.orderstatus.screen.ICAdapterFactory
import com.instacart.client.orderstatus.screen.bottomsheet.ICThreeStatesSheetBehavior
import com.instacart.client.orderstatus.screen.bottomsheet.ICTopRoundedRectOutlineProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.delegates.ICFullHeightErrorViewAdapterDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.organisms.Toast
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.maps.ICMap
import com.instacart.maps.ICMapDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.roundToInt

class ICOrderStatusScreen(
  val binding: IcOrderStatusScreenBinding,
  val mapDelegate: ICMapDelegate,
  val appeasementDelegatesFactory: ICOrderAppeasementDelegateFactory
) : ICViewProvider, RenderView<ICOrderStatusRenderModel>, FragmentLifecycleCallback {
  override val rootView: ViewGroup = binding.rootView

  /**
   * Replays the last rendered model to the map subscription. Because `combineLatest` waits for
   * every source, the map draws nothing until a model is rendered and `updateMapPaddingAndZoom`
   * has pushed a padding at least once.
   */
  private val stateRelay = BehaviorRelay.create<ICOrderStatusRenderModel>()
  private val mapBottomPaddingRelay = BehaviorRelay.create<Int>()
  /**
   * Last model passed to `render`; null before the first render, so clicks, callbacks and
   * lifecycle hooks do nothing until then.
   */
  private var renderModel: ICOrderStatusRenderModel? = null
  /**
   * Only the first framed camera update jumps the camera and fades out the overlay; every later
   * update animates.
   */
  private var firstLoad = true

  private val upElevation = rootView.context.resources.getDimension(R.dimen.ic__order_status__title_up_elevation)
  private val mapPaddingTop =
    rootView.context.resources.getDimensionPixelSize(R.dimen.ic__order_status__map_padding_top)
  private val mapAnchoredHeight =
    rootView.context.resources.getDimensionPixelSize(R.dimen.ic__order_status__map_anchored_height)
  /**
   * 8dp in pixels, used as tolerance when deciding whether the sheet's top has reached the header;
   * at density 2.75 this is 22 px.
   */
  private val slop = (8f * rootView.context.resources.displayMetrics.density).roundToInt()
  private val peekHeight = (252f * rootView.context.resources.displayMetrics.density).roundToInt()
  private val statusBarColor = ColorDrawable(ContextCompat.getColor(rootView.context, R.color.ic__backdrop))
  /**
   * True when the backdrop colour's luminance is above 0.5; reported through `onStatusBarCallback`
   * while the header covers the content.
   */
  private val isStatusBarLight = ColorUtils.calculateLuminance(statusBarColor.color) > 0.5

  /**
   * Reused scratch buffer for `getLocationInWindow`; index 1 holds the window y coordinate.
   */
  private val location = IntArray(2)

  /**
   * Feeds the sheet list in Map mode, while `adapterNoMap` feeds `listNoMap` in the other modes;
   * `init` also registers the appeasement delegates on both.
   */
  private val adapter = ICAdapterFactory.adapter().also {
    it.registerDelegate(ICErrorViewAdapterDelegate())
  }

  private val errorDelegate = ICFullHeightErrorViewAdapterDelegate()

  private val adapterNoMap = ICAdapterFactory.adapter().also {
    it.registerDelegate(errorDelegate)
  }
  private val layoutManager = ICLinearLayoutManager(rootView.context).apply {
    recycleChildrenOnDetach = true
  }

  /**
   * The `!!` makes construction throw if the pin drawable cannot be loaded.
   */
  private val customerPinDrawable = AppCompatResources.getDrawable(rootView.context, R.drawable.ic__map_pin_customer_address)!!
  /**
   * Transformation built from two dp sizes converted to pixels and three colours, applied to every
   * shopper image request below.
   */
  private val shopperPin = run {
    val context = rootView.context
    val tintSize = (6f * context.resources.displayMetrics.density).roundToInt()
    val tintRadius = (3f * context.resources.displayMetrics.density).roundToInt()
    val outlineColor = ContextCompat.getColor(context, R.color.ic__map_logo_transformation_stroke)
    val innerShadowStart =
      ContextCompat.getColor(context, R.color.ic__map_logo_transformation_shadow_start)
    val innerShadowEnd =
      ContextCompat.getColor(context, R.color.ic__map_logo_transformation_shadow_end)
    ICMapLogoTransformation(
      context,
      tintSize,
      tintRadius,
      outlineColor,
      innerShadowStart,
      innerShadowEnd
    )
  }
  private val imageLoader: ImageLoader = Coil.imageLoader(binding.rootView.context)
  /**
   * Rebuilds every marker from scratch: it clears the map and cancels pending image loads, so a
   * slow load for older data cannot add a stale shopper pin. The customer pin is added only when
   * both the marker and its position are non-null.
   */
  private val mapMarkerRenderer =
    ICPivotRenderer<ICMapRenderModel, ICMap> { value, map ->
      map.clear()
      disposeImageLoads()

      val customerMarker = value?.customerMarker
      val customerLatLon = customerMarker?.latLon
      if (customerMarker != null && customerLatLon != null) {
        map.addMarker(
          MarkerOptions()
            .title(customerMarker.title)
            .icon(BitmapDescriptorFactory.fromBitmap(customerPinDrawable.toBitmap()))
            .position(customerLatLon)
        )
      }

      val shopperImage = value?.shopperImage
      // Shopper bitmaps are cached per image model (the key may be null). A cache hit is drawn at
      // once; a miss enqueues a 56dp square request whose success handler caches and draws it. A
      // failed load sets no handler, so no shopper pin appears.
      if (value?.shopperMarker != null) {
        val cachedImage = shopperPins[shopperImage]
        if (cachedImage != null) {
          displayShopperPin(map, value, cachedImage)
        } else {
          val request = ImageRequest.Builder(rootView.context).apply {
            val pinSize = (56f * rootView.context.resources.displayMetrics.density).roundToInt()
            size(pinSize, pinSize)
            data(shopperImage)
            transformations(shopperPin)
            target(
              onSuccess = { result ->
                val bitmap = result.toBitmap()
                shopperPins[shopperImage] = bitmap
                displayShopperPin(map, value, bitmap)
              }
            )
          }.build()
          // Keeping the handle lets the next redraw or the subscription's disposal cancel this
          // load.
          imageLoads.add(imageLoader.enqueue(request))
        }
      }
    }
  private val shopperPins = mutableMapOf<ImageModel?, Bitmap>()
  private val imageLoads = mutableListOf<Disposable>()

  /**
   * Gives the sheet list rounded top corners while it sits below the header.
   */
  private val roundedCornersOutline = ICTopRoundedRectOutlineProvider(
    rootView.context.resources.getDimension(R.dimen.ic__order_status__item__list_corner_radius)
  )

  /**
   * Animates the title and status bar to the same z so they rise and fall together.
   */
  private val titleElevationRenderer = Renderer<Float> { elevation ->
    binding.titleContainer.animate().z(elevation)
    binding.statusBar.animate().z(elevation)
  }
  /**
   * `show` true gives title alpha 1 and up-arrow alpha 0. In Map and UnattendedPicture modes both
   * views stay visible and crossfade, with the status bar following the title. Otherwise running
   * animations are cancelled first, so they cannot overwrite the values set directly afterwards.
   */
  private val titleVisibilityRenderer = Renderer<Pair<Boolean, ICOrderStatusRenderModel.Mode>> { (show, mode) ->
    val (titleAlpha, upArrowAlpha) = if (show) 1f to 0f else 0f to 1f
    if (mode == ICOrderStatusRenderModel.Mode.Map || mode == ICOrderStatusRenderModel.Mode.UnattendedPicture) {
      binding.titleContainer.isVisible = true
      binding.upArrow.isVisible = true
      binding.titleContainer.animate().alpha(titleAlpha)
      binding.upArrow.animate().alpha(upArrowAlpha)
      binding.statusBar.animate().alpha(titleAlpha)
    } else {
      binding.upArrow.animate().cancel()
      binding.statusBar.animate().cancel()
      binding.titleContainer.animate().cancel()

      binding.titleContainer.isVisible = show
      binding.titleContainer.alpha = 1f
      binding.statusBar.alpha = titleAlpha

      binding.upArrow.isVisible = !show
      binding.upArrow.alpha = 1f
    }
  }

  /**
   * `hide` true selects the rounded outline; `init` turns on `clipToOutline`, so the outline also
   * clips the list's content.
   */
  private val listOutlineRenderer = Renderer<Boolean> { hide ->
    binding.list.outlineProvider = if (hide) roundedCornersOutline else ViewOutlineProvider.BACKGROUND
  }

  /**
   * Fades the no-map list out when the sheet list is shown and in when it is hidden.
   */
  private val listVisibilityRenderer = Renderer<Boolean> { visible ->
    binding.listNoMap.fade(!visible)
    binding.list.fade(visible)
  }

  init {
    appeasementDelegatesFactory.createDelegates().forEach {
      adapter.registerDelegate(it)
      adapterNoMap.registerDelegate(it)
    }
    binding.statusBar.background = statusBarColor

    binding.list.layoutManager = layoutManager
    binding.list.adapter = adapter
    listOutlineRenderer(true)
    binding.list.clipToOutline = true

    binding.listNoMap.apply {
      layoutManager = ICLinearLayoutManager(this@ICOrderStatusScreen.rootView.context).apply {
        recycleChildrenOnDetach = true
      }
      adapter = adapterNoMap
    }

    // Both `require` checks throw `IllegalArgumentException` unless the layout places the list in
    // a CoordinatorLayout with an `ICThreeStatesSheetBehavior`.
    val sheetLayoutParams = binding.list.layoutParams
    require(sheetLayoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
    val behavior = sheetLayoutParams.behavior
    require(behavior is ICThreeStatesSheetBehavior) { "The view is not associated with ThreeStatesSheetBehavior" }
    behavior.setPeekHeight(peekHeight)
    behavior.anchorThreshold = -2f
    // The desired anchor offset is set before `computeAnchorOffset` runs, and the sheet then
    // starts in the Anchor state.
    behavior.desiredAnchorOffset = mapAnchoredHeight
    behavior.computeAnchorOffset()
    behavior.state = ICThreeStatesSheetBehavior.State.Anchor
    behavior.sheetCallback = object : ICThreeStatesSheetBehavior.SheetCallback() {
      // Every slide step recomputes the map padding and zoom; state changes need no extra
      // handling.
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        updateMapPaddingAndZoom()
      }

      override fun onStateChanged(
        bottomSheet: View,
        newState: ICThreeStatesSheetBehavior.State
      ) {
      }
    }

    binding.list.layoutManager = layoutManager
    binding.list.adapter = adapter

    // The map view is created before `getMap` is requested below.
    binding.mapView.onCreate(null)
    // hide the map's built-in overlay controls and drop their images
    binding.mapView.getChildAt(0)
      .let { it as? FrameLayout }
      ?.let {
        // Each step uses a safe cast, so if the map's view hierarchy differs the chain stops and
        // hides nothing.
        val view = (it.getChildAt(1) as? RelativeLayout)
        view?.visibility = View.GONE
        view
      }
      ?.let { it.children.filterIsInstance<ImageView>() }
      ?.forEach { it.setImageDrawable(null) }

    binding.mapView.bindToLifecycle {
      CompositeDisposable().apply {
        add(
          Observable.combineLatest(
            mapDelegate.getMap(binding.mapView).toObservable(),
            stateRelay,
            mapBottomPaddingRelay,
            ::MapRenderModel
          )
            .doOnDispose {
              // Pending shopper image loads are cancelled when the subscription ends; a failure
              // there is logged, not thrown.
              try {
                disposeImageLoads()
              } catch (e: Exception) {
                ICLog.e(e, "failed to clean image loads")
              }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (map, state, bottomPadding) ->
              val mapData = state.map ?: return@subscribe
              // Markers are redrawn only when the map data differs from the last drawn value;
              // padding-only emissions go straight to the camera code.
              if (mapMarkerRenderer.last != mapData) {
                mapMarkerRenderer.last = mapData
                mapMarkerRenderer.renderFunction(mapData, map)
              }

              val mapView = binding.mapView
              // The camera is updated only once the map view has a laid-out, visible size.
              if (mapView.isLaidOut && mapView.isVisible) {
                if (mapView.height <= mapPaddingTop + bottomPadding) {
                  ICLog.w(
                    "padding measurement issue : map height : ${mapView.measuredHeight}, top: $mapPaddingTop, bottom: $bottomPadding"
                  )
                }
                // Caps the bottom padding at the space left below the top padding. Example: height
                // 1000, top 100, requested bottom 1200 → 900.
                val paddingBottom = (mapView.height - mapPaddingTop)
                  .let { maxPadding ->
                    if (bottomPadding > maxPadding) maxPadding else bottomPadding
                  }

                map.setPadding(top = mapPaddingTop, bottom = paddingBottom)
                val latLongBuilder = LatLngBounds.Builder()

                var markers = 0
                mapData.customerMarker
                  ?.latLon
                  ?.let {
                    latLongBuilder.include(it)
                    markers++
                  }

                mapData.shopperMarker
                  ?.latLon
                  ?.let {
                    latLongBuilder.include(it)
                    markers++
                  }

                // Builder.build throws when nothing was included, so a frame where no marker has a
                // position is logged and skipped.
                if (markers == 0) {
                  ICLog.w("map without markers ?")
                  return@subscribe
                }
                val bounds = latLongBuilder.build()

                // The map view's expanded progress is used as the zoom value for both camera
                // paths.
                val maxZoom = binding.mapView.mapExpandedProgress
                if (firstLoad) {
                  firstLoad = false
                  binding.mapViewOverlay.fadeOut()
                  map.moveCamera(bounds.center, maxZoom)
                }

                when (markers) {
                  // With two markers the camera animates to their bounds, passing `(maxZoom *
                  // 10).toInt()`; for example 14.5 → 145. With one marker it centres on that
                  // marker at `maxZoom`.
                  2 -> map.animateCamera(bounds, (maxZoom * 10).toInt(), null)
                  1 -> map.animateCamera(
                    bounds.center,
                    maxZoom,
                    null
                  )
                  else -> ICLog.w("map without markers ?")
                }
              }
            }
        )
      }
    }

    // Both back controls defer to the current model's back callback.
    binding.upArrow.setOnClick { renderModel?.backCallback?.onBackPressed() }
    binding.titleUp.setOnClick { renderModel?.backCallback?.onBackPressed() }
    binding.titleUp.background = ICRippleUtils.rounded(
      binding.rootView,
      ResourceColor(R.color.ic__backdrop),
      Dimension.Dp(24)
    )

    // Runs once after the first layout. The post defers the call until the layout pass has
    // finished, so the window positions it reads are final.
    binding.list.doOnLayout {
      binding.list.post { updateMapPaddingAndZoom() }
    }

    // `canScrollVertically(-1)` is true once the content has moved past its top, which raises the
    // title. In UnattendedPicture mode the same flag also shows the title and reports the status
    // bar colour, or null when back at the top.
    binding.listNoMap.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrolled = recyclerView.canScrollVertically(-1)
        val elevation = if (scrolled.not()) {
          0f
        } else {
          upElevation
        }
        titleElevationRenderer(
          elevation
        )

        renderModel?.let { model ->
          if (model.mode == ICOrderStatusRenderModel.Mode.UnattendedPicture) {
            titleVisibilityRenderer(scrolled to ICOrderStatusRenderModel.Mode.UnattendedPicture)
            model.onStatusBarCallback(if (scrolled) isStatusBarLight else null)
          }
        }
      }
    })

    // The sheet list only changes elevation here; title visibility for Map mode comes from
    // `updateMapPaddingAndZoom`.
    binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // handle scroll of list
        val elevation = if (recyclerView.canScrollVertically(-1)) {
          upElevation
        } else {
          0f
        }
        titleElevationRenderer(elevation)
      }
    })

    Toast.configure(rootView)
    binding.rootView.bindToLifecycle { CompositeDisposable() }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // no-op
  }

  /**
   * Each lifecycle callback forwards to `mapDelegate` for the map view, which the map needs to run
   * and release its resources.
   */
  override fun onDestroyView() {
    mapDelegate.onDestroyView(binding.mapView)
  }

  override fun onLowMemory() {
    mapDelegate.onLowMemory(binding.mapView)
  }

  override fun onPause() {
    mapDelegate.onPause(binding.mapView)
  }

  override fun onResume() {
    mapDelegate.onResume(binding.mapView)
  }

  /**
   * Also tells the current model whether the screen is started: true here, false in `onStop`.
   */
  override fun onStart() {
    mapDelegate.onStart(binding.mapView)
    renderModel?.onStart?.invoke(true)
  }

  override fun onStop() {
    mapDelegate.onStop(binding.mapView)
    renderModel?.onStart?.invoke(false)
  }

  override val render = Renderer<ICOrderStatusRenderModel> { model ->
    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("rendering : $model")
    }
    // True only in Map mode, on entering Map mode or when the load state changed; the sheet list
    // then scrolls back to the top after its rows are applied.
    val mapChanged = if (model.mode == ICOrderStatusRenderModel.Mode.Map) {
      renderModel?.mode != ICOrderStatusRenderModel.Mode.Map || renderModel?.lceState != model.lceState
    } else {
      false
    }

    renderModel = model

    val showMap = model.mode == ICOrderStatusRenderModel.Mode.Map
    binding.mapView.isVisible = showMap
    binding.watermark.isVisible = showMap

    listVisibilityRenderer(showMap)

    // Map mode leaves the up arrow to `titleVisibilityRenderer`; UnattendedPicture shows it and
    // FullScreenList hides it.
    when (model.mode) {
      ICOrderStatusRenderModel.Mode.Map -> null
      ICOrderStatusRenderModel.Mode.UnattendedPicture -> true
      ICOrderStatusRenderModel.Mode.FullScreenList -> false
    }
      ?.let {
        binding.upArrow.isVisible = it
      }

    // FullScreenList always shows the title; the other modes set it from scroll or sheet position.
    when (model.mode) {
      ICOrderStatusRenderModel.Mode.Map,
      ICOrderStatusRenderModel.Mode.UnattendedPicture -> null

      ICOrderStatusRenderModel.Mode.FullScreenList -> true
    }
      ?.let {
        titleVisibilityRenderer(it to model.mode)
      }

    // Sent after `renderModel` is updated, so the map subscription and the sheet logic see the
    // same model.
    stateRelay.accept(model)
    binding.orderTitle.text = model.title

    (if (model.mode == ICOrderStatusRenderModel.Mode.Map) adapter else adapterNoMap)
      .applyChanges(model.rows)

    if (mapChanged) {
      layoutManager.scrollToPositionWithOffset(0, 0)
    }
  }

  /**
   * Updates padding and zoom of map that should be determined based on height of
   * container and sheet
   */
  private fun updateMapPaddingAndZoom() {
    // Runs only in Map mode with a laid-out, visible sheet.
    if (binding.list.isLaidOut && binding.list.isVisible && renderModel?.mode == ICOrderStatusRenderModel.Mode.Map) {
      val listTop = binding.list.run {
        getLocationInWindow(location)
        location[1]
      }

      val mapBottom = binding.mapView.run {
        getLocationInWindow(location)
        location[1] + height
      }

      // `endBottom` is the header's bottom edge (status bar plus title) plus the anchored map
      // height.
      val startBottom = binding.statusBar.height + mapAnchoredHeight
      val endBottom = binding.titleContainer.run {
        binding.statusBar.height + height + mapAnchoredHeight
      }.toFloat()

      (startBottom + binding.titleContainer.height).toFloat()
        .let {
          // The threshold is status bar + anchored height + title height. At or within slop of it,
          // progress is 0. Otherwise it is `(listTop + slop - threshold) / (rootHeight -
          // peekHeight - threshold)`. Example: threshold 800, root 2000, peek 756 gives a range of
          // 444; `listTop` 1000 → 222 / 444 = 0.5. The result is capped at 1.
          val progress = if (listTop <= it + slop) {
            0f
          } else {
            val previous = binding.rootView.height - peekHeight
            val range = previous - it
            val listSlopBottom = listTop + slop
            (listSlopBottom - it) / range
          }

          binding.mapView.setMapProgress(progress.coerceAtMost(1f))
        }

      // The padding is how far the sheet overlaps the map, capped at the distance from `endBottom`
      // to the map bottom. Example: map bottom 2000, list top 1000, `endBottom` 800 → min(1000,
      // 1200) = 1000.
      val padding = (mapBottom - listTop).let { paddingFromSheet ->
        val paddingMax = (mapBottom - endBottom).toInt()
        if (paddingFromSheet > paddingMax) paddingMax else paddingFromSheet
      }

      // Triggers the map subscription to re-pad and re-frame the camera.
      mapBottomPaddingRelay.accept(padding)

      // While the sheet's top is within slop of the header bottom, the callback gets
      // `isStatusBarLight`; otherwise it gets null.
      renderModel?.onStatusBarCallback?.invoke(
        (listTop <= binding.statusBar.height + binding.titleContainer.height + slop).let {
          if (it) isStatusBarLight else null
        }
      )

      titleVisibilityRenderer(
        renderModel?.mode.let { mode ->
          (listTop <= binding.statusBar.height + binding.titleContainer.height + slop) to (mode
            ?: ICOrderStatusRenderModel.Mode.Map)
        }
      )

      // Rounded corners apply only while the sheet sits clearly below the header.
      listOutlineRenderer(listTop > binding.statusBar.height + binding.titleContainer.height + slop)
    }
  }

  /**
   * Cancels and forgets every pending Coil load; called before each marker redraw and when the map
   * subscription ends.
   */
  private fun disposeImageLoads() {
    imageLoads.forEach { it.dispose() }
    imageLoads.clear()
  }

  /**
   * Tuple built by `combineLatest` and destructured in the subscriber.
   */
  private data class MapRenderModel(
    val map: ICMap,
    val state: ICOrderStatusRenderModel,
    val padding: Int
  )

  /**
   * Shared by the cache-hit and load-success paths. The marker is added only when the shopper
   * marker and its position are both non-null.
   */
  private fun displayShopperPin(map: ICMap, value: ICMapRenderModel?, cachedImage: Bitmap) {
    val shopperMarker = value?.shopperMarker
    val shopperLatLon = shopperMarker?.latLon
    if (shopperMarker != null && shopperLatLon != null) {
      map.addMarker(
        MarkerOptions()
          .title(shopperMarker.title)
          .icon(BitmapDescriptorFactory.fromBitmap(cachedImage))
          .position(shopperLatLon)
      )
    }
  }
}
