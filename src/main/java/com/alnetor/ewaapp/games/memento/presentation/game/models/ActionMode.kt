package com.alnetor.ewaapp.games.memento.presentation.game.models

/**
 * What the game screen's action button does: open the rules (before the start) or restart the
 * matching.
 */
enum class ActionMode {
    RULES,
    RESTART
}
