/*
 * Holds deals options built from an ICAppInfo passed only to the constructor.
 */
package com.instacart.client.deals

import com.instacart.client.ICAppInfo

class ICDealsOptions(appInfo: ICAppInfo)
