/*
 * Holds an onboarding information screen's title, optional subtitle and optional image name; the
 * one-argument constructor leaves both optional values null.
 */
package com.melnora.simplysingdroid.model.onboarding

import androidx.annotation.Keep

@Keep
class OnboardingInformationConfig {

    lateinit var title: String
    var subtitle: String? = null
    var imageRestName: String? = null

    /**
     * Leaves the lateinit title unset, so reading it before assignment throws.
     */
    constructor()

    constructor(title: String) {
        this.title = title
        this.subtitle = null
        this.imageRestName = null
    }

    constructor(title: String, subtitle: String, imageResName: String) {
        this.title = title
        this.subtitle = subtitle
        this.imageRestName = imageResName
    }
}
