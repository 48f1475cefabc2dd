package com.alnetor.ewa_core.remoteconfig

/**
 * Where the config in use came from: the server, the local cache, or the built-in defaults.
 */
enum class RemoteConfigSourceType {
    ACTUAL,
    CACHE,
    DEFAULT
}
