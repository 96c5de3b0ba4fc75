/*
 * Acts as a configuration callback whose behaviour is fixed by the kind passed at construction:
 * one instance copies the owner's timeout into an engine config, another installs plugins on an
 * HttpClientConfig.
 */
package app.download

import clientsetup.ClientSetupLambda
import io.ktor.client.HttpClientConfig
import pluginsetup.PluginSetups

internal class HttpClientConfigurator(
    private val owner: DownloadManager,
    private val kind: Int,
) : (Any?) -> Unit {
    // Kind 0 configures the engine, any other kind configures the client itself.
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the receiver does not match the kind, so
                // each instance must be handed the matching config type.
                val engineConfig = receiver as rk.e_2
                val timeout = owner.timeout
                engineConfig.a = timeout
                engineConfig.b = timeout
            }
            else -> {
                val config = receiver as HttpClientConfig<*>
                config.install(uk.e_2.d, ClientSetupLambda(config, 18, owner))
                config.install(wk.j_2.e, PluginSetups.secondPluginSetup)
                config.install(xk.f_2.b, PluginSetups.thirdPluginSetup)
                config.install(tk.d_2.b, PluginSetups.fourthPluginSetup)
            }
        }
    }
}
