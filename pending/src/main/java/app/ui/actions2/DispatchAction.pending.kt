// The app cases of DispatchAction (app.ui.actions2) that no code of the first commit constructs, over view-model members
// it doesn't hold: 4 the developer options' experiment shown as JSON (`CheatsExperimentsViewModel.overriddenExperiments`,
// `experiments`, `experimentDetails`, and Gson's `GsonBuilder` under R8 names; the written experiments tab shows the
// selected experiment's JSON itself, `SessionScreens.CheatExperimentItem`), 5 a back (R8's `v6.c0_2.q()`,
// or `JourneyItemContainerViewModel.navigateBack`, not held). First-commit text, at its place in the class.

import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

            4 -> {
                val viewModel = first as CheatsExperimentsViewModel
                val testId = second as String
                val model = if (flag) {
                    // flag reads the overridden experiment, otherwise the base one. A missing
                    // testId gives a null model that is still serialized.
                    viewModel.overriddenExperiments[testId]?.model
                } else {
                    viewModel.experiments[testId]?.model
                }
                val builder = com.google.gson.o_2()
                builder.j = true
                val json = builder.a().j(model)
                viewModel.experimentDetails.j(Pair(testId, json))
            }
            5 -> {
                if (flag) (first as v6.c0_2).q()
                else (second as JourneyItemContainerViewModel).navigateBack()
            }
