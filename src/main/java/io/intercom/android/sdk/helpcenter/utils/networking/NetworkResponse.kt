/*
 * Success carries a body, while the three error objects are NetworkResponse<Nothing>, which the
 * covariant out T lets stand for any response type.
 */
package io.intercom.android.sdk.helpcenter.utils.networking

sealed class NetworkResponse<out T> {
    data class Success<T>(val body: T) : NetworkResponse<T>()

    data object ClientError : NetworkResponse<Nothing>()

    data object ServerError : NetworkResponse<Nothing>()

    data object NetworkError : NetworkResponse<Nothing>()
}
