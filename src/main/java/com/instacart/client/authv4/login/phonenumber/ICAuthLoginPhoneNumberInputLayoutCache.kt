package com.instacart.client.authv4.login.phonenumber

import com.instacart.client.phonenumber.ICPhoneNumberInputVariant

/**
 * When re-rendering the input page we don't want to lose already existing
 * api values
 */
class ICAuthLoginPhoneNumberInputLayoutCache {
  /**
   * Null until the first layout loads, after which evaluate reads it instead of requesting again.
   */
  var cacheValue: ICPhoneNumberInputVariant? = null
}
