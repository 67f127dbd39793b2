/*
 * Empty marker type; callers cast to an implementation to read its config.
 */
package com.instacart.client.announcementbanner.homehero

interface ICAutoAdvanceConfigProvider
