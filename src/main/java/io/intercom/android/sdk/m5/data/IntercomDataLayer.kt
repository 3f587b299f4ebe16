/*
 * Holds the open-messenger response that CommonRepository stores, and stays null until a request
 * succeeds.
 */
package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.models.OpenMessengerResponse

class IntercomDataLayer {
    var openMessengerResponse: OpenMessengerResponse? = null
}
