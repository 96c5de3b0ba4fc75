// The first-commit text of OnboardingEventHandler.kt that the built file no longer holds: kind 0's pause and
// resume of the view model's primaryPlayer and secondaryPlayer, which the first commit's OnboardingFlowViewModel does
// not hold (no onboarding step plays anything there), kept here out of the build (GUIDE.md, Keeping the first
// commit's lines). Each block gives its first-commit line numbers.

// lines 21-22 (Lifecycle.Event.ON_PAUSE)
                        viewModel.primaryPlayer?.pause()
                        viewModel.secondaryPlayer?.pause()

// lines 25-26 (Lifecycle.Event.ON_RESUME)
                        viewModel.primaryPlayer?.resume()
                        viewModel.secondaryPlayer?.resume()
