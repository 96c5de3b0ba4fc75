/*
 * Holds an onboarding question's title, optional subtitle and list of TitledImageItem buttons;
 * every constructor except the empty one sets both title and buttonList.
 */
package com.melnora.simplysingdroid.model.onboarding

import androidx.annotation.Keep
import app.home.model.TitledImageItem

@Keep
class OnboardingQuestionConfig {

    lateinit var title: String
    var subtitle: String? = null

    lateinit var buttonList: List<TitledImageItem>

    /**
     * Leaves title and buttonList unset, so reading either one before assignment throws.
     */
    constructor()

    constructor(title: String, subtitle: String, buttonList: List<TitledImageItem>) {
        this.title = title
        this.subtitle = subtitle
        this.buttonList = buttonList
    }

    constructor(title: String, buttonList: List<TitledImageItem>) {
        this.title = title
        this.subtitle = null
        this.buttonList = buttonList
    }
}
