/*
 * Sends app events to Facebook through one AppEventsLogger, built at construction with the
 * production or development app id that the API URL service selects. Each tracking method packs
 * its values into a Bundle under the keys defined in the companion and logs it. Generic event maps
 * are converted with toBundle. flush pushes queued events out at once.
 */
package com.instacart.client.api.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.utils.toBundle
import java.math.BigDecimal
import java.util.Currency

class ICFacebookAnalyticsIntegration(
  private val context: Context,
  apiUrlService: ICApiUrlInterface,
) : ICFacebookAnalytics {

  /**
   * The app id is chosen once, so a later change to the server URL does not switch the logger.
   */
  private val actualAppId: String = if (apiUrlService.isProductionServerUrl()) {
    context.getString(R.string.ic__facebook_appid_production)
  } else {
    context.getString(R.string.ic__facebook_appid_development)
  }

  private val facebookAnalytics: AppEventsLogger = AppEventsLogger.newLogger(context, actualAppId)

  fun flush() {
    facebookAnalytics.flush()
  }

  fun trackAddItemToCart(productId: String?) {
    val fbBundle = Bundle()
    fbBundle.putString(FACEBOOK_CONTENT_ID, productId)
    fbBundle.putString(FACEBOOK_CONTENT_TYPE, VALUE_FB_PRODUCT_ID)
    facebookAnalytics.logEvent(FACEBOOK_ADD_TO_CART, fbBundle)
  }

  fun trackFacebookEvent(name: String?, eventProperties: Map<String, Any?>?) {
    // A null or empty name is logged as an error and no event is sent.
    if (name.isNullOrEmpty()) {
      ICLog.e("Facebook event missing event name")
    } else {
      // A null property map becomes an empty bundle, so the event is still logged.
      facebookAnalytics.logEvent(name, eventProperties.orEmpty().toBundle())
    }
  }

  fun trackFacebookPurchase(subtotal: BigDecimal, currency: Currency?, eventProperties: Map<String, Any?>?) {
    // The currency may be null, and it is passed to the logger unchanged.
    facebookAnalytics.logPurchase(
        subtotal,
        currency,
        eventProperties.orEmpty().toBundle()
    )
  }

  override fun trackSignUpCompleted(userId: String, method: String) {
    val bundle = Bundle()
    bundle.putString(FACEBOOK_CONTENT_ID, userId)
    bundle.putString(FACEBOOK_REGISTRATION_METHOD, method)
    facebookAnalytics.logEvent(FACEBOOK_MOBILE_COMPLETE_REGISTRATION, bundle)
  }

  fun trackStoreViewItem(itemAnalytics: ICItemAnalytics) {
    val fbBundle = Bundle()
    fbBundle.putString(FACEBOOK_CONTENT_ID, itemAnalytics.itemId.value)
    fbBundle.putString(FACEBOOK_CONTENT_TYPE, VALUE_FB_PRODUCT)
    facebookAnalytics.logEvent(FACEBOOK_PRODUCT_VIEW, fbBundle)
  }

  companion object {
    private const val FACEBOOK_MOBILE_COMPLETE_REGISTRATION = "fb_mobile_complete_registration"
    private const val FACEBOOK_PRODUCT_VIEW = "fb_mobile_content_view"
    private const val FACEBOOK_ADD_TO_CART = "fb_mobile_add_to_cart"
    private const val FACEBOOK_CONTENT_ID = "fb_content_id"
    private const val FACEBOOK_CONTENT_TYPE = "fb_content_type"
    private const val FACEBOOK_REGISTRATION_METHOD = "fb_registration_method"

    const val VALUE_FB_PRODUCT = "product"
    /**
     * The content type sent with add-to-cart events, while product views send VALUE_FB_PRODUCT.
     */
    const val VALUE_FB_PRODUCT_ID = "product_group"
  }
}
