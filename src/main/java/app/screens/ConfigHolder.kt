package app.screens

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda of the decompiled code: Compose's `composableLambdaInstance` over [invoker] (a
 * `FunctionN` taking the composer and the changed flags last) under the key [axisX], tracked when
 * [hovered], typed as the composable slot it fills (a lazy item's content, a grid's item).
 */
@Suppress("UNCHECKED_CAST")
fun <T> ConfigHolder(invoker: Any, hovered: Boolean, axisX: Int): T = composableLambdaInstance(axisX, hovered, invoker) as T
