// The first-commit text of PurchaseFlowHandler.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 4-80
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import animation.EnterSpec
import animation.EnterSpecImpl
import animation.ExitSpec
import animation.ExitSpecImpl
import animation.RemovalEffect
import app.ui.compose2.ScaleSpec
import animation.TransitionEntry
import animation.TransitionPhase
import billing.BillingFlowParams
import billing.BillingFlowParamsBuilder
import billing.BillingResult
import billing.BillingResults
import billing.BillingRunnable
import billing.BillingRunnable2
import billing.ProductDetails
import billing.ProductDetailsParams
import billing.PurchasesReceiver
import billing.SubscriptionOfferDetails
import bounds.Points
import bounds.Rectangle
import cancellation.Cancellations
import channels.ClosedResult
import channels.MessageChannel
import com.android.billingclient.api.ProxyBillingActivity
import com.appsflyer.internal.components.queue.exceptions.ZQf.EUKRlxFz
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.play_billing.p_2
import coroutines.BillingLogs
import coroutines.CoroutineJob
import coroutines.TaskScope
import dragdrop.DragDropEvent
import dragdrop.DragDropNode
import dragdrop.DragDropTarget
import drawing.DrawScope
import drawing.DrawStyle
import drawing.FillStyle
import effects.ObserverRemoval
import errors.NoMatchException
import events.LifecycleCallback
import graphics.CanvasBridge
import graphics.ColorValues
import graphics.DrawCanvas
import graphics.LayerScope
import graphics.OriginPoint
import graphics.PaintBrush
import graphics.ReusableLayerScope
import graphics.ShapePath
import graphics.TextShadow
import helpers.Helpers
import image.EmptyState
import image.ErrorState
import image.ImageState
import image.LoadingState
import image.SuccessState
import input.CommitText
import input.EditApplier
import input.ImeActionValue
import input.InputSession
import input.OffsetMapping
import input.TextFieldValue
import intent.keys.ExtraNames
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

// lines 82-164
import kotlin.jvm.internal.Ref
import launching.Launcher
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyItemProvider
import lazylist.LazyListController
import lazylist.ScrollToIndexTask
import listutils.Lists
import material.DrawerCloseAction
import material.DrawerController
import material.DrawerPosition
import material.MaterialSpacing
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationNavigator
import navstate.EntryTracker
import nodes.NodeOwners
import offset.DpOffsetNode
import offset.PaddingModifierNode
import offset.PaddingValuesNode
import offset.PxOffsetNode
import offset.RowColumnHelper
import offset.RowColumnResult
import packing.Packing
import ui.painter.Painter
import platform.ComposeHostView
import platform.DragDropManager
import billing.BillingManager
import purchaseinfo.OldPurchaseInfo
import reflection.PropertyRef
import request.LoadFailure
import request.MissingDataException
import app.billing.PurchaseResult
import routes.RouteScope
import routes.RouteTransition
import runtime.DisposableResult
import runtime.DisposableScope
import runtime.MutableValue
import runtime.ObservableState
import saveable.RegistryHolder
import saveable.SaveableHolder
import scroll.ScrollDriver
import scroll.ScrollLogic
import selection.PreparedSelection
import semantics.SemanticsHelpers
import semantics.SemanticsKey
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import shared.BillingLogger
import shared.BuilderMarker
import shared.ChannelHolder
import shared.GeometryUtils
import shared.ProductDetailsParamsBuilder
import shared.RouteTransitions
import sizing.PreDrawCallback
import sizing.ViewSizeSource
import snapshots.StateList
import subscription.SubscriptionUpdateParams
import text.AnnotatedString
import text.LayoutInput
import text.LayoutResult
import text.ParagraphGroup
import text.ParagraphIntrinsics
import text.TextRange
import text.TextSpanStyle
import textcommands.EditCommands
import textfield.KeyCommand
import textfield.KeyInput
import textfield.LayoutProxy
import textfield.LegacyFieldState
import textfield.PathCollector
import app.ui.actions2.UndoHistory
import textstyle.Decoration
import textstyle.ForegroundStyle
import textstyle.UnspecifiedForeground
import traversal.NodeOwner
import traversal.TraversableElement
import traversal.TraversalAction
import units.IntOffsetValue
import units.IntSizes
import units.PixelDensity
import viewinterop.ViewHolderLayout

// lines 174-182

    constructor(owner: LifecycleOwner, state: MutableValue, callback: LifecycleCallback) : super(1) {
        // This constructor stores the owner in second and the state in first, matching the default
        // branch of invoke(DisposableScope) that kind 28 reaches.
        this.kind = 28
        this.second = owner
        this.first = state
        this.third = callback
    }

// lines 198-199
     * Invalid parameters throw, and failures from the billing service are reported through
     * client.notifyResult.

// lines 205-642
                val managedProductId = (first as BillingManager).productId
                val offerDetails = (second as ProductDetails).subscriptionOfferDetails
                // Only the first subscription offer is used. A null offer list or an empty one
                // throws here, before any billing call.
                val offerToken: String? = (offerDetails!![0] as SubscriptionOfferDetails).offerToken
                val paramsBuilder = ProductDetailsParamsBuilder(null as BuilderMarker?)
                val details = second as ProductDetails
                paramsBuilder.productDetails = details
                if (details.oneTimePurchaseOfferDetails() != null) {
                    // A one-time offer token is written first, but the subscription offer token
                    // set on the next line takes its place.
                    paramsBuilder.offerToken = details.oneTimePurchaseOfferDetails().offerToken
                }
                paramsBuilder.offerToken = offerToken
                if (paramsBuilder.productDetails as ProductDetails? == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                // A first offer without a token stops the purchase with a NullPointerException.
                if (offerToken == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
                }
                val productParamsList = Lists.of(ProductDetailsParams(paramsBuilder))
                val flowBuilder = BillingFlowParamsBuilder()
                flowBuilder.productDetailsParamsList = ArrayList(productParamsList)
                val skuList = flowBuilder.skuDetailsList as ArrayList<*>?
                val hasSkus = skuList != null && !skuList.isEmpty()
                val productList = flowBuilder.productDetailsParamsList as List<*>?
                val hasProducts = productList != null && !productList.isEmpty()
                // Exactly one source of items is allowed: a non-empty SKU list or a non-empty
                // product list, never both and never neither.
                if (!hasSkus && !hasProducts) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                if (hasSkus && hasProducts) {
                    throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
                }
                if (hasSkus) {
                    if ((flowBuilder.skuDetailsList as ArrayList<*>).contains(null)) {
                        throw IllegalArgumentException("SKU cannot be null.")
                    }
                    if ((flowBuilder.skuDetailsList as ArrayList<*>).size > 1) {
                        Helpers.checkValue((flowBuilder.skuDetailsList as ArrayList<*>)[0])
                        throw NullPointerException()
                    }
                } else {
                    val firstParams = (flowBuilder.productDetailsParamsList as List<*>)[0] as ProductDetailsParams
                    // Each product after the first must share the first one's product type, unless
                    // its own type is "play_pass_subs".
                    for (index in 0 until (flowBuilder.productDetailsParamsList as List<*>).size) {
                        val params = (flowBuilder.productDetailsParamsList as List<*>)[index] as ProductDetailsParams?
                            ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        if (index != 0) {
                            val paramsDetails = params.productDetails
                            if (!paramsDetails.productType.equals(firstParams.productDetails.productType)
                                && !paramsDetails.productType.equals("play_pass_subs")
                            ) {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    val packageName = firstParams.productDetails.json.optString("packageName")
                    for (item in flowBuilder.productDetailsParamsList as List<*>) {
                        val params = item as ProductDetailsParams
                        // Package names must match the first product's, unless either product is
                        // "play_pass_subs". optString yields "" for a missing key, so two products
                        // without a package name count as matching.
                        if (!firstParams.productDetails.productType.equals("play_pass_subs")
                            && !params.productDetails.productType.equals("play_pass_subs")
                            && !packageName.equals(params.productDetails.json.optString("packageName"))
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                }
                val flowParams = BillingFlowParams()
                if (hasSkus) {
                    Helpers.checkValue((flowBuilder.skuDetailsList as ArrayList<*>)[0])
                    throw NullPointerException()
                }
                // True only when the first product's JSON carries a non-empty packageName. This
                // flag counts as an extra parameter below.
                flowParams.packageNameSet = hasProducts
                        && !((flowBuilder.productDetailsParamsList as List<*>)[0] as ProductDetailsParams).productDetails.json
                    .optString("packageName").isEmpty()
                flowParams.accountId = flowBuilder.accountId as String?
                flowParams.profileId = flowBuilder.profileId as String?
                val oldPurchase = flowBuilder.subscriptionUpdate as OldPurchaseInfo
                val purchaseToken = oldPurchase.purchaseToken as String?
                val hasOldPurchase = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null))
                val externalTransactionId = oldPurchase.externalTransactionId as String?
                val hasExternalTransaction = !TextUtils.isEmpty(externalTransactionId)
                // An old purchase token and an original external transaction id cannot both be
                // given.
                if (hasOldPurchase && hasExternalTransaction) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // At least one of them is required unless the old purchase info allows neither.
                if (!oldPurchase.allowEmpty && !hasOldPurchase && !hasExternalTransaction) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val updateParams = SubscriptionUpdateParams(null as Any?)
                updateParams.purchaseToken = purchaseToken
                updateParams.prorationMode = oldPurchase.prorationMode
                updateParams.replacementMode = oldPurchase.replacementMode
                updateParams.externalTransactionId = externalTransactionId
                flowParams.subscriptionUpdateParams = updateParams
                val skuCopy = flowBuilder.skuDetailsList as ArrayList<*>?
                flowParams.skuDetailsList = if (skuCopy != null) ArrayList<Any?>(skuCopy) else ArrayList<Any?>()
                flowParams.offerPersonalized = flowBuilder.offerPersonalized
                val productCopy = flowBuilder.productDetailsParamsList as List<*>?
                val immutableProducts: com.google.android.gms.internal.play_billing.e_2
                if (productCopy != null) {
                    immutableProducts = com.google.android.gms.internal.play_billing.e_2.B(productCopy)
                } else {
                    val emptyMarker: com.google.android.gms.internal.play_billing.c_2 =
                        com.google.android.gms.internal.play_billing.e_2.c
                    immutableProducts = com.google.android.gms.internal.play_billing.i_2.f
                }
                flowParams.productDetailsParamsList = immutableProducts
                val client = (first as BillingManager).client
                val activity = third as Activity
                // With no purchases listener registered, nothing is launched and no result is
                // delivered. Only a missing-listener entry is logged.
                if (client.listenerHolder != null && (client.listenerHolder.receiver as PurchasesReceiver).purchasesListener != null) {
                    // A client that is not ready reports a service-disconnected result instead of
                    // launching.
                    if (!client.isReady()) {
                        val logger: BillingLogger = client.logger
                        val unavailable: BillingResult = BillingResults.serviceDisconnected
                        logger.log(BillingLogs.entry(2, 2, unavailable))
                        client.notifyResult(unavailable)
                    } else {
                        val skuDetails = ArrayList<Any?>()
                        skuDetails.addAll(flowParams.skuDetailsList as ArrayList<*>)
                        val products = flowParams.productDetailsParamsList as com.google.android.gms.internal.play_billing.e_2
                        val skuIterator = skuDetails.iterator()
                        Helpers.checkValue(if (skuIterator.hasNext()) skuIterator.next() else null)
                        val productIterator = products.iterator()
                        val firstProduct = (if (productIterator.hasNext()) productIterator.next() else null) as ProductDetailsParams
                        val productDetails = firstProduct.productDetails
                        val productId = productDetails.productId
                        val productType = productDetails.productType
                        // Capability checks run in a fixed order: subscriptions, extra parameters,
                        // multiple items, then product details. The first that fails logs its own
                        // entry, notifies that result, and ends the flow.
                        if (productType.equals("subs") && !client.subscriptionsSupported) {
                            val logLevel = p_2.a
                            Log.isLoggable("BillingClient", 5)
                            val logger = client.logger
                            val unsupported = BillingResults.subscriptionsNotSupported
                            logger.log(BillingLogs.entry(9, 2, unsupported))
                            client.notifyResult(unsupported)
                        } else {
                            val update = flowParams.subscriptionUpdateParams as SubscriptionUpdateParams
                            // True when any of these is set: account id, profile id, external
                            // transaction id, a non-zero proration or replacement mode, a package
                            // name, or the personalized-offer flag.
                            val hasExtraParams = !((flowParams.accountId as String?) == null
                                    && (flowParams.profileId as String?) == null
                                    && (update.externalTransactionId as String?) == null
                                    && update.prorationMode == 0 && update.replacementMode == 0
                                    && !flowParams.packageNameSet && !flowParams.offerPersonalized)
                            if (hasExtraParams && !client.extraParamsSupported) {
                                val logLevel = p_2.a
                                Log.isLoggable("BillingClient", 5)
                                val logger = client.logger
                                val unsupported = BillingResults.extraParamsNotSupported
                                logger.log(BillingLogs.entry(18, 2, unsupported))
                                client.notifyResult(unsupported)
                            } else if (skuDetails.size > 1 && !client.multiSkuSupported) {
                                val logLevel = p_2.a
                                Log.isLoggable("BillingClient", 5)
                                val logger = client.logger
                                val unsupported = BillingResults.multiItemNotSupported
                                logger.log(BillingLogs.entry(19, 2, unsupported))
                                client.notifyResult(unsupported)
                            } else if (!products.isEmpty() && !client.productDetailsSupported) {
                                val logLevel = p_2.a
                                Log.isLoggable("BillingClient", 5)
                                val logger = client.logger
                                val unsupported = BillingResults.productDetailsNotSupported
                                logger.log(BillingLogs.entry(20, 2, unsupported))
                                client.notifyResult(unsupported)
                            } else {
                                val future: Future<*>?
                                val failureCode: Int
                                // A client with extra-parameter support gets the full extras
                                // bundle through BillingRunnable. Otherwise BillingRunnable2 is
                                // sent only the product id and type. failureCode is logged only
                                // when no response bundle comes back.
                                if (client.extraParamsSupported) {
                                    val pendingEnabled = client.pendingPurchasesEnabled
                                    val alternativeEnabled = client.alternativeBillingEnabled
                                    val version = client.libraryVersion
                                    val extras = Bundle()
                                    extras.putString("playBillingLibraryVersion", version)
                                    val modes = flowParams.subscriptionUpdateParams as SubscriptionUpdateParams
                                    // The replacement mode wins over the proration mode, and both
                                    // go under the same "prorationMode" key. Zero means unset and
                                    // is left out.
                                    if (modes.replacementMode != 0) {
                                        extras.putInt("prorationMode", modes.replacementMode)
                                    } else if (modes.prorationMode != 0) {
                                        extras.putInt("prorationMode", modes.prorationMode)
                                    }
                                    // TextUtils.isEmpty treats "" like null, so empty ids are left
                                    // out of the bundle as well.
                                    if (!TextUtils.isEmpty(flowParams.accountId as String?)) {
                                        extras.putString("accountId", flowParams.accountId as String?)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.profileId as String?)) {
                                        extras.putString("obfuscatedProfileId", flowParams.profileId as String?)
                                    }
                                    if (flowParams.offerPersonalized) {
                                        extras.putBoolean("isOfferPersonalizedByDeveloper", true)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList<String?>(Arrays.asList(*arrayOf<String?>(null)))
                                        )
                                    }
                                    if (!TextUtils.isEmpty((flowParams.subscriptionUpdateParams as SubscriptionUpdateParams).purchaseToken as String?)) {
                                        extras.putString(
                                            "oldSkuPurchaseToken",
                                            (flowParams.subscriptionUpdateParams as SubscriptionUpdateParams).purchaseToken as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty((flowParams.subscriptionUpdateParams as SubscriptionUpdateParams).externalTransactionId as String?)) {
                                        extras.putString(
                                            "originalExternalTransactionId",
                                            (flowParams.subscriptionUpdateParams as SubscriptionUpdateParams).externalTransactionId as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("paymentsPurchaseParams", null)
                                    }
                                    if (pendingEnabled) {
                                        extras.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (alternativeEnabled) {
                                        extras.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (!skuDetails.isEmpty()) {
                                        val skuTokens = ArrayList<String>()
                                        ArrayList<Any?>()
                                        ArrayList<Any?>()
                                        ArrayList<Any?>()
                                        ArrayList<Any?>()
                                        val skuIterator2 = skuDetails.iterator()
                                        if (skuIterator2.hasNext()) {
                                            Helpers.checkValue(skuIterator2.next())
                                            throw NullPointerException()
                                        }
                                        if (!skuTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", skuTokens)
                                        }
                                        if (skuDetails.size > 1) {
                                            val additionalSkus = ArrayList<String>(skuDetails.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(skuDetails.size - 1)
                                            if (1 < skuDetails.size) {
                                                Helpers.checkValue(skuDetails[1])
                                                throw NullPointerException()
                                            }
                                            extras.putStringArrayList("additionalSkus", additionalSkus)
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    } else {
                                        // Reaching this branch means there are no SKUs, and
                                        // validation then required a non-empty product list. That
                                        // keeps products.size - 1 at zero or above.
                                        val additionalSkus = ArrayList<String>(products.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(products.size - 1)
                                        val detailsTokens = ArrayList<String>()
                                        val offerTokens = ArrayList<String>()
                                        val docIds = ArrayList<String>()
                                        // Each product adds one offer token, in order. Details
                                        // tokens and doc ids are added only when non-empty, so
                                        // those lists can be shorter. Products after the first
                                        // also go into additionalSkus and additionalSkuTypes. With
                                        // 3 products: 3 offer tokens, 2 additional SKUs.
                                        for (index in 0 until products.size) {
                                            val params = products[index] as ProductDetailsParams
                                            val entryDetails = params.productDetails
                                            if (!entryDetails.detailsToken.isEmpty()) {
                                                detailsTokens.add(entryDetails.detailsToken)
                                            }
                                            offerTokens.add(params.offerToken)
                                            if (!TextUtils.isEmpty(entryDetails.serializedDocId)) {
                                                docIds.add(entryDetails.serializedDocId)
                                            }
                                            if (index > 0) {
                                                additionalSkus.add((products[index] as ProductDetailsParams).productDetails.productId)
                                                additionalSkuTypes.add((products[index] as ProductDetailsParams).productDetails.productType)
                                            }
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                        if (!detailsTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", detailsTokens)
                                        }
                                        if (!docIds.isEmpty()) {
                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds)
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            extras.putStringArrayList("additionalSkus", additionalSkus)
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    }
                                    // The product path always sets SKU_OFFER_ID_TOKEN_LIST. A
                                    // client without offer-token support therefore fails here,
                                    // before anything is submitted.
                                    if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                                        val logger = client.logger
                                        val unsupported = BillingResults.offerTokenNotSupported
                                        logger.log(BillingLogs.entry(21, 2, unsupported))
                                        client.notifyResult(unsupported)
                                        // return@purchase leaves the whole run block, so no
                                        // request is submitted.
                                        return@purchase
                                    }
                                    val hasPackageName: Boolean
                                    // The first product's package name is sent as skuPackageName.
                                    // Whether it is set also affects the request version chosen
                                    // below.
                                    if (!TextUtils.isEmpty(firstProduct.productDetails.json.optString("packageName"))) {
                                        extras.putString("skuPackageName", firstProduct.productDetails.json.optString("packageName"))
                                        hasPackageName = true
                                    } else {
                                        hasPackageName = false
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null)
                                    }
                                    // Proxy details come only from the caller activity's intent. A
                                    // proxy package that is not installed is reported as "package
                                    // not found" rather than failing the purchase.
                                    val callerIntent = activity.intent
                                    if (callerIntent == null) {
                                        val logLevel = p_2.a
                                        Log.isLoggable("BillingClient", 5)
                                    } else {
                                        val proxyExtra = ExtraNames.proxyPackageExtra
                                        if (!TextUtils.isEmpty(callerIntent.getStringExtra(proxyExtra))) {
                                            val proxyPackage = callerIntent.getStringExtra(proxyExtra)!!
                                            extras.putString("proxyPackage", proxyPackage)
                                            try {
                                                extras.putString(
                                                    "proxyPackageVersion",
                                                    client.context.packageManager.getPackageInfo(proxyPackage, 0).versionName
                                                )
                                            } catch (e: PackageManager.NameNotFoundException) {
                                                extras.putString("proxyPackageVersion", "package not found")
                                            }
                                        }
                                    }
                                    // The first capability that matches picks the request version,
                                    // tried in the order shown: product details with products,
                                    // package name support with a package name, pending purchases,
                                    // then the last value.
                                    val apiVersion = if (client.productDetailsSupported && !products.isEmpty()) 17
                                    else if (client.packageNameSupported && hasPackageName) 15
                                    else if (client.pendingPurchasesEnabled) 9
                                    else 6
                                    // Both the submit and the get below wait at most 5000 ms.
                                    future = client.submit(
                                        BillingRunnable(client, apiVersion, productId, productType, flowParams, extras),
                                        5000L, null, client.handler
                                    )
                                    failureCode = 78
                                } else {
                                    future = client.submit(BillingRunnable2(client, productId, productType, 0), 5000L, null, client.handler)
                                    failureCode = 80
                                }
                                try {
                                    // A null future means the request was never scheduled, which
                                    // is reported as service disconnected.
                                    if (future == null) {
                                        val logger = client.logger
                                        val unavailable = BillingResults.serviceDisconnected
                                        logger.log(BillingLogs.entry(25, 2, unavailable))
                                        client.notifyResult(unavailable)
                                        return@purchase
                                    }
                                    val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode = p_2.a(response, "BillingClient")
                                    val debugMessage = p_2.c(response, "BillingClient")
                                    // A non-zero response code becomes the failure result. The log
                                    // entry uses 23 when a bundle came back and failureCode when
                                    // none did.
                                    if (responseCode != 0) {
                                        Log.isLoggable("BillingClient", 5)
                                        val failure = BillingResults.create(responseCode, debugMessage)
                                        client.logger.log(BillingLogs.entry(if (response != null) 23 else failureCode, 2, failure))
                                        client.notifyResult(failure)
                                        return@purchase
                                    }
                                    // On success, the PendingIntent under "BUY_INTENT" is handed
                                    // to ProxyBillingActivity, started from the caller's activity.
                                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                                    intent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                    activity.startActivity(intent)
                                } catch (e: TimeoutException) {
                                    val logLevel = p_2.a
                                    Log.isLoggable("BillingClient", 5)
                                    val logger = client.logger
                                    val timedOut = BillingResults.timeout
                                    logger.log(BillingLogs.entry(4, 2, timedOut))
                                    client.notifyResult(timedOut)
                                    return@purchase
                                } catch (e: CancellationException) {
                                    val logLevel = p_2.a
                                    Log.isLoggable("BillingClient", 5)
                                    val logger = client.logger
                                    val timedOut = BillingResults.timeout
                                    logger.log(BillingLogs.entry(4, 2, timedOut))
                                    client.notifyResult(timedOut)
                                    return@purchase
                                } catch (e: Exception) {
                                    val logLevel = p_2.a
                                    Log.isLoggable("BillingClient", 5)
                                    val logger = client.logger
                                    val unavailable = BillingResults.serviceDisconnected
                                    logger.log(BillingLogs.entry(5, 2, unavailable))
                                    client.notifyResult(unavailable)
                                    return@purchase
                                }
                                val okResult = BillingResults.ok
                            }
                        }
                    }
                } else {
                    // No result is notified here. The missing-listener result is only logged.
                    client.logger.log(BillingLogs.entry(12, 2, BillingResults.missingListener))
                }
            }

// lines 647-651
    /**
     * Kinds 5 to 9 have their own branches. Every other kind, including 15, places a label beside
     * an icon.
     */
    fun placeChildren(scope: PlacementScope) {

// lines 653-726
            5 -> {
                val node = first as DpOffsetNode
                // rtlAware placement uses placeRelative, which mirrors x in right-to-left layouts.
                // The dp offsets are rounded to whole pixels first.
                if (node.rtlAware) {
                    val placeable = second as Placeable
                    val density: PixelDensity = third as MeasureScope
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    val placeable = second as Placeable
                    val density: PixelDensity = third as MeasureScope
                    val x = density.roundToPx(node.x)
                    val y = density.roundToPx(node.y)
                    PlacementScope.place(placeable, x, y, 0.0f)
                }
                return
            }
            6 -> {
                val node = first as PxOffsetNode
                // The packed offset holds x in its high 32 bits. x = 3 and y = 5 give 3 after shr
                // 32 for x, and y is read back with IntOffsetValue.y.
                val packed = (node.offset.invoke(second as MeasureScope) as IntOffsetValue).packedValue
                if (node.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(scope, third as Placeable, (packed shr 32).toInt(), IntOffsetValue.y(packed))
                } else {
                    PlacementScope.placeWithLayer(scope, third as Placeable, (packed shr 32).toInt(), IntOffsetValue.y(packed), null, 12)
                }
                return
            }
            7 -> {
                val node = first as PaddingModifierNode
                if (node.rtlAware) {
                    val placeable = second as Placeable
                    val density: PixelDensity = third as MeasureScope
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.start), density.roundToPx(node.top))
                } else {
                    val placeable = second as Placeable
                    val density: PixelDensity = third as MeasureScope
                    val x = density.roundToPx(node.start)
                    val y = density.roundToPx(node.top)
                    PlacementScope.place(placeable, x, y, 0.0f)
                }
                return
            }
            8 -> {
                val placeable = first as Placeable
                val measureScope = second as MeasureScope
                val node = third as PaddingValuesNode
                // Left padding is resolved for the current layout direction, so plain place is
                // used rather than placeRelative.
                val x = measureScope.roundToPx(node.paddingValues.leftPadding(measureScope.layoutDirection))
                val y = measureScope.roundToPx(node.paddingValues.topPadding())
                PlacementScope.place(placeable, x, y, 0.0f)
                return
            }
            9 -> {
                (first as RowColumnHelper).placeHelper(scope, second as RowColumnResult, 0, (third as MeasureScope).layoutDirection)
                return
            }
            else -> {
                val label = first as Placeable
                val width = label.width
                val density: PixelDensity = second as MeasureScope
                // A label wider than twice the rounded base width gets the large gap. With a base
                // width of 20 px, a 50 px label is over 40 and gets it.
                val gap = if (width > density.roundToPx(MaterialSpacing.baseWidth) * 2) MaterialSpacing.largeGap else MaterialSpacing.smallGap
                val icon = third as Placeable
                PlacementScope.placeRelative(scope, icon, 0, 0)
                val iconWidth = icon.width
                // The label sits one gap plus the icon width to the right, with its vertical
                // middle on the icon's top edge. A height of 15 gives y = -7 because of integer
                // division.
                PlacementScope.placeRelative(scope, label, density.roundToPx(gap) + iconWidth, -label.height / 2)
                return

// lines 730-1557

    fun onCompletion(cause: Throwable?) {
        when (kind) {
            21 -> {
                (first as Function1<Throwable?, Any?>).invoke(cause)
                // The caller's handler runs first. The channel is then closed with the same cause,
                // and every element still queued is passed to third along with it. Draining stops
                // at the first closed or null result.
                val holder = second as ChannelHolder
                (holder.channel as MessageChannel).close(cause)
                var unit: Unit?
                do {
                    var element = (holder.channel as MessageChannel).tryReceive()
                    val closed = element is ClosedResult
                    unit = null
                    if (closed) {
                        element = null
                    }
                    if (element != null) {
                        (third as Function2<Any, Throwable?, Any?>).invoke(element, cause)
                        unit = Unit
                    }
                } while (unit != null)
                return
            }
            else -> {
                val source = first as ViewSizeSource
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawCallback
                // A ViewTreeObserver that is no longer alive cannot be used, so the listener is
                // removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    source.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return
            }
        }
    }

    /**
     * Kinds 0, 1, 17, 23 and 28 go to the DisposableScope overload, and 12 and 20 to the DrawScope
     * overload. Kinds outside 0 to 28 run the billing flow.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return invoke(o as DisposableScope)
            1 -> return invoke(o as DisposableScope)
            2 -> {
                val layer = o as LayerScope
                val alphaState = first as ObservableState?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val reusable = layer as ReusableLayerScope
                reusable.setAlpha(alpha)
                val scaleState = second as ObservableState?
                reusable.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                reusable.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = third as ObservableState?
                reusable.setTransformOrigin(if (originState != null) (originState.value as OriginPoint).packed else OriginPoint.center)
                return Unit
            }
            3 -> {
                var origin: OriginPoint? = null
                var found: Any? = null
                // Phase ordinal 0 prefers the enter scale's origin over the exit one, and ordinal
                // 2 prefers the exit one. Ordinal 1 uses first as it stands. Any other ordinal
                // throws. With no origin found, the center is used.
                val ordinal = (o as TransitionPhase).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoMatchException()
                        }
                        val exitScale: ScaleSpec? = ((third as ExitSpec) as ExitSpecImpl).data.scale
                        if (exitScale != null) {
                            origin = OriginPoint(exitScale.transformOrigin)
                            found = origin
                        } else {
                            val enterScale: ScaleSpec? = ((second as EnterSpec) as EnterSpecImpl).data.scale
                            if (enterScale != null) {
                                origin = OriginPoint(enterScale.transformOrigin)
                                found = origin
                            }
                        }
                    } else {
                        origin = first as OriginPoint?
                        found = origin
                    }
                } else {
                    val enterScale: ScaleSpec? = ((second as EnterSpec) as EnterSpecImpl).data.scale
                    if (enterScale != null) {
                        origin = OriginPoint(enterScale.transformOrigin)
                        found = origin
                    } else {
                        val exitScale: ScaleSpec? = ((third as ExitSpec) as ExitSpecImpl).data.scale
                        if (exitScale != null) {
                            origin = OriginPoint(exitScale.transformOrigin)
                            found = origin
                        }
                    }
                }
                val packed = if (found != null) origin!!.packed else OriginPoint.center
                return OriginPoint(packed)
            }
            4 -> {
                val delta = (o as Number).toFloat()
                var sign = 1.0f
                // The delta is negated unless the direction is reversed, and the consumed amount
                // is turned back into the delta's sign. With delta 10 and no reversal, scrollBy
                // gets -10. If it returns -4, consumed is 4, which is under 10, so the animation
                // is cancelled.
                if (!(first as ScrollLogic).reverseDirection) {
                    sign = -1.0f
                }
                val adjusted = sign * delta
                val consumed = (second as ScrollDriver).scrollBy(adjusted) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (third as CoroutineJob).cancel(
                        Cancellations.create(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")",
                            null
                        )
                    )
                }
                return Unit
            }
            5, 6, 7, 8, 9 -> {
                placeChildren(o as PlacementScope)
                return Unit
            }
            10 -> {
                val index = (o as Number).toInt()
                val provider = (first as Function0<*>).invoke() as LazyItemProvider
                // The index must lie in [0, itemCount). The provider is fetched again on every
                // call, so the count is always current.
                if (!(index >= 0 && index < provider.itemCount())) {
                    val message = Helpers.buildMessage("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(provider.itemCount()).append(')').toString()
                    throw IllegalArgumentException(message.toString())
                }
                Launcher.launch(second as TaskScope, null, null, ScrollToIndexTask(third as LazyListController, index, null), 3)
                return true
            }
            11 -> {
                val value = o as TextFieldValue
                (second as MutableValue).value = value
                val textState = third as MutableValue
                // The old text is compared before it is overwritten. A change that only moves the
                // selection updates the value state but does not call the text callback.
                val changed = (textState.value as String?) != value.annotatedString.text
                val annotated: AnnotatedString = value.annotatedString
                textState.value = annotated.text
                if (changed) {
                    (first as Function1<String, Any?>).invoke(annotated.text)
                }
                return Unit
            }
            12 -> {
                invoke(o as DrawScope)
                return Unit
            }
            13 -> {
                val commands = o as List<*>
                val processor = first as EditApplier
                val callback = second as Function1<TextFieldValue, Any?>
                // The session is read from the ref at call time, so a session set after this
                // lambda was created is still used. It gets the new value before the callback
                // does.
                val session = (third as Ref.ObjectRef<*>).element as InputSession?
                val newValue = processor.apply(commands)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                callback.invoke(newValue)
                return Unit
            }
            14 -> {
                val selection = o as PreparedSelection
                when ((first as KeyCommand).ordinal) {
                    0 -> {
                        val moveLeft = EditCommands.moveLeftFallback
                        // Clearing cachedX makes the next vertical move take its column from the
                        // new cursor position.
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // A collapsed cursor moves one character. A range instead collapses to
                            // its visual left edge: the start in left-to-right text, the end in
                            // right-to-left text.
                            if (TextRange.collapsed(selection.selection)) {
                                moveLeft.invoke(selection)
                            } else if (selection.isLtr()) {
                                val start = TextRange.min(selection.selection)
                                selection.setSelection(start, start)
                            } else {
                                val end = TextRange.max(selection.selection)
                                selection.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        val moveRight = EditCommands.moveRightFallback
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // The mirror of the left case: a range collapses to its visual right
                            // edge.
                            if (TextRange.collapsed(selection.selection)) {
                                moveRight.invoke(selection)
                            } else if (selection.isLtr()) {
                                val end = TextRange.max(selection.selection)
                                selection.setSelection(end, end)
                            } else {
                                val start = TextRange.min(selection.selection)
                                selection.setSelection(start, start)
                            }
                        }
                    }
                    2 -> selection.moveRightByWord()
                    3 -> selection.moveLeftByWord()
                    4 -> selection.moveToNextParagraph()
                    5 -> selection.moveToPrevParagraph()
                    6 -> selection.moveToLineStart()
                    7 -> selection.moveToLineEnd()
                    8 -> selection.moveToLineLeft()
                    9 -> selection.moveToLineRight()
                    10 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout: LayoutResult? = selection.layoutResult
                            if (layout != null) {
                                // Moving by line needs a text layout. Without one the cursor stays
                                // where it is, and empty text never moves.
                                val offset = selection.lineJumpOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout: LayoutResult? = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineJumpOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy: LayoutProxy? = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageJumpOffset(proxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy: LayoutProxy? = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageJumpOffset(proxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                    }
                    15 -> selection.moveToEnd()
                    16 -> (second as KeyInput).selectionManager.copy(false)
                    17 -> (second as KeyInput).selectionManager.paste()
                    18 -> (second as KeyInput).selectionManager.cut()
                    19 -> {
                        val commands = selection.deleteWith(EditCommands.deletePrevChar)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    20 -> {
                        val commands = selection.deleteWith(EditCommands.deleteNextChar)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.deleteWith(EditCommands.deletePrevWord)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.deleteWith(EditCommands.deleteNextWord)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.deleteWith(EditCommands.deleteFromLineStart)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.deleteWith(EditCommands.deleteToLineEnd)
                        if (commands != null) {
                            (second as KeyInput).apply(commands)
                        }
                    }
                    25 -> {
                        selection.state.cachedX = null
                        val text: AnnotatedString = selection.annotatedString
                        if (text.text.length > 0) {
                            selection.setSelection(0, text.text.length)
                        }
                    }
                    // Each select variant does the same move as its plain counterpart and then
                    // calls selectMovement.
                    26 -> {
                        selection.moveLeft()
                        selection.selectMovement()
                    }
                    27 -> {
                        selection.moveRight()
                        selection.selectMovement()
                    }
                    28 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout: LayoutResult? = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineJumpOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    29 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout: LayoutResult? = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineJumpOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    30 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy: LayoutProxy? = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageJumpOffset(proxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    31 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy: LayoutProxy? = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageJumpOffset(proxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    32 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                        selection.selectMovement()
                    }
                    33 -> {
                        selection.moveToEnd()
                        selection.selectMovement()
                    }
                    34 -> {
                        selection.moveLeftByWord()
                        selection.selectMovement()
                    }
                    35 -> {
                        selection.moveRightByWord()
                        selection.selectMovement()
                    }
                    36 -> {
                        selection.moveToNextParagraph()
                        selection.selectMovement()
                    }
                    37 -> {
                        selection.moveToPrevParagraph()
                        selection.selectMovement()
                    }
                    38 -> {
                        selection.moveToLineStart()
                        selection.selectMovement()
                    }
                    39 -> {
                        selection.moveToLineEnd()
                        selection.selectMovement()
                    }
                    40 -> {
                        selection.moveToLineLeft()
                        selection.selectMovement()
                    }
                    41 -> {
                        selection.moveToLineRight()
                        selection.selectMovement()
                    }
                    42 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // Collapses the selection to its end offset.
                            val end = TextRange.end(selection.selection)
                            selection.setSelection(end, end)
                        }
                    }
                    43 -> {
                        val keyInput = second as KeyInput
                        // A multi-line field inserts a newline. A single-line field fires its IME
                        // action instead.
                        if (!keyInput.singleLine) {
                            keyInput.apply(Lists.of(CommitText("\n", 1)))
                        } else {
                            keyInput.state.onImeActionPerformed.invoke(ImeActionValue(keyInput.imeAction))
                        }
                    }
                    44 -> {
                        val keyInput = second as KeyInput
                        // In a single-line field no tab is inserted. The flag held in third is
                        // cleared instead.
                        if (!keyInput.singleLine) {
                            keyInput.apply(Lists.of(CommitText("\t", 1)))
                        } else {
                            (third as Ref.BooleanRef).element = false
                        }
                    }
                    45 -> {
                        val keyInput = second as KeyInput
                        val history: UndoHistory? = keyInput.undoManager
                        // The current text and selection are recorded before undoing, so the edit
                        // being undone can be redone.
                        if (history != null) {
                            val range = selection.selection
                            history.snapshot(TextFieldValue.copy(selection.originalValue, selection.annotatedString, range, 4))
                        }
                        val undoHistory: UndoHistory? = keyInput.undoManager
                        if (undoHistory != null) {
                            var restored: TextFieldValue? = null
                            val top = undoHistory.undoStack
                            // Undo pops only when the top entry has an entry beneath it, so the
                            // oldest state is never removed. The popped value moves to the redo
                            // stack, its length is taken off storedCharacters, and the entry
                            // beneath becomes the restored value.
                            if (top != null) {
                                val previous = top.b as u4_2?
                                if (previous != null) {
                                    undoHistory.undoStack = previous
                                    undoHistory.storedCharacters -= (top.c as TextFieldValue).annotatedString.text.length
                                    val current = top.c as TextFieldValue
                                    val redoTop = undoHistory.redoStack
                                    undoHistory.redoStack = u4_2(redoTop, current)
                                    restored = previous.c as TextFieldValue
                                }
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        val keyInput = second as KeyInput
                        val history: UndoHistory? = keyInput.undoManager
                        if (history != null) {
                            var restored: TextFieldValue? = null
                            val top = history.redoStack
                            // Redo moves the top redo value back onto the undo stack and adds its
                            // length to storedCharacters. An empty redo stack leaves the field
                            // untouched.
                            if (top != null) {
                                history.redoStack = top.b as u4_2?
                                val next = top.c as TextFieldValue
                                val undoTop = history.undoStack
                                history.undoStack = u4_2(undoTop, next)
                                val stored = history.storedCharacters
                                history.storedCharacters = next.annotatedString.text.length + stored
                                restored = top.c as TextFieldValue
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                    }
                }
                return Unit
            }
            15 -> {
                // Kind 15 falls to the label-and-icon branch of placeChildren.
                placeChildren(o as PlacementScope)
                return Unit
            }
            16 -> {
                val receiver = o as SemanticsReceiver
                val title = first as String
                val properties: Array<PropertyRef> = SemanticsHelpers.properties
                val titleKey: SemanticsKey = SemanticsKeys.paneTitle
                val titleProperty: PropertyRef = SemanticsHelpers.properties[2]
                titleKey.assign(receiver, title)
                val drawer = second as DrawerController
                // The pane title is always set, but the dismiss action exists only while the
                // drawer is open.
                if ((drawer.swipeState.currentValue() as DrawerPosition) == DrawerPosition.Open) {
                    SemanticsHelpers.dismiss(receiver, DrawerCloseAction(drawer, 1, third as TaskScope))
                }
                return Unit
            }
            17 -> return invoke(o as DisposableScope)
            18 -> {
                val node = o as DragDropNode
                val accepted = first as Ref.BooleanRef
                val previous = accepted.element
                val interested = node.acceptDragEvent(second as DragDropEvent)
                val root = third as DragDropNode
                if (interested) {
                    ((NodeOwners.requireOwner(root) as ComposeHostView).dragAndDropManager as DragDropManager).interestedNodes.add(node)
                }
                val unit = Unit
                // OR-ing keeps the flag true once any node has accepted the event. Accepting nodes
                // are registered as interested with the drag manager.
                accepted.element = previous or interested
                return true
            }
            19 -> {
                val element = o as TraversableElement
                if (element is DragDropTarget) {
                    var hit = false
                    // Only targets registered as interested and lying under the drag point count.
                    // The first hit is stored in first and stops the traversal.
                    if (((NodeOwners.requireOwner(second as DragDropNode) as ComposeHostView).dragAndDropManager as DragDropManager)
                            .interestedNodes.contains(element)
                    ) {
                        val event = third as DragDropEvent
                        if (GeometryUtils.hitTest(element, Packing.offset(event.dragEvent.x, event.dragEvent.y))) {
                            hit = true
                        }
                    }
                    if (hit) {
                        (first as Ref.ObjectRef<Any?>).element = element
                        return TraversalAction.CancelTraversal
                    }
                }
                return TraversalAction.ContinueTraversal
            }
            20 -> {
                invoke(o as DrawScope)
                return Unit
            }
            21 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            22 -> {
                val entry = o as BackStackEntry
                var destination: Destination? = entry.destination
                // An entry without a Destination yields null. A navigator that keeps the
                // destination reuses the entry. A different target gets a new entry whose
                // arguments include the target's defaults. A null target yields null.
                if (destination !is Destination) {
                    destination = null
                }
                var result: Any? = null
                if (destination != null) {
                    val navigator = first as DestinationNavigator
                    entry.arguments()
                    Helpers.checkValue(third)
                    val target = navigator.navigate(destination)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            result = navigator.state().createEntry(target, target.withDefaults(entry.arguments()))
                        }
                    }
                }
                return result
            }
            23 -> return invoke(o as DisposableScope)
            24 -> {
                val routeScope = o as RouteScope
                return RouteTransitions.build(first as RouteTransitions, routeScope, second as RouteTransition, third as RouteTransition)
            }
            25 -> {
                val state = o as ImageState
                // Each state goes only to its own optional callback. EmptyState and unknown states
                // call none of them.
                if (state is LoadingState) {
                    val callback = first as Function1<ImageState, Any?>?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                } else if (state is SuccessState) {
                    val callback = second as Function1<ImageState, Any?>?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                } else if (state is ErrorState) {
                    val callback = third as Function1<ImageState, Any?>?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                } else {
                    val empty = state is EmptyState
                }
                return Unit
            }
            26 -> {
                var state = o as ImageState
                // A non-null placeholder painter replaces the loading painter. For errors, a
                // MissingDataException picks second, and any other failure picks third. The
                // failure itself is kept. Success states pass through unchanged.
                if (state is LoadingState) {
                    val painter = first as Painter?
                    state = state as LoadingState
                    if (painter != null) {
                        state = LoadingState(painter)
                    }
                } else if (state is ErrorState) {
                    val error = state
                    state = error
                    val failure: LoadFailure = error.result
                    if (failure.throwable is MissingDataException) {
                        val painter = second as Painter?
                        if (painter != null) {
                            state = ErrorState(painter, failure)
                        }
                    } else {
                        val painter = third as Painter?
                        if (painter != null) {
                            state = ErrorState(painter, failure)
                        }
                    }
                }
                return state
            }
            27 -> {
                // Kind 27 takes the pre-draw listener removal branch of onCompletion.
                onCompletion(o as Throwable?)
                return Unit
            }
            28 -> return invoke(o as DisposableScope)
            else -> return onBillingResult(o)
        }
    }

    fun invoke(scope: DisposableScope): DisposableResult {
        when (kind) {
            0 -> {
                val dispatcher = first as androidx.activity.b0_2
                val owner = second as LifecycleOwner
                val callback = third as BackCallback
                dispatcher.a(owner, callback)
                return DisposeHandle(1, callback)
            }
            1 -> {
                val list = first as StateList
                val entry = third as TransitionEntry
                return RemovalEffect(list, second, entry)
            }
            17 -> {
                val holder = first as SaveableHolder
                // Each key may be registered only once per holder, and reuse throws. Saved state
                // for the key is dropped before the registry is stored.
                if (holder.registries.containsKey(second)) {
                    val message = "Key " + second + " was used multiple times "
                    throw IllegalArgumentException(message.toString())
                }
                holder.savedStates.remove(second)
                val registries = holder.registries as MutableMap<Any?, Any?>
                val registry = third as RegistryHolder
                registries.put(second, registry)
                return RemovalEffect(registry, holder, second)
            }
            23 -> {
                val list = first as StateList
                val entry = second as BackStackEntry
                // The entry joins the list when the effect starts. The returned effect gets the
                // tracker, the entry and the list.
                list.add(entry)
                val tracker = third as EntryTracker
                return RemovalEffect(tracker, entry, list)
            }
            else -> {
                val observer = androidx.lifecycle.i_2(first as MutableValue, 3, third as LifecycleCallback)
                val owner = second as LifecycleOwner
                // The observer is added on entry. The returned ObserverRemoval holds the owner and
                // that observer.
                owner.lifecycle.addObserver(observer)
                return ObserverRemoval(owner, observer, 0)
            }
        }
    }

    fun invoke(drawScope: DrawScope) {
        when (kind) {
            12 -> {
                val fieldState = first as LegacyFieldState
                val layoutProxy: LayoutProxy? = fieldState.layoutResult()
                if (layoutProxy != null) {
                    val value = second as TextFieldValue
                    val mapping = third as OffsetMapping
                    val canvas: DrawCanvas = drawScope.drawContext.canvas()
                    val collapsed = TextRange.collapsed(value.selection)
                    val layoutResult: LayoutResult = layoutProxy.value
                    if (!collapsed) {
                        val range = value.selection
                        // The selection is stored as offsets into the original text but drawn on
                        // the transformed text, so both ends go through the offset mapping first.
                        // Ends that meet after mapping draw nothing.
                        val start = mapping.originalToTransformed(TextRange.min(range))
                        val end = mapping.originalToTransformed(TextRange.max(range))
                        if (start != end) {
                            val paragraphs: ParagraphGroup = layoutResult.multiParagraph
                            // Mapped offsets must satisfy 0 <= start <= end <= text length, or
                            // drawing throws instead of building a path.
                            val inRange = start >= 0 && start <= end
                            val intrinsics: ParagraphIntrinsics = paragraphs.intrinsics
                            if (!(inRange && end <= intrinsics.annotatedString.text.length)) {
                                val message = Helpers.buildRangeMessage(EUKRlxFz.eKsVfE, start, ") or End(", end, ") is out of range [0..")
                                    .append(intrinsics.annotatedString.text.length)
                                    .append("), or start > end!").toString()
                                throw IllegalArgumentException(message.toString())
                            }
                            val path: ShapePath
                            if (start == end) {
                                path = androidx.compose.ui.graphics.a_2.i()
                            } else {
                                path = androidx.compose.ui.graphics.a_2.i()
                                Packing.forEachParagraph(paragraphs.paragraphInfos, GeometryUtils.packRange(start, end), PathCollector(path, start, end))
                            }
                            // The highlight is painted before the text, so the glyphs sit on top
                            // of it.
                            canvas.drawPath(path, fieldState.selectionPaint)
                        }
                    }
                    val overflow = layoutResult.hasVisualOverflow()
                    val input: LayoutInput = layoutResult.layoutInput
                    var clip = true
                    // Text is clipped to the layout box only when the layout overflows visually
                    // and the input's overflow mode is not 3. In every other case it draws
                    // unclipped.
                    if (!overflow || input.overflow == 3) {
                        clip = false
                    }
                    if (clip) {
                        val size = layoutResult.size
                        val height = IntSizes.height(size).toFloat()
                        // The packed size keeps the width in its high 32 bits. A 300 by 40 size
                        // gives a 300 by 40 rectangle at the origin.
                        val bounds: Rectangle = GeometryUtils.rectOf(Points.zero, Packing.size((size shr 32).toInt().toFloat(), height))
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle: TextSpanStyle = input.style.spanStyle
                    val decorationValue = spanStyle.textDecoration
                    // A missing decoration, shadow or draw style falls back to none, none and
                    // fill.
                    val decoration: Decoration = if (decorationValue == null) Decoration.none else decorationValue
                    val shadowValue = spanStyle.shadow
                    val shadow: TextShadow = if (shadowValue == null) TextShadow.none else shadowValue
                    val styleValue = spanStyle.drawStyle
                    val drawStyle: DrawStyle = if (styleValue == null) FillStyle.instance else styleValue
                    // The canvas is saved before the clip and restored in the finally block. An
                    // exception thrown while painting still leaves the canvas balanced for later
                    // draws.
                    try {
                        val brush: PaintBrush? = spanStyle.brush()
                        val unspecified = UnspecifiedForeground.instance
                        val foreground: ForegroundStyle = spanStyle.foreground
                        if (brush != null) {
                            // A brush is painted with the foreground alpha, or 1 when the
                            // foreground is unspecified. Otherwise the foreground color is used,
                            // falling back to the unspecified color.
                            val alpha = if (foreground !== unspecified) foreground.alpha() else 1.0f
                            ParagraphGroup.paintWithBrush(layoutResult.multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else ColorValues.unspecified
                            ParagraphGroup.paintWithColor(layoutResult.multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                return
            }
            else -> {
                val holder = first as ViewHolderLayout
                val layoutNode = second as androidx.compose.ui.node.a_2
                val view: View = third as ViewHolderLayout
                val canvas: DrawCanvas = drawScope.drawContext.canvas()
                // 8 is View.GONE, so gone views are never drawn. isDrawing is true only for the
                // length of the draw call.
                if (holder.view.visibility != 8) {
                    holder.isDrawing = true
                    val owner: NodeOwner? = layoutNode.j
                    val hostView: ComposeHostView?
                    if (owner is ComposeHostView) {
                        hostView = owner
                    } else {
                        hostView = null
                    }
                    // The view draws into the native canvas only while its node is owned by a
                    // ComposeHostView.
                    if (hostView != null) {
                        val nativeCanvas: Canvas = CanvasBridge.nativeCanvas(canvas)
                        hostView.androidViewsHandler
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return
            }
        }
    }
}
