/*
 * Drives the avatar and name dialog. On first attach it disables the confirm button and subscribes
 * to the user, copying the stored name and avatar into its own fields and into the view. Clicks
 * and edits then overwrite selectedAvatar and userName, and onSaveData writes both back through
 * userInteractor before the dialog closes. All subscriptions live in compositeDisposable, which
 * onDestroy clears.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.domain.entity.AvatarUndefined
import com.alnetor.ewaapp.domain.interactors.UserInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class SelectAvatarPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler
) : MvpPresenter<SelectAvatarView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds AvatarUndefined until the loaded user or a click replaces it; onSaveData sends this
     * value as it stands.
     */
    private var selectedAvatar: Avatar = AvatarUndefined
    /**
     * Starts empty, so if the loaded user's name is also empty, onEditName does nothing and the
     * button stays disabled from onFirstViewAttach.
     */
    private var userName: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Disabled before any data arrives; only onEditName turns it on, and only once the name is
        // non-blank.
        viewState.toggleButton(false)
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the user subscription and any pending save, so no callback reaches the view
        // after destruction.
        compositeDisposable.clear()
    }

    fun onAvatarClicked(avatar: Avatar) {
        selectedAvatar = avatar
        viewState.selectAvatar(avatar)
    }

    fun onEditName(name: String) {
        // Unchanged names are ignored, so repeated calls with the same text send nothing to the
        // view.
        if (name != userName) {
            userName = name
            viewState.toggleButton(validateName())
            viewState.showUserName(userName)
        }
    }

    fun onSaveData(isStartDuels: Boolean = false) {
        // A blank name such as "  " fails here and the call does nothing: nothing is saved and the
        // dialog stays open.
        if (validateName()) {
            // doFinally runs on success and on error, so the dialog closes either way;
            // openDuelGame follows only on success and only when isStartDuels is true.
            compositeDisposable.add(userInteractor
                    .changeUserNameAndAvatar(userName, selectedAvatar)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { viewState.closeDialog() }
                    .subscribe(
                            { if (isStartDuels) viewState.openDuelGame() },
                            {
                                Timber.e(it)
                                // orEmpty turns a null message from errorHandler into an empty
                                // string for the view.
                                viewState.showError(errorHandler.getMessageByError(it).orEmpty())
                            }
                    ))
        }
    }

    private fun requestData() {
        // distinctUntilChanged compares the data-class models field by field, so an emission equal
        // to the previous one does not reset the user's current selection.
        compositeDisposable.add(userInteractor.getUser()
                .map { user ->
                    SelectAvatarViewModel(user.settings.name, user.settings.avatar, Avatar.values)
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { model ->
                            selectedAvatar = model.selectedAvatar
                            // Routed through onEditName so userName and the button state update
                            // together; a name equal to the current userName changes nothing.
                            model.selectedName.let(::onEditName)
                            viewState.showAvatars(model.avatars)
                            viewState.selectAvatar(selectedAvatar)
                        },
                        {
                            Timber.e(it)
                            viewState.showError(errorHandler.getMessageByError(it).orEmpty())
                        }
                ))
    }

    /**
     * isNotBlank rejects both empty and whitespace-only names.
     */
    private fun validateName(): Boolean = userName.isNotBlank()

}
