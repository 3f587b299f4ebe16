/*
 * Declares the two suspending server requests, opening the messenger and fetching home cards, each
 * wrapped in a NetworkResponse that callers unwrap.
 */
package io.intercom.android.sdk.api

import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.m5.home.data.HomeV2Response
import io.intercom.android.sdk.models.OpenMessengerResponse

interface MessengerApi {
    suspend fun openMessenger(): NetworkResponse<OpenMessengerResponse>

    suspend fun getHomeCards(): NetworkResponse<HomeV2Response>
}
