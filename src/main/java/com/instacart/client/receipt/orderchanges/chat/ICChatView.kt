/*
 * Custom layout that shows the order-change chat for one delivery. It holds the chat log bundle,
 * renders it through a list adapter and a loading/error renderer, and lets the user send text or
 * attach images. The delivery id set by the host feeds a BehaviorRelay that drives the image
 * upload queue streams. Log fetches go through the order change service, and their responses
 * arrive on the server manager's response stream, which is subscribed in onAttachedToWindow.
 * Fetched logs are reused until they are older than two minutes, and realtime updates from the
 * clock update subscriber trigger a refetch.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.annotation.JsonIgnore
import com.instacart.client.api.receipt.orderchanges.ICOrderChangeLog
import com.instacart.client.api.receipt.orderchanges.ICOrderChangeLogsBundle
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import com.instacart.client.imageupload.ICImageUploadState
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.receipt.orderchanges.ICOrderChangeService
import com.instacart.client.receipt.orderchanges.ICOrderChangesAnalytics
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICImageUploadQueueAdapter
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICImageUploadQueueRenderModel
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICImageUploadQueueView
import com.instacart.client.receipt.orderchanges.chat.updates.ICChatClockUpdateSubscriber
import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangeLogsResponse
import com.instacart.client.receipt.orderchanges.network.ICSendMessageResponse
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.instacart.library.network.ILServerManager
import com.instacart.library.views.ILBundleViewState
import com.instacart.library.views.ILGlobalLayoutListenerWrapper
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ICChatView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ICChatControlsView.Listener, ICChatClockUpdateSubscriber.Listener {
    /**
     * Obtained through ICAndroidDi in the init block to fill the lateinit service fields, which
     * must be set before onAttachedToWindow or any fetch runs.
     */
    interface Injector {
        fun inject(view: ICChatView)
    }

    /**
     * Host callbacks: the same object is also handed to the chat adapter for per-message events,
     * and onUpSelected fires from the toolbar's up action.
     */
    interface Listener : ICChatMessageView.Listener {
        fun onUpSelected()
    }

    /**
     * Raises the footer's elevation while content sits under it. When the last item is visible,
     * the factor is the distance between the list's height and that item's decorated bottom,
     * divided by the item's decorated height. For example, a 200px item whose bottom is 50px past
     * the list edge gives 0.25, so a quarter of the maximum elevation; an item flush with the edge
     * gives 0. Any other scroll position uses full elevation.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = linearLayoutManager
            val adapterPosition = manager.findLastVisibleItemPosition()
            val lastItem = adapterPosition == chatAdapter.itemCount - 1
            val scrollFactor = if (lastItem) {
                val lastView = manager.findViewByPosition(adapterPosition)!!
                val lastDecoratedSize = manager.getDecoratedMeasuredHeight(lastView)
                abs((chatLogList.height - manager.getDecoratedBottom(lastView)) / lastDecoratedSize.toFloat())
            } else {
                1f
            }
            chatFooterView.translationZ = footerMaxElevation * scrollFactor
        }
    }

    private var listener: Listener? = null

    /**
     * Call after inflation, since it touches the adapter and footer set up there; the footer
     * reports send and attach taps to this view, not to the host listener.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
        chatAdapter.setListener(listener)
        chatFooterView.listener = this@ICChatView
    }

    /**
     * Empty until set; onAttachedToWindow only calls attach when it is non-blank.
     */
    internal var deliveryId: String = ""

    /**
     * Publishing to the relay makes the upload queue subscriptions switch to this delivery's
     * streams.
     */
    fun setDeliveryId(deliveryId: String) {
        this.deliveryId = deliveryId
        deliveryIdRelay.accept(deliveryId)
    }

    /**
     * Pixel size read in onFinishInflate; the scroll listener scales it by a factor from 0 to 1.
     */
    private var footerMaxElevation: Int = 0
    private lateinit var chatAdapter: ICChatAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val lceContainer by bindView<View>(R.id.ic__core_view_lce_container)
    private val chatLogList by bindView<RecyclerView>(R.id.ic__orderchanges_list)
    private val toolbar by bindView<Toolbar>(R.id.ic__orderchanges_toolbar)
    private val chatFooterView by bindView<ICChatControlsView>(R.id.ic__orderchanges_view_footer)
    private val imageUploadQueueView by bindView<ICImageUploadQueueView>(R.id.ic__orderchanges_image_upload_queue)
    lateinit var serverManager: ILServerManager
    /**
     * Builds the realtime connection settings from the bundle's configuration and the delivery's
     * chat URL; used each time the update subscriber connects.
     */
    @JsonIgnore
    private fun getFirebaseDatabaseConfig(chatLogs: ICOrderChangeLogsBundle): ICFirebaseDatabaseConfig {
        return ICFirebaseDatabaseConfig(
            appConfiguration = chatLogs.firebaseConfiguration,
            url = chatLogs.orderDelivery.firebaseChatUrl
        )
    }
    lateinit var orderChangeService: ICOrderChangeService
    lateinit var chatUpdateServer: ICChatClockUpdateSubscriber
    lateinit var analyticsService: ICOrderChangesAnalytics
    private lateinit var renderLce: Renderer<UCT<Unit>>
    /**
     * Default empty bundle until a fetch succeeds or state is restored; local sends replace it
     * with a copy, and the whole bundle is saved in instance state.
     */
    private var chatLogs: ICOrderChangeLogsBundle = ICOrderChangeLogsBundle()
    lateinit var imageUploadManager: ICChatImageUploadQueueManager
    private val disposables = CompositeDisposable()
    /**
     * When true, a failed fetch response is still treated as data, and the chat controls model is
     * not applied.
     */
    var isSandboxMode: Boolean = false
    private val scrollListener = ScrollListener()
    /**
     * Maps the URL of an uploaded image to its local image URI.
     */
    private val imageUrlToLocalUriMap = mutableMapOf<String, Uri>()
    /**
     * Replays the latest delivery id to each new subscriber, so the subscriptions made on every
     * attach pick up an id set earlier.
     */
    private val deliveryIdRelay = BehaviorRelay.create<String>()

    init {
        // Injection runs in the constructor, before onFinishInflate and attach, so the service
        // fields are ready by then.
        ICAndroidDi.getDependency(this, Injector::class.java).inject(this)
    }

    /**
     * Rebuilds the whole message list, pairing each log with the local URI of an image uploaded
     * from this view so a just-sent picture shows from the device; logs with no match get null. It
     * then switches the renderer to content.
     */
    fun refreshChatMessages() {
        val messages = chatLogs.orderChangeLogs.map {
            ICOrderChangeLogRenderModel(it, imageUrlToLocalUriMap[it.imageUrl])
        }
        chatAdapter.setMessages(messages)
        // The scroll to the newest message waits for the next global layout, after the new items
        // are laid out.
        chatLogList.viewTreeObserver.addOnGlobalLayoutListener(
            ILGlobalLayoutListenerWrapper(
                chatLogList,
                true,
                ViewTreeObserver.OnGlobalLayoutListener {
                    chatLogList.smoothScrollToPosition(chatAdapter.itemCount - 1)
                }
            )
        )
        renderLce(UCT.content(Unit))
    }

    /**
     * Restores the delivery id, republishing it to the relay, and the cached bundle under the keys
     * written in onSaveInstanceState; if the bundle is missing, the current logs are kept.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        state as ILBundleViewState
        // The class loader lets the parcelable log bundle be unmarshalled.
        state.bundle.classLoader = ILBundleViewState::class.java.classLoader
        setDeliveryId(state.bundle.getString("delivery id")!!)
        chatLogs = state.bundle?.getParcelable<ICOrderChangeLogsBundle>("chat logs") ?: chatLogs
        super.onRestoreInstanceState(state.superState)
    }

    /**
     * Saves the id and the whole log bundle, so a restored view can reuse unexpired logs without
     * refetching.
     */
    override fun onSaveInstanceState(): Parcelable {
        return ILBundleViewState(
            super.onSaveInstanceState(),
            Bundle().apply {
                putString("delivery id", deliveryId)
                putParcelable("chat logs", chatLogs)
            }
        )
    }

    /**
     * In sandbox mode the footer keeps its current enabled state and extra text.
     */
    fun setChatControlsModel(model: ICChatControlsRenderModel) {
        if (!isSandboxMode) {
            chatFooterView.setChatEnabled(model.isChatEnabled)
            chatFooterView.setExtraInfo(model.extraInfoText)
        }
    }

    /**
     * Replaces the queue adapter's items and redraws it fully; the queue view's adapter must be an
     * ICImageUploadQueueAdapter or the cast throws.
     */
    private fun renderImageUploadQueue(model: ICImageUploadQueueRenderModel) {
        imageUploadQueueView.apply {
            isVisible = model.isVisible
            (adapter as ICImageUploadQueueAdapter).apply {
                items = model.uploads
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles every fetch response seen on the server stream, whether it came from attach, a retry
     * or a realtime update. On success it stamps the cache time, reconnects realtime updates,
     * stores and renders the logs, and marks the chat read only while visible. On failure it shows
     * a retryable error whose retry reruns ensureChatLogs.
     */
    private fun onFetchOrderChangeLogResponse(response: ICFetchOrderChangeLogsResponse) {
        if (response.isSuccess || isSandboxMode) {
            val chatLogs = response.data!!
            // Stamping the current time restarts the two-minute expiry window checked in
            // ensureChatLogs.
            chatLogs.cacheUpdatedAt = System.currentTimeMillis()
            chatUpdateServer.connect(getFirebaseDatabaseConfig(chatLogs), this@ICChatView)
            this.chatLogs = chatLogs
            refreshChatMessages()

            if (isVisible) {
                orderChangeService.sendMarkChatAsReadRequest(deliveryId)
            }
        } else {
            renderLce(
                UCT.error(
                    ICRetryableException(cause = response.error) {
                        ensureChatLogs()
                    }
                )
            )
        }
    }

    /**
     * Entry point when the view becomes active: records the attach, then loads or reuses logs.
     */
    fun attach() {
        analyticsService.trackAttach(deliveryId)
        ensureChatLogs()
    }

    /**
     * Stale logs trigger a loading state and a fetch whose result returns through
     * onFetchOrderChangeLogResponse. Fresh logs are shown at once, the realtime connection is
     * reopened, and the chat is marked read.
     */
    fun ensureChatLogs() {
        if (chatLogs.isExpired(expirationAge = LOGS_EXPIRATION)) {
            renderLce(UCT.loading())
            orderChangeService.sendFetchOrderChangeLogsRequest(deliveryId = deliveryId)
        } else {
            refreshChatMessages()
            chatUpdateServer.connect(getFirebaseDatabaseConfig(chatLogs), listener = this@ICChatView)
            orderChangeService.sendMarkChatAsReadRequest(deliveryId)
        }
    }

    /**
     * Subscriptions live only while attached and are cleared on detach; the two relay chains
     * switch streams whenever the delivery id changes and deliver on the main thread.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables += serverManager.getResponseStream(ICFetchOrderChangeLogsResponse::class.java)
            .subscribe(this::onFetchOrderChangeLogResponse)

        disposables += serverManager.getResponseStream(ICSendMessageResponse::class.java)
            .subscribe(this::onSendMessageResponse)

        disposables += deliveryIdRelay
            .switchMap { imageUploadManager.observeRenderModel(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderImageUploadQueue)

        disposables += deliveryIdRelay
            .switchMap { imageUploadManager.observeUploadedImages(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onChatImageUploadCompleted)

        imageUploadQueueView.setListener(imageUploadManager)

        // Loading starts only if the view is shown and a delivery id was already set.
        if (isVisible && deliveryId.isNotBlank()) {
            attach()
        }
    }

    /**
     * Appends a customer image log locally for a finished upload, without refetching, and records
     * the local URI so refreshChatMessages shows the device copy. The pair's first value goes to
     * analytics as the id.
     */
    private fun onChatImageUploadCompleted(payload: Pair<String, ICImageUploadState.Uploaded>) {
        val (id, upload) = payload
        val newLog = ICOrderChangeLog.create(
            source = "customer",
            content = "",
            imageUrl = upload.url,
            date = Date()
        )
        chatLogs = chatLogs.copy(orderChangeLogs = chatLogs.orderChangeLogs + newLog)
        upload.uri?.let { imageUrlToLocalUriMap[upload.url] = it }
        refreshChatMessages()
        analyticsService.trackImageMessageSent(id)
    }

    private fun onSendMessageResponse(response: ICSendMessageResponse) {
    }

    /**
     * Sends the text to the server and appends a matching customer log locally so it shows right
     * away, until a refetch replaces the list.
     */
    override fun onChatSendMessageTapped(message: CharSequence) {
        orderChangeService.sendMessageRequest(deliveryId, text = message.toString())
        analyticsService.trackTextMessageSent(deliveryId)
        val newLog =  ICOrderChangeLog.create(source = "customer", content = message.toString(), imageUrl = "", date = Date())
        chatLogs = chatLogs.copy(orderChangeLogs = chatLogs.orderChangeLogs + newLog)
        refreshChatMessages()
    }

    /**
     * Picking and uploading run in the manager; a finished upload comes back through
     * observeUploadedImages to onChatImageUploadCompleted.
     */
    override fun onChatAttachImageTapped() {
        // The picker needs the hosting activity; without one the tap is ignored.
        val activity = findActivity(context) ?: return
        imageUploadManager.initiateAwaitImagePickAndUpload(
            deliveryId = deliveryId,
            activity = activity
        )
    }

    /**
     * A realtime change notice triggers a full refetch instead of applying the change directly.
     */
    override fun onChatUpdateReceived() {
        orderChangeService.sendFetchOrderChangeLogsRequest(deliveryId = deliveryId)
    }

    /**
     * Stops stream delivery and the realtime connection; onAttachedToWindow sets both up again on
     * reattach.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
        chatUpdateServer.abort()
    }

    /**
     * Sets up the list with stack-from-end so the chat starts at the bottom, and sets up the
     * loading/error renderer, which starts in loading.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        this.footerMaxElevation = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_maxelevation_footer)
        this.linearLayoutManager = ICLinearLayoutManager(context).apply {
            stackFromEnd = true
        }

        chatAdapter = ICChatAdapter(context)
        chatLogList.layoutManager = linearLayoutManager
        chatLogList.adapter = chatAdapter
        chatLogList.addOnScrollListener(scrollListener)

        // The visibility callback shows the list for content and the loading/error container
        // otherwise.
        renderLce = ICLceRenderer.Builder(
            ICLoadingErrorScreen(toViewParent()),
            { visible ->
                chatLogList.isVisible = visible
                lceContainer.isVisible = !visible
            }
        ).build<Unit>().apply {
            this(UCT.loading())
        }

        toolbar.setTitle(R.string.ic__orderchanges_title_chat)
        toolbar.setUp {
            listener?.onUpSelected()
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, returning null if the chain ends
     * without one.
     */
    private tailrec fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        /**
         * Two minutes in milliseconds: 2 * 60000 = 120000.
         */
        private val LOGS_EXPIRATION = 2 * TimeUnit.MINUTES.toMillis(1)
    }
}
