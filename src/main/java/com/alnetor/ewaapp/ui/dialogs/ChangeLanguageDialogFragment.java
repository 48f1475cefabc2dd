/*
 * A two-button dialog: cancel only dismisses it, while continue dismisses it and then hands the
 * click to the host's listener. The views are found in onViewCreated and cleared in onDestroyView.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import com.alnetor.ewaapp.R;

public class ChangeLanguageDialogFragment extends BaseDialogFragment {

    public static final String TAG = ChangeLanguageDialogFragment.class.getSimpleName();

    private View mBtnCancel;
    private View mBtnContinue;

    private View.OnClickListener mOnClickListener;

    /**
     * Read when continue is clicked; with no listener set, continue only dismisses.
     */
    public void setOnContinueClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnContinue = view.findViewById(R.id.btnContinue);

        mBtnCancel.setOnClickListener(v -> dismiss());
        // The callback runs after dismiss and receives the clicked continue view.
        mBtnContinue.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Listeners and references are released before super.onDestroyView.
        mBtnContinue.setOnClickListener(null);
        mBtnCancel.setOnClickListener(null);

        mBtnCancel = null;
        mBtnContinue = null;

        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_change_language;
    }
}
