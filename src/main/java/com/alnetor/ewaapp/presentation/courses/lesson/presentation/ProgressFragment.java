/*
 * Fragment with no logic of its own that shows the progress_fragment layout; TAG gives callers a
 * fixed name to add or find it by.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;

public final class ProgressFragment extends Fragment {

    public static final String TAG = "ProgressFragment";

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.progress_fragment, container, false);
    }
}
