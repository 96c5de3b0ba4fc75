package app.dalteza

import android.app.Activity
import analytics.AnalyticsEvent
import analytics.IntParam
import analytics.StringParam
import audio.pitch.Note
import audio.pitch.NoteConstants
import audio.pitch.VoiceType
import app.ui.compose2.DispatchLambda
import com.melnora.simplysingdroid.model.singer.SingerRange
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import h7.mvdb.ttVZX
import items.ListEntry
import java.util.Locale
import kotlin.jvm.internal.Lambda
import navigation.AccountRoutes
import navigation.NavOptionLambdas
import app.navigation.NavigationDestination
import notation.NoteParser
import om.q1_2
import om.x1_2
import routes.RouteBuilder
import selection.SelectableOption
import speechresult.SpeechResultVariant
import tl.w0_2
import v0.d1_2
import xm.AMBZ.xZNBmoJJberBjz

/**
 * Shared lambda whose behaviour is chosen by [variant]; [target] and [argument] are the captured values.
 */
class TextPlacement(val target: Any?, val variant: Int, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes variant 2, which runs onNavigate before calling q() on the controller.
     */
    constructor(navController: v6.c0_2, onNavigate: () -> Any?) : this(navController, 2, onNavigate)

    fun resolveAnnotatedType(): cn.a0_2 {
        return when (variant) {
            // Variant 25 takes the annotations from an um.i_2; the other variant receives them
            // directly as argument.
            25 -> {
                val context = target as v6.v_2
                val annotations = (argument as um.i_2).annotations
                (context.a as fn.a_2).q.b((context.d as sl.j_2).value as cn.a0_2, annotations)
            }
            else -> {
                val context = target as v6.v_2
                val annotations = argument as vm.h_2
                (context.a as fn.a_2).q.b((context.d as sl.j_2).value as cn.a0_2, annotations)
            }
        }
    }

    fun computeDefaultType(): jo.d0_2 {
        return when (variant) {
            // Variant 21 builds its type from a tm.o_2 and a storage manager; the other variant
            // reads it from the context.
            21 -> {
                val customizer = target as tm.o_2
                val module = customizer.c().a
                qa.j_2.B1(module, tm.f_2.h, f8.q_2(argument as io.t_2, customizer.c().a)).k()
            }
            else -> {
                (target as v6.v_2).f().m().j((argument as dn.b_2).a).k()
            }
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            // Variants 0 to 14 are actions; invoke returns Unit for them.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                invokeAction()
                Unit
            }
            16 -> {
                // With the flag set, argument is copied entry by entry into a new el.h_2;
                // otherwise it goes to w0_2.m.
                val map: Map<*, *> = if ((target as el.q_2).b) {
                    val builder = el.h_2<Any?, Any?>()
                    builder.putAll(argument as Map<Any?, Any?>)
                    builder
                } else {
                    w0_2.m(argument as Map<Any?, Any?>)
                }
                map
            }
            17 -> {
                val function = target as om.g0_2
                val container = function.g
                val name = argument as String
                val signature = function.h
                // "<init>" is the JVM name for constructors, so constructors are taken from
                // container.i() instead of being looked up by name.
                val candidates: Collection<*> = if (name == "<init>") {
                    tl.k0_2.q0(container.i())
                } else {
                    val identifier = sn.f_2.e(name)
                    container.j(identifier)
                }
                val matching = ArrayList<Any?>()
                for (candidate in candidates) {
                    // A candidate is kept only when its JVM signature string equals function.h
                    // exactly.
                    if (x1_2.c(candidate as um.w_2).a() == signature) {
                        matching.add(candidate)
                    }
                }
                // Both zero and several matches fail. The message lists every candidate, not just
                // the matches, one per line, or says " no members found" when there are none.
                if (matching.size != 1) {
                    val memberList = tl.k0_2.S(candidates, "\n", null, null, om.b_2.o, 30)
                    val message = p9.g_2.o("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (memberList.length == 0) " no members found" else "\n" + memberList)
                        .toString()
                    throw q1_2(message)
                }
                // Only reached when matching holds exactly one element.
                tl.k0_2.g0(matching) as um.w_2
            }
            18 -> {
                val annotationClass = target as Class<*>
                val values = argument as Map<*, *>
                val builder = StringBuilder()
                // The text starts with "@" and the canonical name, followed by the entries joined
                // with ", " after "(".
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                tl.k0_2.R(values.entries, builder, ", ", "(", ttVZX.qrLjVnavQoqZ, om.b_2.t, 48)
                builder.toString()
            }
            19 -> {
                val factory = target as tm.f_2
                val module = factory.a
                val containingDeclaration = factory.b.invoke(module) as um.m_2
                val storageManager = argument as io.t_2
                // Created as an ABSTRACT INTERFACE inside the declaration returned by factory.b
                // for the module.
                val classDescriptor = xm.n_2(
                    containingDeclaration,
                    tm.f_2.g,
                    um.a0_2.ABSTRACT,
                    um.h_2.INTERFACE,
                    tl.z_2.b(module.m().f()),
                    storageManager,
                )
                // The scope object takes the descriptor itself, so it can only be attached after
                // the descriptor is built.
                classDescriptor.y0(tm.a_2(storageManager, classDescriptor), tl.o0_2.b, null)
                classDescriptor
            }
            20 -> {
                val builtIns = target as tm.i_2
                val builtInsModule = builtIns.l()
                tm.o_2(builtInsModule, argument as io.t_2, sk.c_2(9, builtIns))
            }
            21 -> computeDefaultType()
            22 -> {
                val classDescriptor = target as gn.i_2
                val outerClass = argument as um.g_2
                val context = classDescriptor.l
                val components = context.a as fn.a_2
                // Copy of the components that goes with the empty java resolver cache
                val copiedComponents = fn.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w,
                )
                // The child context shares b and c with the parent; only the components are a new
                // object. components.g is not passed to the copy.
                val childContext = v6.v_2(copiedComponents, context.b as fn.g_2, context.c as sl.j_2)
                val containingDeclaration = classDescriptor.n_4()
                gn.i_2(childContext, containingDeclaration, classDescriptor.j, outerClass)
            }
            24 -> computeDefaultType()
            25 -> resolveAnnotatedType()
            26 -> resolveAnnotatedType()
            27 -> {
                val context = (target as fn.d_2).a
                gn.q_2(context, argument as an.z_2)
            }
            28 -> {
                // The package finder is consulted but offers no package here
                ((target as v6.v_2).a as fn.a_2).b
                (argument as gn.v_2).o.f
                // Variant 28 always yields null; the two field reads do not change the result.
                null
            }
            else -> {
                val deserializer = (target as fo.h0_2).a
                (deserializer.a as fo.m_2).e.i(argument as nn.q0, deserializer.c as pn.f_2)
            }
        }
    }

    fun invokeAction() {
        when (variant) {
            0 -> {
                val viewModel = target as DalteZaHeyViewModel
                // This G3 to B4 range with no head note is used when no highest chest note was
                // measured.
                var range = SingerRange(NoteParser.parse("G3"), NoteParser.parse("B4"), null)
                if (viewModel.highestChestNote != null) {
                    val highestHeadPitch = viewModel.highestHeadPitch
                    val highestHead = if (highestHeadPitch != 0) Note(highestHeadPitch) else null
                    // A highestHeadPitch of 0 means no head note, so highestHead stays null.
                    // lowestChestPitch is used only when a highest chest note exists.
                    range = SingerRange(Note(viewModel.lowestChestPitch), viewModel.highestChestNote!!, highestHead)
                }
                val accountService = viewModel.accountService
                val sex = accountService.userSex()
                val habitualPitch = viewModel.habitualPitch
                // Ordinal 0 takes the male voice types, ordinal 1 the female ones
                val habitualRange = when (sex.ordinal) {
                    // The habitual range is the habitual pitch shifted by per-sex offsets. With a
                    // habitual pitch of 50, an offset of k gives Note(50 + k).
                    0 -> SingerRange(
                        Note(NoteConstants.maleLowOffset + habitualPitch),
                        Note(NoteConstants.maleHighOffset + habitualPitch),
                        null,
                    )
                    1 -> SingerRange(
                        Note(NoteConstants.femaleLowOffset + habitualPitch),
                        Note(NoteConstants.femaleHighOffset + habitualPitch),
                        null,
                    )
                    else -> throw sl.m_2()
                }
                val voiceSex = accountService.userSex()
                val highestChest = range.highestChest
                // The comparisons are strict, so a chest note equal to a threshold falls to the
                // next lower type. For example, one equal to tenorThreshold but above
                // baritoneThreshold is BARITONE. userSex() is read again here, and only ordinals 0
                // and 1 are accepted.
                val voiceType = when (voiceSex.ordinal) {
                    0 -> if (highestChest.compareTo(NoteConstants.tenorThreshold) > 0) {
                        VoiceType.TENOR
                    } else if (highestChest.compareTo(NoteConstants.baritoneThreshold) > 0) {
                        VoiceType.BARITONE
                    } else {
                        VoiceType.BASS
                    }
                    1 -> if (highestChest.compareTo(NoteConstants.sopranoThreshold) > 0) {
                        VoiceType.SOPRANO
                    } else if (highestChest.compareTo(NoteConstants.mezzoThreshold) > 0) {
                        VoiceType.MEZZO
                    } else {
                        VoiceType.ALTO
                    }
                    else -> throw sl.m_2()
                }
                // Missing essence or head notes are logged as empty strings, so every key is
                // always present.
                val params = w0_2.g(
                    Pair("context", StringParam("vocal_range_finder")),
                    Pair("age", IntParam(accountService.userAge())),
                    Pair("sex", StringParam(accountService.userSex().name)),
                    Pair("habitual", StringParam(Note(habitualPitch).noteName())),
                    Pair(xZNBmoJJberBjz.IeizumZfkbiTFVN, StringParam(TalbeVanSession.essenceNote?.noteName() ?: "")),
                    Pair("essence_highest_chest", StringParam(TalbeVanSession.essenceHighestChest?.noteName() ?: "")),
                    Pair("essence_highest_head", StringParam(TalbeVanSession.essenceHighestHead?.noteName() ?: "")),
                    Pair("habitual_lowest_chest", StringParam(habitualRange.lowestChest.noteName())),
                    Pair("habitual_highest_chest", StringParam(habitualRange.highestChest.noteName())),
                    Pair("effective_lowest_chest", StringParam(range.lowestChest.noteName())),
                    Pair("effective_highest_chest", StringParam(range.highestChest.noteName())),
                    Pair("effective_highest_head", StringParam(range.highestHead?.noteName() ?: "")),
                    Pair("voice_type", StringParam(voiceType.name)),
                    Pair("session_id", StringParam(TalbeVanSession.sessionId)),
                )
                viewModel.analyticsLogger.log(AnalyticsEvent("flow_done", params))
                val progressService = accountService.progressService
                // Each field is saved on its own right after it is set.
                progressService.singerData.range = range
                progressService.save()
                // Locale.ROOT keeps the stored text from depending on the device locale, such as
                // the Turkish dotless i.
                progressService.singerData.voiceType = voiceType.displayName.lowercase(Locale.ROOT)
                progressService.save()
                progressService.singerData.habitualPitch = habitualPitch.toDouble()
                progressService.save()
                val editor = viewModel.preferencesProvider.preferences().edit()
                // The callback in argument runs last, after analytics, progress and the
                // talbeVanDone flag are written. apply() writes the preferences asynchronously.
                editor.putBoolean("talbeVanDone", true)
                editor.apply()
                (argument as () -> Any?).invoke()
            }
            1 -> {
                val viewModel = target as SingingExerciseViewModel
                viewModel.isRecording.j(true)
                viewModel.recordButtonText.j("Release to finish recording")
                // The start time is taken before the engine starts.
                viewModel.recordingStartTime = System.currentTimeMillis()
                viewModel.logAnalyticsAction(
                    "mic_button",
                    "speech_check",
                    w0_2.g(Pair("session_id", StringParam(TalbeVanSession.sessionId))),
                )
                val detectionParams = w0_2.g(
                    Pair("view_name", StringParam(viewModel.viewName())),
                    Pair("status", StringParam("started")),
                    Pair("session_id", StringParam(TalbeVanSession.sessionId)),
                )
                val logger = viewModel.analyticsLogger
                logger.log(AnalyticsEvent("detection", detectionParams))
                // When start returns false, isDetecting stays false and initializationFailed is
                // set. The recording flags below are set either way.
                if (viewModel.detectionEngine.start(DispatchLambda(16, viewModel))) {
                    viewModel.isDetecting.j(true)
                } else {
                    val errorParams = w0_2.g(Pair("view_name", StringParam(viewModel.viewName())))
                    logger.log(AnalyticsEvent("detection_engine_initialization_error", errorParams))
                    viewModel.initializationFailed.j(true)
                }
                viewModel.hasStartedRecording.j(true)
                viewModel.isIdle.j(false)
                viewModel.recordButtonText.j("")
                (argument as d1_2<Boolean>).value = false
            }
            2 -> {
                (argument as () -> Any?).invoke()
                (target as v6.c0_2).q()
            }
            3 -> {
                val navController = target as v6.c0_2
                val variantArgument = argument as SpeechResultVariant
                val route = RouteBuilder.build(
                    "speech_detection",
                    arguments = w0_2.h(Pair("detectionOnly", true), Pair("speechResultVariant", variantArgument)),
                )
                // detectionOnly is always true on this route.
                navController.m(route, NavOptionLambdas.speechDetection)
            }
            4 -> {
                (argument as () -> Any?).invoke()
            }
            5 -> {
                (target as (Any?) -> Any?).invoke((argument as OnboardingMultiSelectionViewModel).selectedOptions.value)
            }
            6 -> {
                // Nothing is called when no option is selected.
                val value = (target as OnboardingSingleSelectionViewModel).selectedOption.value as String?
                if (value != null) {
                    (argument as (String) -> Any?).invoke(value)
                }
            }
            7 -> {
                (target as (Any?) -> Any?).invoke((argument as SelectableOption).value())
            }
            8 -> {
                val viewModel = target as PlaylistViewModel
                val songId = (argument as SongData).id
                val isSubscribed = viewModel.subscriptionService.isSubscribed()
                val navigationEvents = viewModel.navigationEvents
                // Non-subscribers reach the paywall with songId null and transposition 0, so the
                // tapped song is not passed on.
                if (!isSubscribed) {
                    val route = RouteBuilder.build(
                        "paywall",
                        arguments = w0_2.h(Pair("songId", null), Pair("transposition", 0)),
                    )
                    navigationEvents.j(NavigationDestination(route))
                } else {
                    val route = RouteBuilder.build(
                        "playlist_player",
                        arguments = w0_2.h(Pair("startSongId", songId), Pair("initialPosition", 0.0f)),
                    )
                    navigationEvents.j(NavigationDestination(route))
                }
            }
            9 -> {
                val viewModel = target as GooglePurchaseViewModel
                val activity = argument as Activity
                // "N/A" is only for analytics. Registration and purchase get selectedSku itself,
                // which may be null.
                val sku = viewModel.selectedSku ?: "N/A"
                viewModel.logAnalyticsAction("cta", "google_purchase", w0_2.i(Pair("sku", StringParam(sku))))
                val accountService = viewModel.accountService
                // Age under 12 without adult verification goes first, then registration, then
                // purchase. Age 12 and over skips verification.
                val needsAdultVerification = accountService.userAge() < 12 && !accountService.isAdultVerified
                val navigationEvents = viewModel.navigationEvents
                if (needsAdultVerification) {
                    navigationEvents.j(NavigationDestination(RouteBuilder.build("adult_verification")))
                } else if (!accountService.isRegistered()) {
                    navigationEvents.j(NavigationDestination(AccountRoutes.registrationRoute(true, viewModel.selectedSku)))
                } else {
                    viewModel.launchPurchase(activity, viewModel.selectedSku)
                }
            }
            10 -> {
                (target as (Any?) -> Any?).invoke((argument as ListEntry).payload)
            }
            11 -> {
                (argument as d1_2<Boolean>).value = true
                val viewModel = target as SpeechResultViewModel
                BaseSimplyViewModel.logAction(viewModel, "vocal_range_change", "speech_check_result")
                val showRangeEditor = viewModel.showRangeEditor
                showRangeEditor.j(!(showRangeEditor.value as Boolean))
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(argument)
            }
            13 -> {
                (target as VideoViewModel).videoSource.j(null)
                (argument as () -> Any?).invoke()
            }
            else -> {
                (target as SimpleVideoViewModel).videoSource.j(null)
                (argument as () -> Any?).invoke()
            }
        }
    }
}
