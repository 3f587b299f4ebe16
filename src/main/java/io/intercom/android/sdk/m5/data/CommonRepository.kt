/*
 * Returns the open-messenger body and caches it in the shared data layer; any failure returns null
 * and leaves the earlier cached value untouched.
 */
package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse

class CommonRepository(private val messengerApi: MessengerApi, private val dataLayer: IntercomDataLayer) {
    /** Null when the request fails. */
    suspend fun openMessenger() = (messengerApi.openMessenger() as? NetworkResponse.Success)?.body?.also {
        dataLayer.openMessengerResponse = it
    }
}
