package com.alnetor.ewaapp.games.memento.domain.entity

/**
 * Game lists by difficulty; value is the name the server and the cache use.
 */
enum class Difficulty(val value: String) {
    EASY("easy"),
    NORMAL("normal"),
    HARD("hard")
}
