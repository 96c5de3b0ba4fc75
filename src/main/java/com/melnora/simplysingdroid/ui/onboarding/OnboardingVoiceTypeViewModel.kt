package com.melnora.simplysingdroid.ui.onboarding

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/** Backs the onboarding voice type step. Nothing in the first commit reads a member of it. */
class OnboardingVoiceTypeViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    accountManager: AccountManager,
) : BaseSimplyViewModel(application, analyticsLogger)
