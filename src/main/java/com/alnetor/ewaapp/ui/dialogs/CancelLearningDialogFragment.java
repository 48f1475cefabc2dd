/*
 * A dialog with two buttons: cancel only dismisses it, while close dismisses it and then forwards
 * the click to a listener set by the host. The buttons are looked up in onViewCreated, and their
 * click listeners and references are released in onDestroyView before the base teardown.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import com.alnetor.ewaapp.R;

public class CancelLearningDialogFragment extends BaseDialogFragment {

    public static final String TAG = CancelLearningDialogFragment.class.getSimpleName();

    private View mBtnCancel;
    private View mBtnClose;

    private View.OnClickListener mOnClickListener;

    /**
     * The listener is read at click time, so it can be set any time before the click; with none
     * set, close only dismisses.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnClose = view.findViewById(R.id.btnClose);

        mBtnCancel.setOnClickListener(v -> dismiss());
        // dismiss runs before the callback, which receives the clicked close view.
        mBtnClose.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops the listeners and view references so the views are not held once the view is
        // destroyed; this relies on onViewCreated having run.
        mBtnClose.setOnClickListener(null);
        mBtnCancel.setOnClickListener(null);

        mBtnClose = null;
        mBtnCancel = null;

        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_cancel_learning;
    }
}
