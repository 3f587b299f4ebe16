/*
 * A conversation identified only by its id, and Builder makes one from that id.
 */
package io.intercom.android.sdk.models

data class Conversation(val id: String) {
    class Builder(private val id: String) {
        fun build() = Conversation(id)
    }
}
