package app.api

import app.api.dto.BookApiClient
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every DTO's companion serializer reads each JSON field into its own place and writes it back from there. */
class DtoJsonTest {
    private val writeAll = Json(BookApiClient.json) { encodeDefaults = true }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @Test fun everyDtoRoundTripsEveryField() {
        val names = File("src/main/java/com/valsanor/reader/data/api").list()!!.map { it.substringBefore("$$") }.sorted()
        assertEquals(41, names.size)
        for (name in names) {
            val companion = Class.forName("app.api.dto.$name").getField("Companion").get(null)
            @Suppress("UNCHECKED_CAST")
            val serializer = companion.javaClass.getMethod("serializer").invoke(companion) as KSerializer<Any?>
            assertTrue(name, serializer is GeneratedSerializer<*>)
            assertEquals("com.valsanor.reader.data.api.$name", serializer.descriptor.serialName)
            val json = sample(serializer.descriptor, 1)
            val value = BookApiClient.json.decodeFromJsonElement(serializer, json)
            assertEquals(name, json, writeAll.encodeToJsonElement(serializer, value))
        }
    }

    /** A value for every element, none of them a default. */
    private fun sample(d: SerialDescriptor, seed: Int): JsonElement = when (d.kind) {
        PrimitiveKind.STRING -> JsonPrimitive("v$seed")
        PrimitiveKind.INT, PrimitiveKind.LONG -> JsonPrimitive(seed + 1)
        PrimitiveKind.DOUBLE, PrimitiveKind.FLOAT -> JsonPrimitive(seed + 0.5)
        PrimitiveKind.BOOLEAN -> JsonPrimitive(seed % 2 == 0)
        StructureKind.LIST -> JsonArray(listOf(sample(d.getElementDescriptor(0), seed + 7)))
        StructureKind.MAP -> JsonObject(mapOf("k$seed" to sample(d.getElementDescriptor(1), seed + 7)))
        else -> JsonObject((0 until d.elementsCount).associate { d.getElementName(it) to sample(d.getElementDescriptor(it), seed * 3 + it) })
    }
}
