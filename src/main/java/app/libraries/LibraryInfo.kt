/*
 * Holds library and license lists together as untyped values.
 */
package app.libraries

class LibraryInfo(val libraries: List<Any>, val licenses: List<Any>)
