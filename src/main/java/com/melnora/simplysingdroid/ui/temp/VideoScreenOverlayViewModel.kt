/*
 * A ViewModel whose init block creates a MutableStateFlow holding a fresh DataHolder.
 */
package com.melnora.simplysingdroid.ui.temp

import androidx.lifecycle.ViewModel
import data.model.DataHolder
import kotlinx.coroutines.flow.MutableStateFlow

class VideoScreenOverlayViewModel : ViewModel() {

    init {
        MutableStateFlow(DataHolder())
    }
}
