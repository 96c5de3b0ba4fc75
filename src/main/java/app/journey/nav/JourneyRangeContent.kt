/*
 * Packs the arguments for either SessionScreens.ItemButton or ComposeUtils.MainScreen into one
 * (Composer, Int) -> Unit object that can be run later as a composable body. Each public
 * constructor sets type and fills only its own group of nullable fields, leaving the other group
 * null. invoke branches on type and unwraps that group with !!, so a field from the wrong group
 * throws NullPointerException. The constructor parameter names do not match the fields they fill,
 * so the named arguments in each delegation are the real mapping. The Suppress annotation lets the
 * file call updateChangedFlags, which the Compose runtime declares internal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.journey.nav

import androidx.compose.foundation.interaction.MutableInteractionSource as m_2
import androidx.compose.runtime.Composer
import app.main.ComposeUtils
import app.navigation.MainScreenAction
import app.navigation.MainScreenActionHandler
import app.screens.SessionScreens
import androidx.compose.runtime.updateChangedFlags
import app.ui.nav.SwitchLambda
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
import androidx.compose.material3.SnackbarHostState as c3_2
import kotlinx.coroutines.CoroutineScope as h0_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.navigation.NavHostController as c0_2
import app.journey.nav.ItemAnimatable as d_2

class JourneyRangeContent private constructor(
    private val type: Int,
    private val isFilled: Boolean,
    private val labelId: Int,
    private val navController: c0_2? = null,
    private val appState: d1_2<Boolean>? = null,
    private val modifier: d1_2<Int>? = null,
    private val spacing: h0_2? = null,
    private val enabled: c3_2? = null,
    private val viewModel: MainScreenViewModel? = null,
    private val settingsList: d_2? = null,
    private val alignment: m_2? = null,
    private val tempo: (() -> Unit)? = null,
    private val beatIndex: d1_2<Any?>? = null,
    private val lengthBeats: d_2? = null,
    private val transpose: String? = null,
) : (Composer, Int) -> Unit {

    /**
     * Type 0 (item button): the eight values land in settingsList, alignment, isFilled, tempo,
     * beatIndex, lengthBeats and transpose. The trailing Int, named spacing here, becomes labelId,
     * which serves as the changed flags in invoke.
     */
    constructor(
        viewModel: d_2,
        modifier: m_2,
        isFilled: Boolean,
        labelId: () -> Unit,
        content: d1_2<Any?>,
        enabled: d_2,
        settingsList: String,
        spacing: Int,
    ) : this(
        type = 0,
        navController = null,
        appState = null,
        modifier = null,
        spacing = null,
        enabled = null,
        viewModel = null,
        settingsList = viewModel,
        alignment = modifier,
        isFilled = isFilled,
        labelId = spacing,
        tempo = labelId,
        beatIndex = content,
        lengthBeats = enabled,
        transpose = settingsList,
    )

    /**
     * Type 1 (main screen): keeps the nav controller, two MutableStates, a coroutine scope, a
     * SnackbarHostState and the view model. The Boolean becomes isFilled and the Int becomes
     * labelId.
     */
    constructor(
        appState: c0_2,
        modifier: d1_2<Boolean>,
        spacing: d1_2<Int>,
        content: Boolean,
        labelId: Int,
        enabled: h0_2,
        settingsList: c3_2,
        viewModel: MainScreenViewModel,
    ) : this(
        type = 1,
        viewModel = viewModel,
        settingsList = null,
        alignment = null,
        tempo = null,
        beatIndex = null,
        lengthBeats = null,
        transpose = null,
        navController = appState,
        appState = modifier,
        modifier = spacing,
        labelId = labelId,
        isFilled = content,
        spacing = enabled,
        enabled = settingsList,
    )

    /**
     * The caller's changed argument is ignored. Both branches pass updateChangedFlags(labelId or
     * 1) instead, so a labelId of 6 becomes 7 before the call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> SessionScreens.ItemButton(
                settingsList!!,
                alignment!!,
                isFilled,
                tempo!!,
                beatIndex!!,
                lengthBeats!!,
                transpose!!, composer, updateChangedFlags(labelId or 1)
            )

            else -> {
                // The .value reads run on every invocation, so MainScreen gets the states' current
                // values, not the ones from construction time. SwitchLambda receives the scope,
                // the constant 29 and the SnackbarHostState. Both action objects share the view
                // model with selector 0.
                ComposeUtils.MainScreen(
                    navController!!,
                    appState!!.value,
                    modifier!!.value,
                    isFilled,
                    SwitchLambda(
                        spacing!!,
                        29,
                        enabled!!
                    ),
                    MainScreenAction(viewModel!!, 0),
                    MainScreenActionHandler(viewModel, 0), composer, updateChangedFlags(labelId or 1)
                )
            }
        }
    }
}
