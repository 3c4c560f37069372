/*
 * Parses a JSON text of book sources and stores each usable one as a SourceEntity in the
 * repository's database. The input is first normalized into a list of objects. Each object needs a
 * "bookSourceUrl" or "sourceUrl" to become an entity, and objects without one are counted as
 * skipped. All entities go into one insertAll call after the loop, and the two counts are
 * returned.
 */
package app.galverex

import app.db.dao.SourceEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

internal class BookSourceJsonImporter(
    private val repository: SourceRepository,
    private val rawJson: String,
) {
    suspend fun import(): ImportResult {
        var imported = 0
        var skipped = 0
        val sources = mutableListOf<SourceEntity>()
        // Accepts a bare array, an object with a "sources" array, or a single source object.
        val roots: List<JsonObject> = try {
            // Array elements that are not objects are dropped here and are not counted as skipped.
            when (val root = Json.parseToJsonElement(rawJson.trim())) {
                is JsonArray -> root.mapNotNull { it as? JsonObject }
                is JsonObject -> when {
                    root["sources"] is JsonArray -> (root["sources"] as JsonArray).mapNotNull { it as? JsonObject }
                    repository.getRuleString(root, "bookSourceUrl") != null ||
                        repository.getRuleString(root, "sourceUrl") != null -> listOf(root)
                    else -> emptyList()
                }
                else -> emptyList()
            }
        } catch (e: Exception) {
            // Malformed JSON gives an empty list, so insertAll receives no entities and both
            // counts are zero.
            emptyList()
        }

        // One timestamp is shared by every entity in this import.
        val now = System.currentTimeMillis()
        for (item in roots) {
            val sourceId = repository.getRuleString(item, "bookSourceUrl")
                ?: repository.getRuleString(item, "sourceUrl")
            if (sourceId == null) {
                skipped++
                continue
            }
            val loginUrl = repository.getRuleString(item, "loginUrl")
            // A non-blank loginUrl always stores the source disabled. Otherwise "enabled" applies
            // only when its content is exactly "true" or "false"; any other or missing value means
            // enabled.
            val enabled = loginUrl.isNullOrBlank() &&
                ((item["enabled"] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull() ?: true)
            val searchUrl = repository.getRuleString(item, "searchUrl") ?: ""
            imported++
            sources += SourceEntity(
                sourceId,
                repository.getRuleString(item, "bookSourceName") ?: sourceId,
                item.toString(),
                enabled,
                searchUrl,
                now,
            )
        }
        repository.db.insertAll(sources)
        return ImportResult(imported, skipped)
    }
}
