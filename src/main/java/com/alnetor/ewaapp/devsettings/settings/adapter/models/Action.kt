/*
 * Names the operation a settings row hands to its callback when used.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

enum class Action {
    CHANGE_SERVER,
    CANCEL_PURCHASES,
    CHOOSE_MATERIALS,
    USE_FIREBASE,
    SET_FAKE_DEVICE_ID,
    NOTIFICATION_INTERVAL,
    OPEN_CACHED_DIALOGS,
    DELETE_ALL_LOCAL_BOOKS,
    SHOW_RATE_DIALOG,
}
