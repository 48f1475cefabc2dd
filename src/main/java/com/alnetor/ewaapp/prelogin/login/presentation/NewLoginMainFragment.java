/*
 * Shows the sign-in ways as rows of an AuthListView. Each tap goes both to LoginScreenPresenter,
 * for tracking, and to the hosting NewLoginActivity, which starts the sign-in. The presenter is
 * injected from the login component in onAttach, attached once the view exists and detached when
 * the view is destroyed, so the ways are reloaded for each new view.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.auth.AuthListView;
import com.alnetor.ewaapp.prelogin.login.di.LoginInjector;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Main login page: one row per sign-in way of the user's language.
 */
public final class NewLoginMainFragment extends Fragment implements LoginScreenPresenter.LoginScreenView {

    @Inject
    LoginScreenPresenter mPresenter;

    private AuthListView mAuthListView;

    public static NewLoginMainFragment newInstance() {
        return new NewLoginMainFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach, so the presenter is set before any later lifecycle
        // callback uses it.
        LoginInjector.getInstance().getLoginComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_login_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAuthListView = view.findViewById(R.id.auth_list_view);
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        // Dropping the reference lets showAuthWays ignore any call made without a view.
        mAuthListView = null;
        super.onDestroyView();
    }

    @Override
    public void showAuthWays(List<AuthServiceId> authWays) {
        if (mAuthListView == null) {
            return;
        }
        mAuthListView.setupAuthWays(authWays, authServiceId -> {
            // Tracking runs first. A host other than NewLoginActivity does not receive the tap.
            mPresenter.onAuthWayClick(authServiceId);
            if (getActivity() instanceof NewLoginActivity) {
                ((NewLoginActivity) getActivity()).onAuthServiceClick(authServiceId);
            }
            // The listener is a Kotlin function that returns Unit, so Java code has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showError(String message) {
        // There is no context once the fragment is detached from its activity, and the error is
        // then dropped.
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
