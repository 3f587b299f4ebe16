package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * The SDK's shared store.
 */
class IntercomDataLayer {
    var openMessengerResponse: OpenMessengerResponse? = null
}
