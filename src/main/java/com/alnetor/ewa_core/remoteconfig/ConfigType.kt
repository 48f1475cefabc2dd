package com.alnetor.ewa_core.remoteconfig

/**
 * Which app the remote config is converted for.
 */
enum class ConfigType {
    EWA,
    HUAWEI
}
