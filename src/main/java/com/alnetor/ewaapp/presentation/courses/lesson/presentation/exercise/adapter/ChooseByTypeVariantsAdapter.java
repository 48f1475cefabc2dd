/*
 * Supplies row views for a list of answer variants, each a button that shows the variant text on a
 * correct or incorrect background. getView inflates a new row on every call and does not reuse
 * convertView. It sets the row height to the value given to the constructor, with a bottom margin
 * of one ninth of that height, and reads the variant at the requested position from the list
 * passed in.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTypeVariantModel;

import java.util.List;

public final class ChooseByTypeVariantsAdapter extends ArrayAdapter<ChooseByTypeVariantModel> {

    private final List<ChooseByTypeVariantModel> mVariants;
    private final Context mContext;
    private final int mItemHeight;

    public ChooseByTypeVariantsAdapter(Context context, List<ChooseByTypeVariantModel> values, int itemHeight) {
        super(context, 0, values);
        mVariants = values;
        mContext = context;
        mItemHeight = itemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.choose_by_type_variant_layout, null);
        FrameLayout.LayoutParams itemLayoutLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutLP.height = mItemHeight;
        // For example, an item height of 180 px gives a 20 px gap under each row, and integer
        // division drops any remainder.
        itemLayoutLP.setMargins(0, 0, 0, mItemHeight / 9);
        rowView.setLayoutParams(itemLayoutLP);
        ChooseByTypeVariantModel variant = mVariants.get(position);

        TextView button = rowView.findViewById(R.id.variant_button);
        button.setText(variant.getText());
        int buttonBackground = variant.isCorrect() ? R.drawable.correct_variant_background : R.drawable.incorrect_variant_background;
        button.setBackground(mContext.getResources().getDrawable(buttonBackground));

        return rowView;
    }
}
