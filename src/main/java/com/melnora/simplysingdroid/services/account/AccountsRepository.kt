package com.melnora.simplysingdroid.services.account

/** Hands out the account backend's client. */
class AccountsRepository(val apiProvider: AccountApi)
