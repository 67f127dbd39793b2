/*
 * Holds one Context, exposed as the read-only context property.
 */
package com.instacart.client.core

import android.content.Context

class ICEnvironment(val context: Context)
