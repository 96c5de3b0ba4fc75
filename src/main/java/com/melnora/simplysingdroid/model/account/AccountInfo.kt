/*
 * Holds an account's ID, email, registration time and its membership details.
 */
package com.melnora.simplysingdroid.model.account

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    var accountID: String,
    var email: String,
    var membershipInfo: MembershipInfo,
    var registrationTime: String
)
