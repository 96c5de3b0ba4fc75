package com.melnora.simplysingdroid.ui.temp

import androidx.lifecycle.ViewModel
import data.model.DataHolder
import util.ComposeUtils

class VideoScreenOverlayViewModel : ViewModel() {

    init {
        ComposeUtils.mutableState(DataHolder())
    }
}
