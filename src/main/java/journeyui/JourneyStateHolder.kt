package journeyui

import androidx.compose.runtime.State

/**
 * What a journey item's START asks besides the view model (app/journey/nav/JourneyCoursesLazyColumn):
 * whether the user is a member, and the static-stage and guidance branch of the click handler,
 * which the journey keeps closed.
 */
class JourneyStateHolder(val isMember: State<Boolean>, val noGuidance: State<Boolean>)
