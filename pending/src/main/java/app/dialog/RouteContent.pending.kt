// The cases of RouteContent that stay out of the build, at their places in the class: kind 0 is
// navigation-compose's NavHost entry body (a library copy: the real NavHost composes each entry) and the else kind
// the artist grid item of the speech celebration (a raw R8 column; no screen shows it). First-commit text.

            // Kinds 0 and 2 forward to the typed overload below.
            0 -> invoke(scope as AnimatedScope, slot as NavBackStackEntry, composer as Composer, (changed as Number).toInt())

            else -> {
                val itemScope = scope as LazyGridItemScope
                val index = (slot as Number).toInt()
                val itemComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                var dirty = if ((changedFlags and 0xe) == 0) {
                    (if ((itemComposer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or if ((itemComposer as ComposerImpl).changed(index)) 32 else 16
                }
                // Skip recomposition when neither the scope nor the index changed.
                if ((dirty and 0x2db) == 146 && (itemComposer as ComposerImpl).skipping) {
                    itemComposer.skipToGroupEnd()
                } else {
                    val artist = (state as List<*>)[index] as SingArtist
                    // Locale.ROOT keeps the lowercasing independent of the device locale. With a
                    // Turkish locale, for example, "I" would become a dotless i and the resource
                    // name would not match.
                    val imageName = artist.image.lowercase(Locale.ROOT)
                    val context = owner as Context
                    // getIdentifier returns 0 when no resource matches, and the fallback below
                    // depends on that.
                    var identifier = context.resources.getIdentifier(imageName, "drawable", context.packageName)
                    // Fall back to a bundled placeholder when the artist has no drawable.
                    if (identifier == 0) {
                        identifier = context.resources.getIdentifier("ic_check_ellipse", "drawable", context.packageName)
                    }
                    val horizontalAlignment = ArtistGridDefaults.itemAlignment
                    val columnModifier = androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.layout.f_2.c, 0f, 0f, 0f, 40f, 7,
                    )
                    val composerImpl = itemComposer as ComposerImpl
                    // Every group and node opened from here on must be closed in reverse order
                    // before this branch returns. endColumnGroups is the only closing call in this
                    // branch.
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.top, horizontalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val skippableContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                    if (composerImpl.applier !is Applier<*>) {
                        m0_2.k0()
                    }
                    composerImpl.startReusableNode()
                    // On first composition a new node is created. On later compositions the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    m4_2.s1(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    m4_2.s1(composerImpl, localMap, UiNodeSetters.setCompositionLocalMap)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so unchanged nodes are not updated again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializeModifier(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // The artist name is passed as the image's content description.
                    androidx.compose.foundation.a_2.c(
                        painterResource(identifier, composerImpl), artist.name,
                        androidx.compose.foundation.layout.f_2.o(Modifier, 90f), null, null, 0f, null, composerImpl, 392, 120,
                    )
                    val name = artist.name
                    val textColor = ColorPalette.text
                    val fontFamily = AppTypography.fontFamily
                    val fontSize = scaledSp(14, composerImpl)
                    val fontWeight = FontWeight.bold
                    val style = TextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 3, 0L, 16744409)
                    Text(
                        name,
                        androidx.compose.foundation.layout.a_2.w(
                            androidx.compose.foundation.layout.f_2.g(Modifier), 0f, 8f, 0f, 0f, 13,
                        ),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, style, composerImpl, 432, 3120, 55288,
                    )
                    endColumnGroups(composerImpl, false, true, false, false)
                }
            }

            0 -> {
                // If this entry is no longer in the visible list, nothing is composed for it.
                val visibleEntries = (owner as MutableState<*>).value as List<*>
                // Search from the end so the most recent matching entry is used.
                val lastEntry = visibleEntries.lastOrNull { entry == it } as NavBackStackEntry?
                if (lastEntry != null) {
                    provideEntryOwners(
                        lastEntry, state as SaveableStateHolder,
                        q0.v(composer, -1425390790, NavEntryContent(lastEntry, 14, scope)), composer, 456,
                    )
                }
            }

// The imports of the cases above.
import android.content.Context
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.compose2.AnimatedScope
import app.ui.artists.ArtistGridDefaults
import app.ui.common.ComposableFunction4
import app.ui.compose.endColumnGroups
import app.ui.compose.materializeModifier
import app.ui.compose.updateCompositeKeyHash
import app.ui.core.Modifier
import app.ui.entry.NavEntryContent
import app.ui.grid.LazyGridItemScope
import app.ui.layout.Arrangement
import app.ui.layout.columnMeasurePolicy
import app.ui.material.Text
import app.ui.nav.provideEntryOwners
import app.ui.nav.scaledSp
import app.ui.node.UiNodeSetters
import app.ui.res.painterResource
import app.ui.runtime.Applier
import app.ui.runtime.Composer
import app.ui.runtime.ComposerImpl
import app.ui.runtime.MutableState
import app.ui.runtime.SkippableUpdater
import app.ui.saveable.SaveableStateHolder
import app.ui.text.FontWeight
import app.ui.text.style.TextStyle
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.model.artist.SingArtist
import java.util.Locale
