// The first-commit text of AppTheme.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 148-187
                            // Older versions derive the color roles from the dynamic tonal palette.
                            val dynamicColorScheme = m4_2.q0(context)
                            /**
                             * Several roles read the same field, so editing one field moves all of
                             * them: x feeds primary and surfaceTint; s feeds background, surface
                             * and surfaceDim; g feeds onBackground, onSurface and inverseSurface;
                             * l feeds surfaceVariant and outlineVariant. The error, onError,
                             * errorContainer and onErrorContainer roles are not passed, so
                             * darkColorScheme's own defaults fill them. Fields x and y swap places
                             * against the light branch: here primary reads x and inversePrimary
                             * reads y, while there primary reads y and inversePrimary reads x.
                             */
                            darkColorScheme(
                                primary = dynamicColorScheme.x,
                                onPrimary = dynamicColorScheme.A,
                                primaryContainer = dynamicColorScheme.z,
                                onPrimaryContainer = dynamicColorScheme.w,
                                inversePrimary = dynamicColorScheme.y,
                                secondary = dynamicColorScheme.E,
                                onSecondary = dynamicColorScheme.H,
                                secondaryContainer = dynamicColorScheme.G,
                                onSecondaryContainer = dynamicColorScheme.D,
                                tertiary = dynamicColorScheme.L,
                                onTertiary = dynamicColorScheme.O,
                                tertiaryContainer = dynamicColorScheme.N,
                                onTertiaryContainer = dynamicColorScheme.K,
                                background = dynamicColorScheme.s,
                                onBackground = dynamicColorScheme.g,
                                surface = dynamicColorScheme.s,
                                onSurface = dynamicColorScheme.g,
                                surfaceVariant = dynamicColorScheme.l,
                                onSurfaceVariant = dynamicColorScheme.i,
                                surfaceTint = dynamicColorScheme.x,
                                inverseSurface = dynamicColorScheme.g,
                                inverseOnSurface = dynamicColorScheme.o,
                                outline = dynamicColorScheme.j,
                                outlineVariant = dynamicColorScheme.l,
                                scrim = dynamicColorScheme.u,
                                surfaceBright = dynamicColorScheme.m,
                                surfaceContainer = dynamicColorScheme.q,
                                surfaceContainerHigh = dynamicColorScheme.p,
                                surfaceContainerHighest = dynamicColorScheme.n,
                                surfaceContainerLow = dynamicColorScheme.r,
                                surfaceContainerLowest = dynamicColorScheme.t,
                                surfaceDim = dynamicColorScheme.s,
                            )

// lines 274-311
                            // Same source object as the dark API 31–33 branch, but each role maps
                            // to a different field. The light and dark mappings are not
                            // interchangeable, so edit each one separately.
                            val dynamicColorScheme = m4_2.q0(context)
                            /**
                             * The shared fields differ from the dark branch: y feeds primary and
                             * surfaceTint; b feeds background, surface and surfaceBright; r feeds
                             * onBackground and onSurface; g feeds both surfaceVariant and
                             * surfaceContainerHighest. surfaceBright and surfaceDim read different
                             * fields here (b and h), whereas the dark branch's surfaceDim shares s
                             * with its background and surface. As in the dark branch, the four
                             * error roles are not passed, so lightColorScheme's defaults supply
                             * them.
                             */
                            lightColorScheme(
                                primary = dynamicColorScheme.y,
                                onPrimary = dynamicColorScheme.v,
                                primaryContainer = dynamicColorScheme.w,
                                onPrimaryContainer = dynamicColorScheme.B,
                                inversePrimary = dynamicColorScheme.x,
                                secondary = dynamicColorScheme.F,
                                onSecondary = dynamicColorScheme.C,
                                secondaryContainer = dynamicColorScheme.D,
                                onSecondaryContainer = dynamicColorScheme.I,
                                tertiary = dynamicColorScheme.M,
                                onTertiary = dynamicColorScheme.J,
                                tertiaryContainer = dynamicColorScheme.K,
                                onTertiaryContainer = dynamicColorScheme.P,
                                background = dynamicColorScheme.b,
                                onBackground = dynamicColorScheme.r,
                                surface = dynamicColorScheme.b,
                                onSurface = dynamicColorScheme.r,
                                surfaceVariant = dynamicColorScheme.g,
                                onSurfaceVariant = dynamicColorScheme.l,
                                surfaceTint = dynamicColorScheme.y,
                                inverseSurface = dynamicColorScheme.o,
                                inverseOnSurface = dynamicColorScheme.d,
                                outline = dynamicColorScheme.k,
                                outlineVariant = dynamicColorScheme.i,
                                scrim = dynamicColorScheme.u,
                                surfaceBright = dynamicColorScheme.b,
                                surfaceContainer = dynamicColorScheme.e,
                                surfaceContainerHigh = dynamicColorScheme.f,
                                surfaceContainerHighest = dynamicColorScheme.g,
                                surfaceContainerLow = dynamicColorScheme.c,
                                surfaceContainerLowest = dynamicColorScheme.a,
                                surfaceDim = dynamicColorScheme.h,
                            )
