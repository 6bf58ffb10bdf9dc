/*
 * Holds the parsed library list and license list, and builds them from raw string data through the
 * nested Builder. The Builder keeps the string until build2 runs. build2 parses the string with
 * LibsParser, sorts the libraries by name ignoring case, and converts both collections with
 * LibrariesMapper. Equality, hashing and text output all depend only on these two collections.
 */
package about.libs

import app.libraries.LibsParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes this class under the fixed name given in SerialName, not under its
 * Kotlin package name.
 */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.Libs")
public class Libs(
    public val libraries: Libraries,
    public val licenses: Licenses,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Libs) return false
        if (libraries != other.libraries) return false
        if (licenses != other.licenses) return false
        return true
    }

    /**
     * Equal instances produce the same hash because both methods use the same two fields. The
     * multiplier 31 makes the order of the fields change the result.
     */
    override fun hashCode(): Int {
        var result = libraries.hashCode()
        result = 31 * result + licenses.hashCode()
        return result
    }

    override fun toString(): String {
        return "Libs(libraries=$libraries, licenses=$licenses)"
    }

    public class Builder {
        /**
         * This stays null until withStringData is called. A build2 call before that fails.
         */
        private var stringData: String? = null

        public fun withStringData(stringData: String): Builder {
            this.stringData = stringData
            return this
        }

        public fun build2(): Libs {
            // When no data was given, error throws an IllegalStateException carrying this setup
            // guidance.
            val stringData = stringData ?: error("Please provide the required library data via the available APIs." + "\n" + "Depending on the platform this can be done for example via `Libs.Builder().withJson()`." + "\n" + "For Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder." + "\n" + "When using compose or other parent modules, please check their corresponding APIs.")
            val parsed = LibsParser.parse(stringData)

            // Names are lowercased before comparing, so "beta" sorts after "Alpha". sortedWith is
            // stable, so names that differ only by case keep the order the parser gave them.
            val libs = parsed.libraries
            return Libs(
                libraries = LibrariesMapper.toLibraries(libs.sortedWith { l, r ->
                    compareValues(l.name.lowercase(), r.name.lowercase())
                }),
                licenses = LibrariesMapper.toLicenses(parsed.licenses)
            )
        }
    }
}
