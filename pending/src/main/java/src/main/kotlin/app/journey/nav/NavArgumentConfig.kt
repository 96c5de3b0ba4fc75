package app.journey.nav

import navigation.ArgumentBuilder
import navigation.NavArgumentType

object NavArgumentConfig : (ArgumentBuilder) -> Unit{
    override fun invoke(p1: ArgumentBuilder) {
        // Every argument configured here gets the default argument type.
        p1.type(NavArgumentType.defaultType)
    }
}
