/*
 * Implements one four-argument lambda whose body is chosen by kind. Kind 2 casts its arguments and
 * forwards them to the typed overload, which reads song arguments from a back-stack entry and
 * shows the song screen. Kind 1 draws one cheat row of a lazy list, and any other kind draws one
 * artist tile of a lazy grid. Both item bodies first compute Compose-style dirty bits from the
 * changed value and may skip. The casts and list indexing throw when state, owner or the arguments
 * don't match the kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.dialog

import android.content.Context
import app.theme.AppTypography
import app.ui.artists.ArtistGridDefaults
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.ComposeUiNode.Companion as UiNodeSetters
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose.ComposeUtils
import com.melnora.simplysingdroid.model.artist.SingArtist
import java.util.Locale

import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.journey.nav.JourneyNavigationLauncher as JourneyNavAction
import components.SessionComponents
import app.ui.lambdas.ComposeLambda
import app.ui.song.SwitchLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.components.CheatRow
import app.ui.text.ToggleCheatAction
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

/**
 * kind selects the body and fixes what state and owner must hold. Kind 2, the song route, needs a
 * () -> Unit and a NavController; kind 1, a row of the developer options' cheats, the list of
 * (cheat, enabled) pairs and the CheatsViewModel; any other kind, an artist of the voice type's grid
 * (`screens.SessionScreens.VoiceTypeInfoScreen`), the list of SingArtist and a Context. Kind 0 (NavHost's entry body)
 * waits in RouteContent.pending.kt.
 */
class RouteContent(
    @JvmField val state: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, slot: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            // Kind 2 forwards to the typed overload below.
            2 -> invoke(scope as AnimatedScope, slot as NavBackStackEntry, composer as Composer, (changed as Number).toInt())

            1 -> {
                val itemScope = scope as LazyItemScope
                val index = (slot as Number).toInt()
                val itemComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Bits 1–3 of changed describe the scope. When they are all zero the composer is
                // asked, giving 4 if the scope changed and 2 if not, so changed 0 with the same
                // scope yields 2.
                var dirty = if ((changedFlags and 0xe) == 0) {
                    (if ((itemComposer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Bits 4–6 describe the index the same way, 32 if changed and 16 if not, so an
                // unchanged scope and index from changed 0 give 2 | 16 = 18.
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or if ((itemComposer as ComposerImpl).changed(index)) 32 else 16
                }
                // Skip recomposition when neither the scope nor the index changed.
                if ((dirty and 0x2db) == 146 && (itemComposer as ComposerImpl).skipping) {
                    // The masked value equals 146 only with bits 1, 4 and 7 set and bits 0, 3, 6
                    // and 9 clear. Dirty 18 from changed 0 therefore doesn't skip: bit 7 must
                    // already be set in the incoming changed value.
                    itemComposer.skipToGroupEnd()
                } else {
                    // Each state element must be a Pair of a Cheat and a Boolean, and index must
                    // lie within the list's bounds.
                    val pair = (state as List<*>)[index] as Pair<*, *>
                    val cheat = pair.first as Cheat
                    val enabled = pair.second as Boolean
                    CheatRow(cheat.name, enabled, ToggleCheatAction(owner as CheatsViewModel, 19, cheat), itemComposer, 0)
                    // The padding puts 8 dp above and below the divider, and every row draws one,
                    // the last included.
                    itemComposer.render { HorizontalDivider(
                        Modifier.padding(vertical = 8.dp),
                        color = ColorPalette.divider,
                    ) }
                }
            }
            else -> {
                val itemScope = scope as LazyGridItemScope
                val index = (slot as Number).toInt()
                val itemComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Uses the same dirty-bit scheme as the cheat row: bits 1–3 for the grid scope and
                // bits 4–6 for the index.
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
                    // Lowercasing with Locale.ROOT keeps the lookup independent of the device
                    // locale, so an image named "StarArt" resolves the drawable "starart".
                    val imageName = artist.image.lowercase(Locale.ROOT)
                    val context = owner as Context
                    // getIdentifier returns 0 when no drawable has that name, and that is the
                    // value the following check tests.
                    var identifier = context.resources.getIdentifier(imageName, "drawable", context.packageName)
                    // Fall back to a bundled placeholder when the artist has no drawable.
                    if (identifier == 0) {
                        identifier = context.resources.getIdentifier("ic_check_ellipse", "drawable", context.packageName)
                    }
                    val horizontalAlignment = ArtistGridDefaults.itemAlignment
                    // The column fills the tile's width and leaves 40 dp below the name text, with
                    // no padding on the other sides.
                    val columnModifier = Modifier.fillMaxWidth().padding(
                        0.dp, 0.dp, 0.dp, 40.dp,
                    )
                    val composerImpl = itemComposer as ComposerImpl
                    // The column is emitted by hand here. Groups start at this line, below and
                    // just before the image, and one reusable node starts at startReusableNode.
                    // The last line of the branch must close them in reverse order, group, node,
                    // group, group, or the composer's slot table goes out of step.
                    composerImpl.startReplaceableGroup(-483455358)
                    // The measure policy stacks children from the top and applies the grid's item
                    // alignment horizontally.
                    val measurePolicy = composerImpl.call { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = UiNodeSetters.Constructor
                    val skippableContent = composerImpl.materialize(columnModifier)
                    if (composerImpl.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    // A new layout node is built from the constructor only while the composer is
                    // inserting; on recomposition the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, UiNodeSetters.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, UiNodeSetters.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = UiNodeSetters.SetCompositeKeyHash
                    // The key hash is written to the node on insertion or when it differs from the
                    // remembered value, so an unchanged hash costs no update on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(skippableContent, UiNodeSetters.SetModifier); composerImpl.startReplaceableGroup(2058660585)
                    // The image draws the resolved drawable at 90 dp square, with the artist's
                    // name as its content description.
                    composerImpl.render { Image(
                        painterResource(identifier), artist.name,
                        Modifier.size(90.dp),
                    ) }
                    val name = artist.name
                    val textColor = ColorPalette.textColor
                    val fontFamily = AppTypography.basisGroteskFontFamily
                    val fontSize = ComposeUtils.scaledFontSize(14, composerImpl)
                    val fontWeight = FontWeight.Bold
                    val style = TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, textAlign = TextAlign.Center)
                    // The name is limited to one unwrapped line that ends in an ellipsis, so a
                    // long name is cut off rather than making the tile taller.
                    composerImpl.render { Text(
                        name,
                        Modifier.fillMaxWidth().padding(
                            top = 8.dp,
                        ),
                        textColor, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                        style = style,
                    ) }
                    composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
                }
            }
        }
    }

    /**
     * The untyped invoke calls this overload only for kind 2.
     */
    fun invoke(scope: AnimatedScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // This when has only an else branch, so every kind that reaches this method takes the same
        // song path.
        when (kind) {
            else -> {
                // A missing key or null arguments yields the defaults an empty songId, false, 0
                // and 0f. The boolean, int and float reads come back false, 0 and 0f even when
                // only the key is absent.
                val bundle = entry.arguments
                val songId = bundle?.getString("songId") ?: ""
                val isJourney = entry.arguments?.getBoolean("isJourney") ?: false
                val transposition = entry.arguments?.getInt("transposition") ?: 0
                val initialPosition = entry.arguments?.getFloat("initialPosition") ?: 0f
                @Suppress("UNCHECKED_CAST")
                val onNext = state as () -> Unit
                val singAdvance = owner as NavController
                // state must be the () -> Unit given to both SwitchLambda and ComposeLambda, and
                // owner the NavController that all three callbacks share.
                SessionComponents.SongScreen(
                    songId, isJourney, transposition, initialPosition, null,
                    @Suppress("UNCHECKED_CAST") (SwitchLambda(singAdvance, onNext) as () -> Unit), ComposeLambda(onNext, singAdvance, entry, 3), JourneyNavAction(singAdvance, 3),
                    false, null, null, null,
                    composer, 0, 0, 3856,
                )
            }
        }
    }
}

/** A composable's value read with the explicit composer of this decompiled body. */
private fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 1)
