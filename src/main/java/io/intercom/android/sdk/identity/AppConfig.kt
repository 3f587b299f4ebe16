package io.intercom.android.sdk.identity

/**
 * The app's settings.
 */
class AppConfig(val name: String)
