/*
 * Defines the closed set of analytics events for the memento feature, grouped by screen: the list,
 * the rules, the game start, the matching phase and the results. Each group's sealed class fixes
 * one afEventName for all its members. Each leaf supplies its own eventName and afSubtype, so
 * every event carries a per-action name, a group name and a subtype. Leaves that hold data
 * override params() to turn their constructor values into a string-keyed map. Singleton objects
 * hold no data and keep whatever params() AnalyticEvent defines.
 */
package com.alnetor.ewaapp.analytics

/**
 * Because this class and every group under it are sealed, a when over MementoAnalyticsEvent or any
 * group can list all its cases and need no else branch.
 */
sealed class MementoAnalyticsEvent : AnalyticEvent() {

    /**
     * Events from the game list screen. Every member reports afEventName memento_list, and marking
     * it final stops a leaf from overriding it.
     */
    sealed class List : MementoAnalyticsEvent() {
        final override val afEventName: String get() = "memento_list"

        /**
         * This event has no state, so one object instance serves every visit and it does not
         * override params().
         */
        object Visited : List() {
            override val eventName: String get() = "MementoList_Visited"
            override val afSubtype: String get() = "visited"
        }

        /**
         * The error fields are nullable because a failure may come without a message or a code. A
         * missing value is left out of the map rather than stored as null, which the non-null Any
         * value type of the map requires.
         */
        class LoadError(
            private val errorText: String?,
            private val errorCode: Int?
        ) : List() {
            override val eventName: String get() = "MementoList_LoadError"
            override val afSubtype: String get() = "loadError"

            /**
             * With errorText "timeout" and a null errorCode, the map holds only error_text. With
             * both null, the map is empty.
             */
            override fun params(): Map<String, Any> {
                return buildMap {
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        /**
         * LoadRetried and CloseTapped are data-less objects, like Visited, so each reports only
         * its names.
         */
        object LoadRetried : List() {
            override val eventName: String get() = "MementoList_LoadRetried"
            override val afSubtype: String get() = "loadRetried"
        }

        object CloseTapped : List() {
            override val eventName: String get() = "MementoList_CloseTapped"
            override val afSubtype: String get() = "closeTapped"
        }

        /**
         * The difficulty string is passed through as given; nothing here checks it against a fixed
         * set of levels.
         */
        class DifficultyTapped(
            private val difficulty: String
        ) : List() {
            override val eventName: String get() = "MementoList_DifficultyTapped"
            override val afSubtype: String get() = "difficultyTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("difficulty", difficulty)
                }
            }
        }

        /**
         * Always reports all four keys. gridSize arrives already formatted as a string, so the
         * caller decides its format, while isComplete stays a Boolean in the map.
         */
        class GameTapped(
            private val gameId: String,
            private val difficulty: String,
            private val gridSize: String,
            private val isComplete: Boolean,
        ) : List() {
            override val eventName: String get() = "MementoList_GameTapped"
            override val afSubtype: String get() = "gameTapped"

            /**
             * These keys are camelCase, unlike the snake_case error_text and error_code keys used
             * by the error events.
             */
            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    set("difficulty", difficulty)
                    set("gridSize", gridSize)
                    set("isComplete", isComplete)
                }
            }
        }
    }


    /**
     * Events from the rules screen. Every member reports afEventName memento_rules, and final
     * stops a leaf from overriding it.
     */
    sealed class Rules : MementoAnalyticsEvent() {
        final override val afEventName: String get() = "memento_rules"

        /**
         * Records which game's rules were shown and whether the user opened them or they opened
         * automatically. params() writes the source under the key actionSource.
         */
        class Visited(
            private val gameId: String,
            private val source: Source
        ) : Rules() {
            override val eventName: String get() = "MementoRules_Visited"
            override val afSubtype: String get() = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    set("actionSource", source.toString())
                }
            }

            /**
             * toString() and fromString() map the same two strings in opposite directions, so a
             * value written by toString() reads back as the same constant.
             */
            enum class Source {
                USER,
                AUTO;

                override fun toString(): String {
                    return when (this) {
                        USER -> "user"
                        AUTO -> "automatically"
                    }
                }

                companion object {
                    /**
                     * Matching is exact and case-sensitive. "User", "auto", an empty string or any
                     * other text returns null, so callers must handle a null result.
                     */
                    fun fromString(value: String): Source? {
                        return when (value) {
                            "user" -> USER
                            "automatically" -> AUTO
                            else -> null
                        }
                    }
                }
            }
        }

        /**
         * The reported eventName comes from this string, not from the class name, so the event
         * goes out as a close tap.
         */
        object Closed : Rules() {
            override val eventName: String get() = "MementoRules_CloseTapped"
            override val afSubtype: String get() = "closeTapped"
        }
    }

    /**
     * Has no afEventName of its own. Each of its two nested groups supplies one, so the start
     * screen and the matching phase report under different group names.
     */
    sealed class Game : MementoAnalyticsEvent() {

        /**
         * Events from the screen shown before a game begins. Every leaf takes a gameId and puts it
         * in params(), so events for one game can be tied together.
         */
        sealed class Start : Game() {
            final override val afEventName: String get() = "memento_start"

            class Visited(
                private val gameId: String
            ) : Start() {
                override val eventName: String get() = "MementoStart_Visited"
                override val afSubtype: String get() = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            /**
             * Unlike List.LoadError, the gameId is always written and only the error fields are
             * optional. For example, gameId "g1" with errorCode 500 and no text gives a map with
             * gameId and error_code only.
             */
            class LoadError(
                private val gameId: String,
                private val errorText: String?,
                private val errorCode: Int?
            ) : Start() {
                override val eventName: String get() = "MementoStart_LoadError"
                override val afSubtype: String get() = "loadError"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                        if (errorText != null) set("error_text", errorText)
                        if (errorCode != null) set("error_code", errorCode)
                    }
                }
            }

            class LoadRetried(
                private val gameId: String,
            ) : Start() {
                override val eventName: String get() = "MementoStart_LoadRetried"
                override val afSubtype: String get() = "loadRetried"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String,
            ) : Start() {
                override val eventName: String get() = "MementoStart_CloseTapped"
                override val afSubtype: String get() = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class RulesTapped(
                private val gameId: String,
            ) : Start() {
                override val eventName: String get() = "MementoStart_RulesTapped"
                override val afSubtype: String get() = "rulesTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            /**
             * The start tap is reported with the same gameId as the matching events below, which
             * links the start screen to the play that follows.
             */
            class StartTapped(
                private val gameId: String,
            ) : Start() {
                override val eventName: String get() = "MementoStart_StartTapped"
                override val afSubtype: String get() = "startTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }
        }

        /**
         * Events during play, reported under afEventName memento_match. Unlike the other groups,
         * this override is not marked final, so a nested class could still replace it.
         */
        sealed class Matched : Game() {
            override val afEventName: String get() = "memento_match"


            class Visited(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_Visited"
                override val afSubtype: String get() = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_CloseTapped"
                override val afSubtype: String get() = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class RetryTapped(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_RetryTapped"
                override val afSubtype: String get() = "retryTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            /**
             * CorrectAnswer and WrongAnswer hold only the gameId, with no card or attempt detail.
             * Any per-game count of right or wrong answers therefore has to come from counting
             * these events.
             */
            class CorrectAnswer(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_CorrectAnswer"
                override val afSubtype: String get() = "correctAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class WrongAnswer(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_WrongAnswer"
                override val afSubtype: String get() = "wrongAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            /**
             * Reported once every pair is matched. Like the answer events, it carries just the
             * gameId.
             */
            class AllMatched(
                private val gameId: String,
            ) : Matched() {
                override val eventName: String get() = "MementoMatch_AllMatched"
                override val afSubtype: String get() = "allMatched"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }
        }
    }

    /**
     * Events from the results screen, all reported under afEventName memento_results. Every leaf
     * includes the gameId.
     */
    sealed class Results : MementoAnalyticsEvent() {
        final override val afEventName: String get() = "memento_results"

        class Visited(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_Visited"
            override val afSubtype: String get() = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        /**
         * Sent, SendError and SendRetried use the same gameId key, so a failed send and its retry
         * can be matched to one game.
         */
        class Sent(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_Sent"
            override val afSubtype: String get() = "sent"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        /**
         * Follows the same rule as the other error events: gameId is always present, and
         * error_text or error_code is added only when non-null.
         */
        class SendError(
            private val gameId: String,
            private val errorText: String?,
            private val errorCode: Int?
        ) : Results() {
            override val eventName: String get() = "MementoResults_SendError"
            override val afSubtype: String get() = "sendError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        class SendRetried(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_SendRetried"
            override val afSubtype: String get() = "sendRetried"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        /**
         * LearnWordsTapped, LearnWordsAdded and LearnWordsError repeat the tapped, succeeded and
         * failed pattern of the send events for the learn-words action.
         */
        class LearnWordsTapped(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_LearnWordsTapped"
            override val afSubtype: String get() = "learnWordsTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        class LearnWordsAdded(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_LearnWordsAdded"
            override val afSubtype: String get() = "learnWordsAdded"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        /**
         * A null errorText or errorCode is dropped rather than written, so the map can hold gameId
         * alone.
         */
        class LearnWordsError(
            private val gameId: String,
            private val errorText: String?,
            private val errorCode: Int?
        ) : Results() {
            override val eventName: String get() = "MementoResults_LearnWordsError"
            override val afSubtype: String get() = "learnWordsError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        /**
         * Like CloseTapped below, this event holds only the gameId. That keeps every
         * results-screen map to at least one key.
         */
        class PlayAgainTapped(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_PlayAgainTapped"
            override val afSubtype: String get() = "playAgainTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        class CloseTapped(
            private val gameId: String,
        ) : Results() {
            override val eventName: String get() = "MementoResults_CloseTapped"
            override val afSubtype: String get() = "closeTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
    }
}
