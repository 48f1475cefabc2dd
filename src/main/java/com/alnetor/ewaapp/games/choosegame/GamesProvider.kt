/*
 * Builds the list of game cards the current user may play by checking the cached user against
 * remote config lists. provideGames takes the first cached user and appends the Memento, Duel and
 * WordCraft cards, in that fixed order, when each check passes. Any failure becomes an empty list.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.choosegame.adapter.models.GameAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import io.reactivex.Single
import javax.inject.Inject

class GamesProvider @Inject constructor(
    private val userInteractor: UserInteractor,
    private val remoteConfigProvider: RemoteConfigUseCase
) {

    /**
     * If the cache completes with no user, firstOrError fails and the error branch yields an empty
     * list; any exception thrown while building the list does the same.
     */
    fun provideGames(): Single<List<IListItem>> {
        return userInteractor.getCacheUser()
            .firstOrError()
            .map<List<IListItem>> { user ->
                mutableListOf<IListItem>().apply {
                    addMementoOptional(this, user)
                    addDuelsOptional(this, user)
                    addWordcraftOptional(this, user)
                }
            }
            .onErrorReturnItem(emptyList())
    }

    private fun addMementoOptional(list: MutableList<IListItem>, user: User) {
        if (canPlayMemento(user)) {
            list.add(GameAdapterItem(R.drawable.logo_memento, R.string.memento_description, R.drawable.memento_cover, GameType.MEMENTO))
        }
    }

    private fun addDuelsOptional(list: MutableList<IListItem>, user: User) {
        if (canPlayDuel(user.activeProfile)) {
            list.add(GameAdapterItem(R.drawable.logo_duelling, R.string.games_dueling_about_label, R.drawable.duelling_cover, GameType.DUEL))
        }
    }

    private fun addWordcraftOptional(list: MutableList<IListItem>, user: User) {
        if (canPlayWordcraft(user.activeProfile)) {
            list.add(GameAdapterItem(R.drawable.logo_wordcraft, R.string.games_wordcraft_about_label, R.drawable.wordcraft_cover, GameType.WORD_CRAFT))
        }
    }

    private fun canPlayMemento(user: User): Boolean {
        val config = remoteConfigProvider.config()
        // '*' counts as a wildcard only as the first entry: ['*'] allows every language, while
        // ['en','*'] allows only a language code equal to 'en' or '*'.
        val canPlayLanguage = config.mementoLangCodes.firstOrNull() == "*" || config.mementoLangCodes.contains(user.languageCode)
        val canPlayProf = config.mementoProfiles.firstOrNull() == "*" || config.mementoProfiles.contains(user.activeProfile)
        return canPlayLanguage && canPlayProf
    }

    /**
     * Receives the user's active profile, as the WordCraft check does, and tests it by exact match
     * against the duel list; no '*' wildcard applies here.
     */
    private fun canPlayDuel(lang: String): Boolean {
        return remoteConfigProvider.config().duelLangCodes.contains(lang)
    }

    private fun canPlayWordcraft(lang: String): Boolean {
        return remoteConfigProvider.config().wordCraftLangCodes.contains(lang)
    }
}
