/*
 * One installer class serves three client features, and each member switches on kind. prepare runs
 * the caller's configuration block on a fresh builder and builds the feature object. install casts
 * that object back and registers interceptors on the client's request, send, receive and response
 * pipelines. key names the attribute for the same kind. install expects the object that prepare
 * returned for the same kind, so a mismatched object fails its cast.
 */
package client.negotiation

import attributes.AttrKey
import client.ClientScope
import feature.FeatureInstaller
import interceptors.ObserverInterceptor
import interceptors.TransformInterceptor
import java.util.ServiceLoader
import request.RequestStages
import request.SendStages
import response.ReceiveStages
import response.ResponseStages
import traffic.TrafficFeature
import traffic.TrafficFeatureConfig
import traffic.TrafficInterceptor
import traffic.TrafficResponseHandler
import client.negotiation.e_2
import watcher.ResponseWatcher
import watcher.ResponseWatcherConfig

/**
 * Installer shared by three client features; [kind] selects the JSON feature (0),
 * the traffic feature (1) or the response watcher (any other value).
 */
class ContentNegotiationPlugin(
    @JvmField var kind: Int,
) : FeatureInstaller {

    // The second argument is not used; it only distinguishes this constructor.
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            // Only 1 and 2 are kept. Any other value becomes 0, so (5, 0) builds the JSON-feature
            // installer, while the primary constructor keeps 5 and selects the watcher.
            1 -> 1
            2 -> 2
            else -> 0
        }
    )

    override fun prepare(block: Function1<Any?, Unit>): Any {
        return when (kind) {
            0 -> {
                val config = ContentNegotiationBuilder()
                block.invoke(config)
                // A serializer set in the block wins. Otherwise ServiceLoader lists every
                // JsonSerializer implementation registered on the classpath.
                val serializer = config.serializer ?: ServiceLoader.load(
                    JsonSerializer::class.java,
                ).toList().let { loaded ->
                    if (loaded.isEmpty()) {
                        // error throws IllegalStateException, so prepare fails outright when no
                        // serializer is configured and none is registered.
                        error("Fail to find serializer. Consider to add one of the following dependencies: \n - ktor-client-gson\n - ktor-client-json\n - ktor-client-serialization")
                    }
                    // The selector is the property's name, so all candidates tie and the first one wins.
                    loaded.maxByOrNull { it::javaClass.name }!!
                }
                // The accepted content types and the matchers from the builder become the
                // feature's acceptance rules, which e_2.accepts checks for every response.
                val extraSerializers = config.acceptContentTypes.toList()
                e_2(serializer, extraSerializers, config.receiveContentTypeMatchers)
            }
            1 -> {
                val builder = TrafficFeatureConfig()
                block.invoke(builder)
                // The traffic feature takes its sink, mode and filters from the builder once the
                // block has run, so later changes to the builder do not reach it.
                TrafficFeature(builder.sink, builder.mode, builder.filters)
            }
            else -> {
                val builder = ResponseWatcherConfig()
                block.invoke(builder)
                val list = builder.handler
                // The watcher is built from whatever handler the block left on the builder.
                ResponseWatcher(list)
            }
        }
    }

    override fun install(feature: Any, scope: ClientScope) {
        when (kind) {
            0 -> {
                val contentNegotiation = feature as e_2
                // Requests get a transform interceptor tagged 3 with the feature. Responses get
                // ContentNegotiationCoroutine, which decodes accepted bodies in the response
                // transform stage.
                scope.requestPipeline.intercept(RequestStages.transform, TransformInterceptor(3, contentNegotiation, null))
                scope.responsePipeline.intercept(ResponseStages.transform, ContentNegotiationCoroutine(contentNegotiation))
            }
            1 -> {
                val jsonPlugin = feature as TrafficFeature
                // The same traffic feature is hooked at three points, each interceptor tagged by
                // its third argument: 0 for the send monitor stage, 1 before receiving and 2 in
                // the response receive phase.
                scope.sendPipeline.intercept(
                    SendStages.monitor,
                    TrafficInterceptor(jsonPlugin, null, 0)
                )
                val receivePipeline = scope.receivePipeline
                receivePipeline.intercept(
                    ReceiveStages.before,
                    TrafficInterceptor(jsonPlugin, null, 1)
                )
                scope.responsePipeline.intercept(
                    ResponseStages.phases.receive(),
                    TrafficInterceptor(jsonPlugin, null, 2)
                )
                // Only when observeResponses is set, a watcher wrapping TrafficResponseHandler is
                // attached after receiving, the same registration the watcher kind uses below.
                if (jsonPlugin.settings.observeResponses) {
                    val configuration = TrafficResponseHandler(jsonPlugin, null)
                    val plugin = ResponseWatcher(configuration)
                    receivePipeline.intercept(ReceiveStages.after, ObserverInterceptor(scope, plugin, null, 3))
                }
            }
            else -> {
                val f = feature as ResponseWatcher
                scope.receivePipeline.intercept(ReceiveStages.after, ObserverInterceptor(scope, f, null, 3))
            }
        }
    }

    /**
     * The key must match the object type that prepare builds for each kind, since the feature is
     * stored and looked up under it.
     */
    override val key: AttrKey<*>
        get() = when (kind) {
            0 -> e_2.Key
            1 -> TrafficFeature.Key
            else -> ResponseWatcher.Key
        }
}
