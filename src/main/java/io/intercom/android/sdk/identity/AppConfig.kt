/*
 * Holds the app name, which the top bar uses as its last-resort title.
 */
package io.intercom.android.sdk.identity

class AppConfig(val name: String)
