// Stands in for the Android app that hosts the SDK, with a main thread of its own: prints the home's
// effects and its first state past Loading.
package stubs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeState
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeViewModel
import io.intercom.android.sdk.models.OpenMessengerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain

/**
 * Reads from args a failure name such as ServerError, a title-then-teammates list or "none", and
 * conversation ids, then prints the effects and the first non-Loading state.
 */
fun main(args: Array<String>) {
    val failure = listOf(NetworkResponse.ClientError, NetworkResponse.ServerError, NetworkResponse.NetworkError)
        .find { "$it" == args[0] }
    val team = args[1].split(",").takeIf { args[1] != "none" }?.let { OpenMessengerResponse.Header(it[0], it.drop(1)) }
    Injector.init(InMemoryMessengerApi(team, args.drop(2), failure)) { AppConfig("Example app") }
    val mainThread = newSingleThreadContext("main")
    Dispatchers.setMain(mainThread)
    runBlocking(Dispatchers.Main) {
        val viewModel = ConversationalHomeViewModel.create(object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        })
        val effects = launch { viewModel.effect.collect(::println) }
        val state = viewModel.stateFlow.first { it != ConversationalHomeState.Loading }
        println(state as? ConversationalHomeState.Content ?: state::class.simpleName)
        effects.cancel()
    }
    mainThread.close()
}
