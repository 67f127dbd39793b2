/*
 * Holds a single ICAppInfo instance as its only property.
 */
package com.instacart.client.core

import com.instacart.client.ICAppInfo

class ICPlayStoreAccess(val appInfo: ICAppInfo)
