package app.dispatch3

import analytics.AnalyticsValue
import android.view.View
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.model.billing.ProductDisplayConfig
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import inventory.BillingInventory
import kotlin.Pair
import kotlin.Unit
import java.util.regex.Pattern
import purchase.PurchaseProduct
import app.ui2.n4_2
import app.ui2.p4_2
import app.dispatch2.k1_2
import x6.f4_2

/**
 * Two-argument function shared by several callbacks; [site] selects which one runs,
 * [x] and [y] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val x: Any?,
    val site: Int,
    val y: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * [site] picks the branch. 0, 15, 16, 17 and the final branch work on the two arguments
     * directly. 2 and 4 go to measure, and every other site to the composer overload.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (site) {
        0 -> {
            val change: x1.s_2 = p1 as x1.s_2
            val position = (p2 as m1.c_2).a
            // e_2.a runs on the change before change.a(). Only after both is the position written
            // to y.
            y1.e_2.a(x as y1.d_2, change)
            change.a()
            (y as kotlin.jvm.internal.g0_2).b = position
            Unit
        }
        1 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        2 -> measure(p1 as a2.e1_2, (p2 as v2.a_2).a)
        3 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        4 -> measure(p1 as a2.e1_2, (p2 as v2.a_2).a)
        5 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        6 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        7 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        8 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        9 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        10 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        11 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        12 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        13 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        14 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        15 -> run {
            val prependHint: x6.h0_2 = p1 as x6.h0_2
            val appendHint: x6.h0_2 = p2 as x6.h0_2
            // A PREPEND load type writes the hint to the first argument and every other type to
            // the second. A null hint is stored but not passed on to h.
            if ((x as x6.p0) == x6.p0.PREPEND) {
                val hint = y as f4_2?
                prependHint.a = hint
                if (hint != null) { prependHint.b.h(hint) }
            } else {
                val hint = y as f4_2?
                appendHint.a = hint
                if (hint != null) { appendHint.b.h(hint) }
            }
            Unit
        }
        16 -> run {
            val billingResult: w9.e_2? = p1 as w9.e_2?
            val products = p2 as List<*>?
            val viewModel = x as GooglePurchaseViewModel
            viewModel.errorMessage.j(null)
            viewModel.logEvent("GoogleBillingQueryInventory", mapOf(Pair("type", AnalyticsValue("start"))))
            val billingData = BillingInventory()
            // Success needs a result code of 0 and at least one product. Anything else, including
            // a null result, takes the failure branch.
            if (billingResult != null && billingResult.a == 0 && !products.isNullOrEmpty()) {
                val map2 = mutableMapOf(Pair("type", AnalyticsValue("completed")))
                var storeCurrency: String? = null
                for (item in products) {
                    val details = item as w9.i_2
                    billingData.productDetails[details.c] = details
                    // Currency of the first stored product's first offer
                    storeCurrency = if (billingData.productDetails.isEmpty()) {
                        null
                    } else {
                        // Throws if the stored product has no offer list or an empty one, which
                        // aborts the whole success branch.
                        val offers = (billingData.productDetails.values.toTypedArray()[0] as w9.i_2).h!!
                        ((offers[0] as w9.h_2).b.a[0] as w9.g_2).c
                    }
                }
                if (storeCurrency != null) {
                    map2.put("store_currency", AnalyticsValue(storeCurrency))
                }
                viewModel.logEvent("GoogleBillingQueryInventory", map2)
                viewModel.inventory = billingData
                // Set to false after the first newly added product in this call. If every sku is
                // already listed, no selection changes.
                var setQueryIntroPriceForProduct = true
                val skus = y as List<String>
                skus.forEach { sku ->
                    val displayConfig: ProductDisplayConfig = viewModel.configProvider.getPurchasesDisplayConfig().productDisplayConfigs.first { config ->
                        config.iapIdentifier == sku
                    }
                    val inventory = viewModel.inventory
                    if (inventory != null) {
                        val details = inventory.productDetails[sku] as w9.i_2?
                        val p: PurchaseProduct? = if (details != null) {
                            val productId = details.c
                            val offers = details.h!!
                            // Price comes from the first pricing phase of the last offer, while
                            // the currency above comes from the first offer.
                            val pricingPhase = (offers[offers.size - 1] as w9.h_2).b.a[0] as w9.g_2
                            val formattedPrice = pricingPhase.a
                            val priceAmountMicros = pricingPhase.b
                            // Integer micros divided by the display config's month count.
                            // numberOfMonths must be nonzero, or this throws ArithmeticException.
                            // Example: 59_990_000 micros over 12 months gives 4_999_166.
                            val monthlyPriceAmountMicros = priceAmountMicros / displayConfig.numberOfMonths
                            val divider: String? = when {
                                // The trailing space lets a price that ends in its cents, like
                                // "$59.99", still match the non-digit after the two decimals.
                                // Which separator matches decides the decimal mark of the monthly
                                // price.
                                Pattern.compile("[0-9]\\.[0-9][0-9][^0-9]").matcher("$formattedPrice ").find() -> "."
                                Pattern.compile("[0-9],[0-9][0-9][^0-9]").matcher("$formattedPrice ").find() -> ","
                                else -> null
                            }
                            val monthlyPrice: String
                            if (divider != null) {
                                val micros = 1000000L
                                // Keeps only the two cent digits and truncates the rest. Example:
                                // 4_999_166 % 1_000_000 = 999_166, and / 10_000 gives 99.
                                var pennies = (monthlyPriceAmountMicros % micros) / 10000
                                // Round the cents up to .95 or .99
                                if (pennies in 91L..95L) {
                                    pennies = 95L
                                } else if (pennies > 95L) {
                                    pennies = 99L
                                }
                                // %02d pads single-digit cents. Example: 4 units and 5 cents with
                                // "." give "4.05".
                                val newPrice = String.format("%d%s%02d", monthlyPriceAmountMicros / micros, divider, pennies)
                                // Every digit run that starts with 1-9 in the store's formatted
                                // price is swapped for the computed amount, so currency symbols
                                // and their position are kept.
                                monthlyPrice = Pattern.compile("[1-9][0-9\\.,\\s]*[0-9]").matcher(formattedPrice).replaceAll(newPrice)
                            } else {
                                // With no recognised decimal mark, only whole units are shown.
                                // Amounts of 1000 units or more get a comma group. Example:
                                // 1_234_000_000 micros gives "1,234".
                                val microsBeforeSeparator = monthlyPriceAmountMicros / 1000000
                                var s = microsBeforeSeparator.toString()
                                val thousands = monthlyPriceAmountMicros / 1000000000
                                if (thousands > 0L) {
                                    s = String.format("%d,%03d", thousands, microsBeforeSeparator % 1000)
                                }
                                monthlyPrice = Pattern.compile("[1-9][0-9\\.,\\s]*[0-9]").matcher(formattedPrice).replaceAll(s)
                            }
                            PurchaseProduct(
                                title = displayConfig.title,
                                description = displayConfig.description.replace("\$PRICE", formattedPrice),
                                price = formattedPrice,
                                productId = productId,
                                monthlyPrice = monthlyPrice,
                                numberOfMonths = displayConfig.numberOfMonths,
                                skuOfferDetailsPriceMicros = priceAmountMicros,
                                skuOfferDetailsPriceNative = pricingPhase,
                                savingsBadgeText = displayConfig.savingsBadgeText,
                                isSelected = false
                            )
                        } else {
                            null
                        }
                        if (p != null) {
                            // Skips skus already in products, so repeating the query adds no
                            // duplicates.
                            val exists = viewModel.products.any {
                                (it as PurchaseProduct).productId == sku
                            }
                            if (!exists) {
                                // The first added product becomes the selected one
                                if (setQueryIntroPriceForProduct) {
                                    viewModel.selectedSku = sku
                                    p.isSelected = true
                                    viewModel.purchaseButtonText.j(displayConfig.purchaseButtonText)
                                    setQueryIntroPriceForProduct = false
                                }
                                viewModel.products.add(p)
                            }
                        }
                    }
                }
                // Set even when no product could be built, so waiting UI is released.
                viewModel.productsLoaded.j(true)
            } else {
                val pairArr = arrayOf(
                    Pair("type", AnalyticsValue("failed")),
                    Pair("error_code", AnalyticsValue((billingResult?.a ?: "N/A").toString()))
                )
                viewModel.logEvent("GoogleBillingQueryInventory", mapOf(*pairArr))
                viewModel.errorDialog.j(
                    Pair(
                        "Something went wrong",
                        "Error loading purchase data (13). If the problem persists - contact support"
                    )
                )
            }
            Unit
        }
        17 -> run {
            val event: androidx.lifecycle.u = p2 as androidx.lifecycle.u
            when (event) {
                androidx.lifecycle.u.ON_PAUSE -> {
                    (x as VideoViewModel).player?.i()
                    (y as View).setKeepScreenOn(false)
                }
                androidx.lifecycle.u.ON_RESUME -> {
                    val viewModel = x as VideoViewModel
                    val player = viewModel.player
                    if (player != null) {
                        // Above 1000 from A(), the player is left flagged as paused and not
                        // playing. Otherwise j() is called.
                        if (player.A() > 1000L) {
                            viewModel.player?.i()
                            viewModel.isPaused.j(true)
                            viewModel.isPlaying.j(false)
                        } else {
                            player.j()
                        }
                    }
                }
                else -> {}
            }
            Unit
        }
        else -> {
            val first = p1 as um.m_2?
            val second = p2 as um.m_2?
            first == (x as um.b_2?) && second == (y as um.b_2?)
        }
    }

    fun measure(scope: a2.e1_2, constraints: Long): a2.i0_2 = when (site) {
        2 -> {
            val boxScope = androidx.compose.foundation.layout.d_2(scope, constraints)
            // The content in y is wrapped as site 1 with the box scope, so it later runs through
            // the site 1 branch of invoke.
            val measurables = scope.v(Unit, d1.c_2(SwitchLambda(y as fm.l_2, 1, boxScope), true, -1945019079))
            (x as a2.h0_2).b(scope, measurables, constraints)
        }
        else -> {
            // Site 4 hands the scope and constraints, boxed again as v2.a_2, to the captured
            // function and expects an a2.i0_2 back.
            val itemScope = e0.b0_2(x as e0.v_2, scope)
            (y as Function2<Any?, Any?, Any?>).invoke(itemScope, v2.a_2(constraints)) as a2.i0_2
        }
    }

    /**
     * Sites 1, 3, 5 to 14 and any other value land here. Each branch starts with the same skip
     * check before reading its captures.
     */
    fun invoke(composer: v0.l_2, changed: Int) {
        when (site) {
            1 -> {
                // Skip when nothing changed and the composer may skip
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                (x as fm.l_2).invoke(y as androidx.compose.foundation.layout.d_2, composer, 0)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val itemProvider = x as e0.v_2
                val items = itemProvider.b.invoke() as e0.w_2
                val item = y as e0.u
                var index = item.c
                val itemCount = items.a()
                val key = item.a
                // Look the key up again when the cached index is stale
                if (index >= itemCount || items.c(index) != key) {
                    index = items.d(key)
                    // A miss (-1) keeps the old cached index and the item is treated as absent
                    // below.
                    if (index != -1) {
                        item.c = index
                    }
                }
                val present = index != -1
                val c = composer as v0.p_2
                // The item is emitted only while its key is present. The group around it is keyed
                // on that flag.
                c.b0(present)
                val groupChanged = c.h(present)
                if (present) {
                    xc.a_2.C(items, itemProvider.a, index, item.a, c, 0)
                } else {
                    c.p(groupChanged)
                }
                c.x()
                // Keyed on the item key, so the attached effect follows the item when its position
                // changes.
                com.google.android.gms.internal.measurement.q0.d(key, t.y_2(13, item), c)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val scope = x as e0.r0_2
                val density = com.google.android.gms.internal.measurement.m0_2.s0(composer)
                // Density is refreshed on every composition before the content reads the scope.
                scope.b.value = density
                (y as fm.l_2).invoke(scope, composer, 8)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val state = x as r0.g_2
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(h2.l_2.a(h1.j_2.b, false, n0.p0.p), r0.b_2(state, 1)),
                    if (state.j.value as Boolean) 1.0f else 0.0f
                )
                val content = com.google.android.gms.internal.measurement.q0.v(composer, 1347607057, r0.d_2(y as v0.i3_2, 0))
                val c = composer as v0.p_2
                app.binder.Z(-1085885553)
                val measurePolicy = k1_2.h
                app.binder.Z(-1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                // Layout nodes can only be emitted with a v0.d_2 applier. Any other applier ends
                // here with an exception.
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                // The key hash is written when inserting or when it differs from the stored one.
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                content.invoke(c, 6)
                // These four closing calls pair with the groups opened above. Adding or removing
                // an opening call needs a matching change here.
                c.s(false)
                c.s(true)
                c.s(false)
                c.s(false)
            }
            7 -> {
                // Sites 7 to 9 test only the low two bits instead of 0xb.
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.f_2.a(h1.j_2.b, t0.p_2.c, t0.p_2.d),
                    x as b0.e1_2
                )
                val arrangement = b0.n_2.e
                val alignment = cb.a_2.t
                val content = y as fm.l_2
                val c = composer as v0.p_2
                val measurePolicy = v.s0_2.e(c, 693286680, arrangement, alignment, c, -1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                content.invoke(b0.n1_2.a, c, 6)
                p9.g_2.x(c, false, true, false, false)
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                n4_2.a((x as p4_2).j, y as Function2<Any?, Any?, Any?>, composer, 0)
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val content = x as fm.l_2
                // Throws if no data was captured.
                val data = (y as t0.z2_2?)!!
                content.invoke(data, composer, 0)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                ac.a_2.v(x)
                throw NullPointerException()
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // Content is composed only while the captured visibility state is true, inside a
                // group keyed on that flag.
                val visible = (x as a2.v_2).f.value as Boolean
                val content = y as Function2<Any?, Any?, Any?>
                val c = composer as v0.p_2
                c.b0(visible)
                val groupChanged = c.h(visible)
                if (visible) {
                    content.invoke(c, 0)
                } else {
                    c.p(groupChanged)
                }
                c.x()
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val popup = x as y2.m_2
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(h2.l_2.a(h1.j_2.b, false, x2.g_2.m), y2.d_2(popup, 1)),
                    if (popup.canCalculatePosition) 1.0f else 0.0f
                )
                val content = com.google.android.gms.internal.measurement.q0.v(composer, 606497925, r0.d_2(y as v0.i3_2, 3))
                val c = composer as v0.p_2
                app.binder.Z(1406149896)
                val measurePolicy = k1_2.j
                app.binder.Z(-1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                content.invoke(c, 6)
                c.s(false)
                c.s(true)
                c.s(false)
                c.s(false)
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                (x as w6.l_2).l.invoke(y as v6.k_2, composer, 8)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val entry = x as v6.k_2
                // The entry's destination must be a w6.g_2. Its content receives the scope and the
                // entry itself.
                val destination = entry.c as w6.g_2
                val scope = y as v.r_2
                destination.k.invoke(scope, entry, composer, 72)
            }
        }
    }

}
