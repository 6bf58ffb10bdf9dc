/*
 * Declares the attribute key that stores an engine's capability map, and a private set holding
 * only the default capability.
 */
package app.client

import capabilities.DefaultCapabilities
import io.ktor.util.AttributeKey
import reflect.types.TypeInfo
import kotlin.reflect.typeOf

/**
 * Attribute key holding the capabilities supported by an engine.
 */
public val engineCapabilitiesKey: AttributeKey<Map<EngineCapabilityValue<*>, Any>> =
    AttributeKey(
        "EngineCapabilities",
        TypeInfo(
            Map::class,
            try {
                typeOf<Map<EngineCapabilityValue<*>, Any>>()
            } catch (_: Throwable) {
                // When typeOf throws, the TypeInfo keeps just the Map class.
                null
            }
        )
    )

private val engineCapabilities = setOf(DefaultCapabilities.default)
