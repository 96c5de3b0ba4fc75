// Mode 0 of ChestPitchLambda (a composable body calling CoroutineLaunchers.content), out of the build until the
// screen it belongs to is written; first-commit text at its place in invoke.

            0 -> {
                val composer = a as Composer
                // Skip recomposition when nothing changed
                if (((b as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    CoroutineLaunchers.content(host, composer, 8)
                }
                return Unit
            }
