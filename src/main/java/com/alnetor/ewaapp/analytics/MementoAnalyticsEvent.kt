package com.alnetor.ewaapp.analytics

/**
 * Every event reports a full name from getEventName and, separately, a group name from
 * getAfEventName plus a per-event getAfSubtype. The group name is fixed once per nested sealed
 * class, so every event in that group shares it.
 */
sealed class MementoAnalyticsEvent : AnalyticEvent() {

    sealed class List : MementoAnalyticsEvent() {
        /**
         * Final so that no List event can report a group name other than "memento_list".
         */
        final override fun getAfEventName(): String = "memento_list"

        /**
         * Parameterless events are singletons and do not override params, so they carry only what
         * the base class provides.
         */
        object Visited : List() {
            override fun getEventName(): String = "MementoList_Visited"
            override fun getAfSubtype(): String = "visited"
        }

        class LoadError(
            private val errorText: String?,
            private val errorCode: Int?
        ) : List() {
            override fun getEventName(): String = "MementoList_LoadError"
            override fun getAfSubtype(): String = "loadError"

            /**
             * The map holds non-null values, so a missing text or code is left out instead of
             * being sent as null. If both are null, the event carries an empty parameter map.
             */
            override fun params(): Map<String, Any> {
                return buildMap {
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        object LoadRetried : List() {
            override fun getEventName(): String = "MementoList_LoadRetried"
            override fun getAfSubtype(): String = "loadRetried"
        }

        object CloseTapped : List() {
            override fun getEventName(): String = "MementoList_CloseTapped"
            override fun getAfSubtype(): String = "closeTapped"
        }

        class DifficultyTapped(
            private val difficulty: String
        ) : List() {
            override fun getEventName(): String = "MementoList_DifficultyTapped"
            override fun getAfSubtype(): String = "difficultyTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("difficulty", difficulty)
                }
            }
        }

        class GameTapped(
            private val gameId: String,
            private val difficulty: String,
            private val gridSize: String,
            private val isComplete: Boolean,
        ) : List() {
            override fun getEventName(): String = "MementoList_GameTapped"
            override fun getAfSubtype(): String = "gameTapped"

            /**
             * isComplete goes out as a Boolean value, not a string, while gridSize and difficulty
             * are passed through as given strings. Keys here are camelCase, unlike the snake_case
             * error keys, and renaming either changes what is reported.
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


    sealed class Rules : MementoAnalyticsEvent() {
        /**
         * Final, so Visited and Closed both report under "memento_rules".
         */
        final override fun getAfEventName(): String = "memento_rules"

        /**
         * The source records whether the rules screen was opened by the user or shown
         * automatically. It is sent as its string form under "actionSource".
         */
        class Visited(
            private val gameId: String,
            private val source: Source
        ) : Rules() {
            override fun getEventName(): String = "MementoRules_Visited"
            override fun getAfSubtype(): String = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    set("actionSource", source.toString())
                }
            }

            enum class Source {
                USER,
                AUTO;

                /**
                 * These strings are what gets reported as actionSource, and fromString below must
                 * accept exactly the same ones. Changing one side alone breaks the round trip, and
                 * AUTO is sent as "automatically", not its constant name.
                 */
                override fun toString(): String {
                    return when (this) {
                        USER -> "user"
                        AUTO -> "automatically"
                    }
                }

                companion object {
                    /**
                     * The match is exact and case-sensitive, so "AUTO" or "Automatically" give
                     * null rather than a Source. Callers must handle null for any other text.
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
         * The class is Closed but the reported names follow the CloseTapped pattern used by the
         * other groups. Dashboards see "MementoRules_CloseTapped", not the class name.
         */
        object Closed : Rules() {
            override fun getEventName(): String = "MementoRules_CloseTapped"
            override fun getAfSubtype(): String = "closeTapped"
        }
    }

    /**
     * Game supplies no group name of its own. Each nested group, Start and Matched, declares its
     * own, so a new subtype must sit under one of them.
     */
    sealed class Game : MementoAnalyticsEvent() {

        sealed class Start : Game() {
            /**
             * Final, so all six Start events share "memento_start" and differ only by subtype.
             */
            final override fun getAfEventName(): String = "memento_start"

            class Visited(
                private val gameId: String
            ) : Start() {
                override fun getEventName(): String = "MementoStart_Visited"
                override fun getAfSubtype(): String = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class LoadError(
                private val gameId: String,
                private val errorText: String?,
                private val errorCode: Int?
            ) : Start() {
                override fun getEventName(): String = "MementoStart_LoadError"
                override fun getAfSubtype(): String = "loadError"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                        // gameId is always present. Only the error fields are optional, following
                        // the same omission rule as List.LoadError.
                        if (errorText != null) set("error_text", errorText)
                        if (errorCode != null) set("error_code", errorCode)
                    }
                }
            }

            class LoadRetried(
                private val gameId: String,
            ) : Start() {
                override fun getEventName(): String = "MementoStart_LoadRetried"
                override fun getAfSubtype(): String = "loadRetried"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String,
            ) : Start() {
                override fun getEventName(): String = "MementoStart_CloseTapped"
                override fun getAfSubtype(): String = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class RulesTapped(
                private val gameId: String,
            ) : Start() {
                override fun getEventName(): String = "MementoStart_RulesTapped"
                override fun getAfSubtype(): String = "rulesTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class StartTapped(
                private val gameId: String,
            ) : Start() {
                override fun getEventName(): String = "MementoStart_StartTapped"
                override fun getAfSubtype(): String = "startTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }
        }

        sealed class Matched : Game() {
            /**
             * Unlike the List, Rules, Start and Results groups, this override is not final. A
             * Matched subclass could therefore report a group name other than "memento_match".
             */
            override fun getAfEventName(): String = "memento_match"


            class Visited(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_Visited"
                override fun getAfSubtype(): String = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_CloseTapped"
                override fun getAfSubtype(): String = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class RetryTapped(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_RetryTapped"
                override fun getAfSubtype(): String = "retryTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class CorrectAnswer(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_CorrectAnswer"
                override fun getAfSubtype(): String = "correctAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class WrongAnswer(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_WrongAnswer"
                override fun getAfSubtype(): String = "wrongAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }

            class AllMatched(
                private val gameId: String,
            ) : Matched() {
                override fun getEventName(): String = "MementoMatch_AllMatched"
                override fun getAfSubtype(): String = "allMatched"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        set("gameId", gameId)
                    }
                }
            }
        }
    }

    sealed class Results : MementoAnalyticsEvent() {
        /**
         * Final, so every Results event, including the error ones, reports under
         * "memento_results".
         */
        final override fun getAfEventName(): String = "memento_results"

        class Visited(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_Visited"
            override fun getAfSubtype(): String = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        class Sent(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_Sent"
            override fun getAfSubtype(): String = "sent"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        class SendError(
            private val gameId: String,
            private val errorText: String?,
            private val errorCode: Int?
        ) : Results() {
            override fun getEventName(): String = "MementoResults_SendError"
            override fun getAfSubtype(): String = "sendError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    // Same rule as the other error events: gameId is always sent, and each error
                    // field only when it is non-null.
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        class SendRetried(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_SendRetried"
            override fun getAfSubtype(): String = "sendRetried"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        class LearnWordsTapped(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_LearnWordsTapped"
            override fun getAfSubtype(): String = "learnWordsTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }

        class LearnWordsAdded(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_LearnWordsAdded"
            override fun getAfSubtype(): String = "learnWordsAdded"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        class LearnWordsError(
            private val gameId: String,
            private val errorText: String?,
            private val errorCode: Int?
        ) : Results() {
            override fun getEventName(): String = "MementoResults_LearnWordsError"
            override fun getAfSubtype(): String = "learnWordsError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                    // Null error text or code is omitted, so this event may carry gameId alone.
                    if (errorText != null) set("error_text", errorText)
                    if (errorCode != null) set("error_code", errorCode)
                }
            }
        }

        class PlayAgainTapped(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_PlayAgainTapped"
            override fun getAfSubtype(): String = "playAgainTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
        
        class CloseTapped(
            private val gameId: String,
        ) : Results() {
            override fun getEventName(): String = "MementoResults_CloseTapped"
            override fun getAfSubtype(): String = "closeTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    set("gameId", gameId)
                }
            }
        }
    }
}
