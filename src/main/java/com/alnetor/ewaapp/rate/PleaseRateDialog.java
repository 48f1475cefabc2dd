/*
 * Shows a five-button rating dialog and records the rating the user picks. On creation, the dialog
 * injects its two dependencies and reports one showing for the RateVariant it was given. A rating
 * of 4 or 5 leads to the store review flow. That is either the in-app review or the store listing,
 * depending on a remote-config flag. A rating of 1 to 3 opens the feedback screen instead. Views
 * and their click listeners are bound in onViewCreated and released in onDestroyView.
 */
package com.alnetor.ewaapp.rate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.utils.IntentUtils;
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions;

import javax.inject.Inject;

import kotlin.Unit;

public final class PleaseRateDialog extends DialogFragment {

    /**
     * The class's simple name, offered as a tag for showing this dialog.
     */
    public static final String TAG = PleaseRateDialog.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the RateVariant and onCreate reads it back.
     */
    private static final String VARIANT = "VARIANT";

    @Inject RateAppController rateAppController;
    @Inject RemoteConfigUseCase remoteConfigUseCase;

    private ImageButton mCloseButton;
    private ImageButton mRate1ImageButton;
    private ImageButton mRate2ImageButton;
    private ImageButton mRate3ImageButton;
    private ImageButton mRate4ImageButton;
    private ImageButton mRate5ImageButton;

    /**
     * Use this factory method so the variant is in the arguments Bundle. A dialog built with the
     * plain constructor has no arguments, and onCreate then records no showing.
     */
    public static PleaseRateDialog newInstance(RateVariant variant) {
        final PleaseRateDialog fragment = new PleaseRateDialog();
        final Bundle arguments = new Bundle();
        arguments.putSerializable(VARIANT, variant);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both fields are set before any later lifecycle
        // step uses them.
        EwaApp.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A missing arguments Bundle or a value that is not a RateVariant throws here. Any
        // Throwable, including one thrown by increaseShownRate, is swallowed. The showing then
        // goes uncounted, but the dialog still opens.
        try {
            final RateVariant variant = (RateVariant) getArguments().getSerializable(VARIANT);
            rateAppController.increaseShownRate(variant);
        } catch (Throwable ignored) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Removes the window title. requestFeature has to be called before the dialog gets
            // content, and that has not happened yet at this point.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart, once the dialog and its window exist. The window is sized to wrap
            // its content in both directions.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.please_rate_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mCloseButton = view.findViewById(zh.ewa.ewaapp.R.id.close_button);
        mCloseButton.setOnClickListener(v -> dismiss());
        // Moves the close button to the top of its parent's drawing order, so overlapping siblings
        // do not cover it.
        mCloseButton.bringToFront();

        mRate1ImageButton = view.findViewById(R.id.rate_1);
        mRate2ImageButton = view.findViewById(R.id.rate_2);
        mRate3ImageButton = view.findViewById(R.id.rate_3);
        mRate4ImageButton = view.findViewById(R.id.rate_4);
        mRate5ImageButton = view.findViewById(R.id.rate_5);

        // Each button passes its fixed rating, 1 through 5, to onClickRating.
        mRate1ImageButton.setOnClickListener(v -> onClickRating(1));
        mRate2ImageButton.setOnClickListener(v -> onClickRating(2));
        mRate3ImageButton.setOnClickListener(v -> onClickRating(3));
        mRate4ImageButton.setOnClickListener(v -> onClickRating(4));
        mRate5ImageButton.setOnClickListener(v -> onClickRating(5));
    }

    @Override
    public void onDestroyView() {
        // Listeners and view references are cleared so the destroyed views do not keep references
        // to this fragment. The fields stay null until the next onViewCreated.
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

    private void onClickRating(int rate) {
        // The rating is stored for every value before any branching.
        rateAppController.setRate(rate);
        // For example, a 5 goes to the store path and a 3 goes to the feedback screen.
        if (rate >= 4) {
            if (remoteConfigUseCase.config().getGoogleReviewPopup()) {
                // showInAppReview gets two callbacks. The first opens the store listing, and the
                // second dismisses this dialog. When each one runs is up to showInAppReview.
                AndroidExtensions.showInAppReview(requireActivity(),
                        () -> {
                            IntentUtils.tryOpenPlayMarket(requireContext());
                            return Unit.INSTANCE;
                        },
                        () -> {
                            dismiss();
                            return Unit.INSTANCE;
                        }
                );
            } else {
                // On this path, and on the feedback path, the dialog is not dismissed.
                IntentUtils.tryOpenPlayMarket(requireContext());
            }
        } else {
            writeReview();
        }
    }

    private void writeReview() {
        // Opens the feedback screen with the fixed values "AppReview" and "assessment".
        startActivity(NewFeedbackActivity.newIntent(getActivity(), "AppReview", "assessment"));
    }
}
