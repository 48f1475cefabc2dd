/*
 * Shows a dialog with no title bar, sized to its content, holding a close button and five rating
 * buttons that ask the user to rate the app. The dependencies come from the lesson component in
 * onCreate, before the view exists and so before any click can use them. A click on rating N
 * stores N through the user interactor. It then opens the app's store page for 4 or 5, or the
 * feedback screen for 1 to 3. Button references and listeners are set in onViewCreated and
 * released in onDestroyView.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;

import javax.inject.Inject;

/**
 * Этот диалог предлагает оценить приложение.
 */
public final class PleaseRateDialog extends DialogFragment {

    /**
     * Application context, read only for its package name when the store links are built.
     */
    @Inject
    Context mAppContext;

    /**
     * Receives the chosen score, written in onClickRating before any navigation.
     */
    @Inject
    UserInteractor userInteractor;

    public static final String TAG = "PleaseRateDialog";

    private ImageButton mCloseButton;
    private ImageButton mRate1ImageButton;
    private ImageButton mRate2ImageButton;
    private ImageButton mRate3ImageButton;
    private ImageButton mRate4ImageButton;
    private ImageButton mRate5ImageButton;


    /**
     * Создание экземпляра класса
     *
     * @return Новый экземпляр класса
     */
    public static PleaseRateDialog newInstance() {
        // Takes no arguments and sets no Bundle, so the dialog gets everything it needs through
        // injection.
        return new PleaseRateDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both injected fields are set before any later
        // lifecycle step or click handler reads them.
        LessonInjector.getInstance().getLessonComponent().inject(PleaseRateDialog.this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base dialog is used, and only its window is adjusted.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        final Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            // requestFeature has to run before content is added to the window, which is why the
            // title bar is removed here while the dialog is still being created.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                // Runs after super.onStart, which shows the dialog, so the window takes the size
                // of its content rather than the theme's default width.
                dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because DialogFragment places this view into the dialog
        // itself.
        return inflater.inflate(R.layout.please_rate_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        mCloseButton = rootView.findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(view -> dismiss());
        // Moves the close button above its siblings, so it is drawn on top and gets touches where
        // it overlaps the rest of the layout.
        mCloseButton.bringToFront();

        mRate1ImageButton = rootView.findViewById(R.id.rate_1);
        mRate2ImageButton = rootView.findViewById(R.id.rate_2);
        mRate3ImageButton = rootView.findViewById(R.id.rate_3);
        mRate4ImageButton = rootView.findViewById(R.id.rate_4);
        mRate5ImageButton = rootView.findViewById(R.id.rate_5);

        // Each button passes a fixed score, 1 for rate_1 up to 5 for rate_5.
        mRate1ImageButton.setOnClickListener(view -> onClickRating(1));
        mRate2ImageButton.setOnClickListener(view -> onClickRating(2));
        mRate3ImageButton.setOnClickListener(view -> onClickRating(3));
        mRate4ImageButton.setOnClickListener(view -> onClickRating(4));
        mRate5ImageButton.setOnClickListener(view -> onClickRating(5));
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so listeners and references are dropped here; this
        // step relies on onViewCreated having set every button.
        mCloseButton.setOnClickListener(null);
        mCloseButton = null;

        mRate1ImageButton.setOnClickListener(null);
        mRate2ImageButton.setOnClickListener(null);
        mRate3ImageButton.setOnClickListener(null);
        mRate4ImageButton.setOnClickListener(null);
        mRate5ImageButton.setOnClickListener(null);

        mRate1ImageButton = null;
        mRate2ImageButton = null;
        mRate3ImageButton = null;
        mRate4ImageButton = null;
        mRate5ImageButton = null;

        super.onDestroyView();
    }

    /**
     * Сохраняем оценку приложения, а если она высокая,
     * то предлагаем перейти на Google Play Market, иначе написать отзыв
     *
     * @param rating Поставленная оценка
     */
    private void onClickRating(final int rating) {
        // The score is saved first, for every value: a tap on 4 stores 4 and then opens the store,
        // and a tap on 3 stores 3 and then opens the feedback screen.
        userInteractor.setUserRatingAboutApp(rating);

        if (rating >= 4) {
            goToMarket();
        } else {
            writeReview();
        }
    }

    /**
     * Отсылает пользователя в Google Play Market для оценки приложения
     */
    private void goToMarket() {
        // Интент должен стартовать Google Play Market на устройстве
        final Uri marketUri = Uri.parse("market://details?id=" + mAppContext.getPackageName());
        // ACTION_VIEW with a market URI built from this app's package name lets an installed store
        // app open this app's own listing.
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // With NO_HISTORY, the store activity is not kept in the history stack once the user
        // leaves it.
        marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            // If no app handles the market scheme, the same listing is opened as an http web page
            // instead.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mAppContext.getPackageName())
            ));
        }
    }

    /**
     * Отправляет пользователя для написания отзыва о приложении
     */
    private void writeReview() {
        // Opens the feedback activity with the host activity as context and two fixed strings
        // passed to its intent builder.
        startActivity(NewFeedbackActivity.newIntent(getActivity(), "AppReview", "assessment"));
    }
}
