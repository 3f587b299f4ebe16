/*
 * Keeps one process-wide Injector holding the MessengerApi, an AppConfig provider and a single
 * IntercomDataLayer. init must run before get, because reading the lateinit instance earlier
 * throws, and a later init replaces all three.
 */
package io.intercom.android.sdk

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomDataLayer
import javax.inject.Provider

class Injector(val messengerApi: MessengerApi, val appConfigProvider: Provider<AppConfig>) {
    val dataLayer = IntercomDataLayer()

    companion object {
        private lateinit var instance: Injector

        /** Called once by the app that hosts the SDK. */
        fun init(messengerApi: MessengerApi, appConfigProvider: Provider<AppConfig>) {
            instance = Injector(messengerApi, appConfigProvider)
        }

        fun get() = instance
    }
}
