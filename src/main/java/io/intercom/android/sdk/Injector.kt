package io.intercom.android.sdk

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomDataLayer
import javax.inject.Provider

/**
 * Holds what the SDK shares. The app that hosts the SDK sets it up once, with init.
 */
class Injector private constructor(
    val messengerApi: MessengerApi,
    val appConfigProvider: Provider<AppConfig>
) {
    val dataLayer = IntercomDataLayer()

    companion object {
        private var instance: Injector? = null

        fun init(messengerApi: MessengerApi, appConfigProvider: Provider<AppConfig>) {
            instance = Injector(messengerApi, appConfigProvider)
        }

        fun get(): Injector = checkNotNull(instance) { "Injector.init has not been called" }
    }
}
