// Stands in for the Android app that hosts the SDK: it sets the SDK up, gives Dispatchers.Main a
// thread of its own, opens the conversational home there and prints its effects and state.
package stubs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeState
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeViewModel
import io.intercom.android.sdk.models.OpenMessengerResponse
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain

/**
 * Arguments: how the home cards request answers (ok, client, server or network), the team as
 * "title,teammate,..." or none, then the recent conversations' ids.
 */
fun main(args: Array<String>) {
    val failure = mapOf(
        "client" to NetworkResponse.ClientError,
        "server" to NetworkResponse.ServerError,
        "network" to NetworkResponse.NetworkError
    )[args[0]]
    val team = args[1].takeIf { it != "none" }?.split(",")?.let { OpenMessengerResponse.Header(it[0], it.drop(1)) }
    Injector.init(InMemoryMessengerApi(team, args.drop(2), failure)) { AppConfig("Example app") }
    val mainThread = Executors.newSingleThreadExecutor()
    Dispatchers.setMain(mainThread.asCoroutineDispatcher())
    runBlocking(Dispatchers.Main) {
        val viewModel = ConversationalHomeViewModel.create(object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        })
        val effects = launch { viewModel.effect.collect { println(it) } }
        val state = viewModel.stateFlow.first { it != ConversationalHomeState.Loading }
        println(state as? ConversationalHomeState.Content ?: state::class.simpleName)
        effects.cancel()
    }
    mainThread.shutdown()
}
