/*
 * The open-messenger payload, whose header supplies the top bar title and the teammate names.
 */
package io.intercom.android.sdk.models

data class OpenMessengerResponse(val newConversationData: NewConversationData) {
    data class NewConversationData(val header: Header)

    data class Header(val title: String, val teammates: List<String>)
}
