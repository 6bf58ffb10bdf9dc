package app.model

/** The offer wall in use; its lower-cased name is what the server and remote config carry. */
enum class OfferWallType { Skyfall }
