// The first-commit text of ComposableWrapper.kt that the built file no longer holds: the variants of screens no
// written screen stands for (10 a widget, 17 a labelled input, the others past 27 the speech summary over a
// SpeechSession; 20, the onboarding's expectations, 25, a titled text, and 27, the speech celebration, are built) and the
// imports only they use. Each block gives its first-commit line numbers.

// line 39
import speech.SpeechSession

// line 42
import widgets.WidgetComposables

// line 128
            10 -> WidgetComposables.Widget(second as (Any?) -> Unit, first as Modifier, third as (Any?) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)

// line 135
            17 -> ComposeUtils.LabeledInput(second as String, third as (Any?) -> Unit, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)

// line 150
            else -> ComposeUtils.SpeechSummary(second as SpeechSession, third as (Any?) -> Unit, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
