package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.models.OpenMessengerResponse

class CommonRepository(
    private val messengerApi: MessengerApi,
    private val dataLayer: IntercomDataLayer
) {
    /**
     * Keeps the answer in the data layer and returns it, or returns null when the request fails.
     */
    suspend fun openMessenger(): OpenMessengerResponse? =
        (messengerApi.openMessenger() as? NetworkResponse.Success)?.body?.also {
            dataLayer.openMessengerResponse = it
        }
}
