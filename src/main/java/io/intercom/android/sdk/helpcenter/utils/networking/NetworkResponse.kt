package io.intercom.android.sdk.helpcenter.utils.networking

sealed class NetworkResponse<out T> {
    data class Success<T>(val body: T) : NetworkResponse<T>()

    /** A 4xx answer. */
    data object ClientError : NetworkResponse<Nothing>()

    /** A 5xx answer. */
    data object ServerError : NetworkResponse<Nothing>()

    /** No answer: the server could not be reached. */
    data object NetworkError : NetworkResponse<Nothing>()
}
