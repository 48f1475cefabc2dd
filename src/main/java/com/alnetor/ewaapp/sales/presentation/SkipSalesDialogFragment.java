/*
 * Title-less dialog that shows a skip button and a buy button and reports which one was pressed to
 * a listener. The listener is the host context if it implements SkipSalesPopUpInteractionListener,
 * otherwise the parent fragment; it is set in onAttach and cleared in onDetach. Button references
 * and click handlers exist only between onViewCreated and onDestroyView.
 */
package com.alnetor.ewaapp.sales.presentation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alnetor.ewaapp.R;

public class SkipSalesDialogFragment extends DialogFragment {

  public static final String TAG = SkipSalesDialogFragment.class.getSimpleName();

  private SkipSalesPopUpInteractionListener mListener;
  private Button mSkipButton;
  private Button mBuyButton;

  public static SkipSalesDialogFragment newInstance() {
    return new SkipSalesDialogFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof SkipSalesPopUpInteractionListener) {
      mListener = (SkipSalesPopUpInteractionListener) context;
    } else {
      // The cast throws ClassCastException if a parent fragment exists but does not implement the
      // listener. A null parent leaves mListener null, which the click handlers tolerate.
      mListener = (SkipSalesPopUpInteractionListener) getParentFragment();
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    if (window != null) {
      // The title feature has to be requested before the dialog's content is set, which is why it
      // is done here on the newly created dialog.
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // The window layout is set in onStart, after the dialog window exists, so the popup wraps
      // its content in both directions.
      dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.skip_sales_popup, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view,
                            @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mSkipButton = view.findViewById(R.id.skip_button);
    mBuyButton = view.findViewById(R.id.buy_button);

    mSkipButton.setOnClickListener(v -> {
      // The dialog is dismissed before the listener is notified, so the listener's skip runs while
      // the dialog is already closing.
      dismiss();

      if (mListener != null) {
        mListener.skip();
      }
    });
    mBuyButton.setOnClickListener(v -> {
      dismiss();

      // The null check covers both a host without a listener and a click arriving after onDetach
      // has cleared it.
      if (mListener != null) {
        mListener.buy();
      }
    });
  }

  @Override
  public void onDestroyView() {
    // Clearing the handlers and button references lets the old view hierarchy be released while
    // the fragment instance lives on.
    mSkipButton.setOnClickListener(null);
    mSkipButton = null;
    mBuyButton.setOnClickListener(null);
    mBuyButton = null;
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

}
