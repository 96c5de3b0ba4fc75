/*
 * Robolectric tests of two rules that downloaded content rests on, using providers from the
 * application's component. The first writes two files into filesDir, each named with the MD5 of
 * the same bytes, and checks the cache store's verdict on each. The second serves experiment
 * definitions from a local CDN stub, initialises the asset manager, then loads experiments. It
 * then decodes the chosen buckets and parameters from shared-preference JSON.
 */
package com.melnora.simplysingdroid

import android.content.Context
import app.init.ApplicationComponent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.AssetCdn
import java.io.File
import java.nio.file.Paths
import java.security.MessageDigest

/** The rules that downloaded content rests on: the checksum check and the experiment buckets. */
@RunWith(RobolectricTestRunner::class)
class AssetRulesTest {
    /**
     * Getters, so each access reads the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as ApplicationComponent

    /**
     * Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 gives a 32-character
     * name part.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun aDownloadIsKeptOnlyWhenItsContentMatchesTheMd5InItsName() {
        val store = component.cachedFileStoreProvider.get()
        val content = "{\"songs\": []}".toByteArray()
        val good = File(app.filesDir, "songs-${md5(content)}.json").apply { writeBytes(content) }
        // Named with the hash of the song list but holding "{}", so its content cannot match that
        // hash.
        val bad = File(app.filesDir, "library-${md5(content)}.json").apply { writeBytes("{}".toByteArray()) }
        assertTrue(store.insertFileInCache(good.name))
        assertTrue(good.exists())
        assertFalse(store.insertFileInCache(bad.name))
        // A rejected file does not stay on disk.
        assertFalse(bad.exists())
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun everyUserGetsOneBucketOfEachExperimentMeantForThem() {
        // The stub serves the "experiments-cdn" test resources and must be started before its url
        // is read.
        val cdn = AssetCdn(Paths.get(javaClass.classLoader!!.getResource("experiments-cdn")!!.toURI())).apply { start() }
        try {
            // Set before the asset manager's init, which follows.
            System.setProperty("assets.cdn.url", cdn.url())
            Host.connectToInternet(app)
            runBlocking { component.assetManagerProvider.get().init(app, component.analyticsLoggerProvider.get()) }
            // On the first launch the experiments come from the CDN.
            component.experimentsManagerProvider.get().loadExperiments(false)
            val prefs = app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE)
            // Polled, since the buckets only reach the preferences after the loading's work runs.
            assertTrue(Host.runUntil { prefs.contains("experimentsChosenBuckets") })
            val buckets: Map<String, String> = Gson().fromJson(prefs.getString("experimentsChosenBuckets", null), object : TypeToken<Map<String, String>>() {}.type)
            // The country bucket and the "us" parameter rest on the en-rUS qualifier set on this
            // test.
            assertEquals(mapOf("always_b" to "ContentB", "this_country" to "ContentA", "all_third" to "ContentC"), buckets)
            val parameters: Map<String, Any> = Gson().fromJson(prefs.getString("experimentsMap", null), object : TypeToken<Map<String, Any>>() {}.type)
            assertEquals(mapOf("p1" to "b", "p8" to "us", "p7" to "c"), parameters)
        } finally {
            // Stops the stub even when an assertion above fails.
            cdn.stop()
        }
    }
}
