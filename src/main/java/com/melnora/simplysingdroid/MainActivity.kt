package com.melnora.simplysingdroid

import android.os.Bundle
import androidx.activity.compose.setContent
import app.init.InjectedActivity
import app.theme.ApplyTheme

class MainActivity : InjectedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ApplyTheme { } }
    }
}
