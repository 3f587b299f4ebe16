/*
 * Fetches home cards. The default argument reads Injector.get(), so Injector.init must run first
 * unless an API is passed in.
 */
package io.intercom.android.sdk.m5.home.data

import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.api.MessengerApi

class HomeRepository(private val messengerApi: MessengerApi = Injector.get().messengerApi) {
    suspend fun getHomeCards() = messengerApi.getHomeCards()
}
