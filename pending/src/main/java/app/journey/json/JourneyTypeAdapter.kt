/*
 * Reads a Journey from JSON with Gson and always writes it through a delegate adapter. The
 * delegate is fetched from Gson once and then cached. When deserializer is null, reading also goes
 * through that delegate. Otherwise the whole value is first read into a JSON tree. An array
 * becomes a new Journey whose items are each read as a JourneyItem through the Gson reached via
 * context. An object becomes an empty Journey, and any other root type throws.
 */
package app.journey.json

import app.common.JourneyReadContext
import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import com.melnora.simplysingdroid.model.journey.Journey
import com.melnora.simplysingdroid.model.journey.JourneyItem
import java.io.EOFException
import java.io.IOException

/**
 * TypeAdapter for serializing/deserializing Journey with Gson.
 *
 * A JSON array is read as the journey's items; a JSON object is read as an empty journey.
 * Writing is always done by the delegate adapter.
 */
class JourneyTypeAdapter(
    val deserializer: JsonDeserializer<Journey>?,
    val gson: Gson,
    val typeToken: TypeToken<Journey>,
    val typeAdapterFactory: TypeAdapterFactory,
    val nullSafe: Boolean,
) : SerializationDelegatingTypeAdapter<Journey>() {

    @Volatile
    var cachedDelegate: TypeAdapter<Journey>? = null

    val context = JourneyReadContext(this)

    override fun write(out: JsonWriter, value: Journey?) {
        resolveDelegate().write(out, value)
    }

    override fun getSerializationDelegate(): TypeAdapter<Journey> = resolveDelegate()

    /**
     * Returns the cached delegate, or asks Gson for the adapter that comes after
     * typeAdapterFactory for typeToken and stores it so later calls skip the lookup.
     */
    fun resolveDelegate(): TypeAdapter<Journey> =
        cachedDelegate ?: gson.getDelegateAdapter(typeAdapterFactory, typeToken).also {
            cachedDelegate = it
        }

    override fun read(`in`: JsonReader): Journey? {
        if (deserializer == null) {
            return resolveDelegate().read(`in`)
        }

        // Stays true only if peek itself hits end of input, which tells an empty document apart
        // from one cut off partway through the tree read.
        var isEmpty = true
        val json: JsonElement = try {
            `in`.peek()
            isEmpty = false
            TypeAdapters.JSON_ELEMENT.read(`in`)
        } catch (e: EOFException) {
            // An empty document reads as JSON null; a truncated one is an error
            if (!isEmpty) {
                throw JsonSyntaxException(e)
            }
            JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }

        // With nullSafe, JSON null (an empty document included) yields null; without it, JsonNull
        // is neither array nor object and reaches the throw below.
        if (nullSafe && json.isJsonNull) {
            return null
        }

        // Items are set only for an array root, so an object root such as {} returns this Journey
        // with its default items.
        val journey = Journey()
        if (json.isJsonArray) {
            journey.journeyItems = json.asJsonArray.map { element ->
                if (element == null) {
                    null
                } else {
                    // Each element is read as a JourneyItem straight from the tree, so one bad
                    // item fails the whole read.
                    context.adapter.gson.fromJson(JsonTreeReader(element), TypeToken.get(JourneyItem::class.java))
                }
            }.toMutableList()
        } else if (!json.isJsonObject) {
            // Reached for a string, number or boolean root, e.g. "abc" or 5, and for null when
            // nullSafe is false.
            throw RuntimeException("Unexpected JSON type: ${json.javaClass}")
        }
        return journey
    }
}
