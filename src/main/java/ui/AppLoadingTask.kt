/*
 * Runs the app's start-up in one fixed order inside a coroutine. It waits out the model's minimum
 * delay, reports device info and analytics, checks authentication, and applies one-time preference
 * migrations gated on the stored lastMigration. Then it loads assets, experiments, songs and the
 * library, publishes account and onboarding state, and clears the loading flag last. The
 * migrations move legacy SharedPreferences keys into the progress manager's singer data. Each
 * legacy key is removed after its value has been moved, and also when nothing was stored under it.
 */
package ui

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import app.talbevan.SexVoiceType
import progress.ProgressDependencies
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import app.session.RememberHelpers
import audio.pitch.VoiceType

/**
 * App start-up sequence: minimum loading time, device info update, stored data migrations,
 * asset download and the initial screen state.
 */
class AppLoadingTask(
    private val model: LoadingViewModel,
    private val analytics: AnalyticsLogger,
    private val migrationManager: ProgressDependencies,
) {
    suspend fun run() {
        // Both timestamps are taken back to back, so elapsed is close to 0 and the wait is nearly
        // all of delayMillis: about 2000 ms when delayMillis is 2000.
        val startTime = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < model.delayMillis) {
            delay(model.delayMillis - elapsed)
        }

        val deviceInfoResponse = model.accountManager.updateDeviceInfo()
        if (!deviceInfoResponse.isSuccessful()) {
            (deviceInfoResponse.body() as? BaseServerResponse)?.error
        }
        analytics.log(AnalyticsEvent("app_loading", mapOf("screen" to StringParam("LoadingViewModel"))))
        analytics.track(model.getApplication(), "appLoaded", false)
        model.checkAuthentication()

        val migrationAnalytics = migrationManager.analyticsLogger
        migrationAnalytics.log(AnalyticsEvent("migration_manager_run_migrations_if_needed"))
        val preferences = migrationManager.simplySharedPreferences
        // On a fresh install this reads 0, so every migration block runs. The value is written
        // only at the end of the block below that checks 424, using the app's version code. A
        // stored 400 skips this block but still runs the song transposition one.
        val lastMigration = preferences.prefs().getInt("lastMigration", 0)
        val progressManager = migrationManager.progressManager
        if (lastMigration < 390) {
            migrationAnalytics.log(AnalyticsEvent("onboarding_completed_migration"))
            // The old onboarding flag is copied into singer data only when it is true, but the key
            // is removed either way.
            if (preferences.prefs().getBoolean("onboardingCompleted", false)) {
                progressManager.singerData.finishedOnboarding = true
                progressManager.save()
            }
            val editor = preferences.prefs().edit()
            editor.remove("onboardingCompleted")
            editor.apply()
            if (migrationManager.accountManager.progressManager.singerData.finishedOnboarding) {
                migrationAnalytics.log(AnalyticsEvent("journey_migration"))
                val firstInstalledVersion = preferences.prefs().getInt("firstInstalledVersion", 0)
                // Only installs older than 108 get every journey item of the first course marked
                // complete. A save follows each item for which setJourneyIDCompleted returns true.
                if (firstInstalledVersion < 108 && lastMigration < 108) {
                    for (item in migrationManager.courseManager.courses.courses[0].journey.journeyItems) {
                        val levelId = item.id
                        if (progressManager.singerData.setJourneyIDCompleted(levelId)) {
                            progressManager.save()
                        }
                    }
                    // A 0 here means the install version was never recorded. After it is set to
                    // 108, the re-read below gives 108, which is below 390, so the voice, sex and
                    // birth-year migration runs and its own 123 stamp is skipped.
                    if (firstInstalledVersion == 0) {
                        preferences.prefs().edit().putInt("firstInstalledVersion", 108).apply()
                    }
                    progressManager.singerData.addSeenEvent("unlocked_songs_4")
                    progressManager.save()
                }
            }
            migrationAnalytics.log(AnalyticsEvent("voice_type_and_year_of_birth_migration"))
            val firstInstalledVersion = preferences.prefs().getInt("firstInstalledVersion", 0)
            if (firstInstalledVersion < 390 && lastMigration < 390) {
                migrationAnalytics.log(AnalyticsEvent("voice_type_migration"))
                val storedVoiceType = preferences.prefs().getString("voiceType", null)
                if (storedVoiceType != null) {
                    try {
                        // The stored name is upper-cased before valueOf, so a constant's name in
                        // any letter case is accepted, and it is stored back in lower case. An
                        // unknown name throws and keeps the key.
                        val voiceType = VoiceType.valueOf(storedVoiceType.uppercase(Locale.ROOT))
                        progressManager.singerData.voiceType = voiceType.name.lowercase(Locale.ROOT)
                        progressManager.save()
                        preferences.prefs().edit().remove("voiceType").apply()
                    } catch (e: IllegalArgumentException) {
                        // Stored value no longer matches a known voice type; leave it in place.
                    }
                }
                migrationAnalytics.log(AnalyticsEvent("sex_migration"))
                val storedSex = preferences.prefs().getString("sex", null)
                if (storedSex != null) {
                    try {
                        progressManager.setSex(SexVoiceType.valueOf(storedSex.uppercase(Locale.ROOT)))
                        preferences.prefs().edit().remove("sex").apply()
                    } catch (e: IllegalArgumentException) {
                        // Stored value no longer matches a known type; leave it in place.
                    }
                }
                migrationAnalytics.log(AnalyticsEvent("year_of_birth_migration"))
                // -1 marks a missing year, so only a year that was actually stored is moved and
                // then removed.
                val yearOfBirth = preferences.prefs().getInt("yearOfBirth", -1)
                if (yearOfBirth != -1) {
                    try {
                        progressManager.singerData.yearOfBirth = yearOfBirth
                        progressManager.save()
                        preferences.prefs().edit().remove("yearOfBirth").apply()
                    } catch (e: IllegalArgumentException) {
                        // Rejected year; leave the stored value in place.
                    }
                }
                if (firstInstalledVersion == 0) {
                    preferences.prefs().edit().putInt("firstInstalledVersion", 123).apply()
                }
            }
            // A library that was unlocked earlier becomes the same seen event as the journey
            // migration adds, and then the old flag key is dropped.
            migrationAnalytics.log(AnalyticsEvent("library_unlock_migration"))
            if (preferences.prefs().getBoolean("libraryUnlocked", false)) {
                progressManager.singerData.addSeenEvent("unlocked_songs_4")
                progressManager.save()
            }
            val libraryEditor = preferences.prefs().edit()
            libraryEditor.remove("libraryUnlocked")
            libraryEditor.apply()
        }
        if (lastMigration < 424) {
            migrationAnalytics.log(AnalyticsEvent("song_transposition_migration"))
            // A TypeToken keeps the generic Map<String, Int> type, which Gson needs to decode the
            // stored JSON object into song IDs and transpositions.
            val songTranspositionMapType = object : TypeToken<Map<String, Int>>() {}.type
            val storedMap = preferences.prefs().getString("songTranspositionMap", null)
            if (storedMap != null) {
                val songToTranspositionMap: Map<String, Int> = Gson().fromJson(storedMap, songTranspositionMapType)
                for ((songId, transposition) in songToTranspositionMap) {
                    // Each song's library entry is replaced by a copy carrying its stored
                    // transposition. A single save follows the loop, and the old key is removed
                    // afterwards.
                    progressManager.putLibrarySong(
                        songId,
                        progressManager.getOrCreateLibrarySong(songId).copy(transposition),
                        false
                    )
                }
                progressManager.save()
                preferences.prefs().edit().remove("songTranspositionMap").apply()
            }
            val editor = preferences.prefs().edit()
            // Stamping the version code here means that, once the stored value is 424 or more,
            // later runs skip both migration blocks.
            editor.putInt("lastMigration", RememberHelpers.versionCode(model.getApplication()))
            editor.apply()
        }

        // The DoNotDownloadAssetsFile cheat skips asset initialisation, while everything after it
        // still runs.
        if (!model.cheatsManager.isEnabled(Cheat.DoNotDownloadAssetsFile)) {
            model.assetManager.init(model.getApplication(), analytics)
        }
        model.experiments.loadExperiments(false)

        val appPreferences = model.simplySharedPreferences
        // loadingCounter goes up by one on every run, starting from 0.
        val loadingCounter = appPreferences.prefs().getInt("loadingCounter", 0)
        appPreferences.prefs().edit().putInt("loadingCounter", loadingCounter + 1).apply()
        // A firstLaunchTime of 0 means it was never set. The first run stamps the current time and
        // sets firstInstalledVersion to 484, replacing any value the migrations wrote.
        if (appPreferences.prefs().getLong("firstLaunchTime", 0L) == 0L) {
            System.currentTimeMillis().toString()
            appPreferences.prefs().edit().putLong("firstLaunchTime", System.currentTimeMillis()).apply()
            appPreferences.prefs().edit().putInt("firstInstalledVersion", 484).apply()
        }
        // lastInstalledVersion is overwritten with 484 on every run.
        appPreferences.prefs().edit().putInt("lastInstalledVersion", 484).apply()

        model.songRepository.initSongs(model.getApplication(), analytics)

        model.libraryRepository.loadLibrary(model.getApplication(), analytics)

        val storedAccountId = model.accountManager.getStoredAccountId()
        val accountManager = model.accountManager
        // accountMatches is only ever set to true here, never reset. When both IDs are null the
        // comparison is also true.
        if (storedAccountId == accountManager.accountInfo?.accountID) {
            model.accountMatches.value = true
        }

        model.finishedOnboarding.value = accountManager.progressManager.singerData.finishedOnboarding

        model.loggedIn.value = accountManager.isLoggedIn

        // The loading flag is cleared after every other value is published, so observers of it see
        // the final account and onboarding state.
        model._isLoading.value = false
    }
}
