/*
 * Holds an account's membership type, tier, dates and in-app purchase IDs.
 */
package com.melnora.simplysingdroid.model.account

import androidx.annotation.Keep

/**
 * Fields with null defaults may be omitted; isTrialPeriod is an Int, unlike the Boolean
 * isAutoRenew.
 */
@Keep
data class MembershipInfo(
    var membershipType: String,
    var membershipDescription: String,
    var membershipTier: String,
    var dateStarted: String,
    var currentIapID: String,
    var upgradeIapID: String? = null,
    var daysRemaining: Int? = null,
    var isTrialPeriod: Int,
    var isAutoRenew: Boolean? = null,
    var membershipPackage: String? = null,
    var profilesAccess: String? = null
)
