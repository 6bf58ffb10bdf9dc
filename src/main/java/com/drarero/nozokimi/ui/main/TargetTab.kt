/*
 * Defines a serializable closed set of three tabs, each identified by a name string that toString
 * also returns.
 */
package com.drarero.nozokimi.ui.main

import kotlinx.serialization.Serializable

@Serializable
sealed class TargetTab(val name: String) {
    data object LineTab : TargetTab("Line") {
        override fun toString(): String = "Line"
    }

    data object TwitterTab : TargetTab("Twitter") {
        override fun toString(): String = "Twitter"
    }

    data object OrcaTab : TargetTab("Orca") {
        override fun toString(): String = "Orca"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Line" gives LineTab while "line" or any
         * unknown name gives null.
         */
        fun fromName(name: String): TargetTab? =
            when (name) {
                LineTab.name -> LineTab
                OrcaTab.name -> OrcaTab
                TwitterTab.name -> TwitterTab
                else -> null
            }
    }
}
