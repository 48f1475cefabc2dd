/*
 * Shows onboarding step beans as rows whose look depends on each bean's state. The constructor
 * wraps every bean in a DefaultOnBoardingStepItem registered with one shared mediator. The
 * mediator's item list is then the data source for the count, the view type and binding.
 * getItemViewType returns the bean state, and onCreateViewHolder picks a holder class from it. A
 * click presses the item, redraws all rows and reports the bean and position to the listener.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.prelogin.onboarding.meidator.DefaultOnBoardingMediator;
import com.alnetor.ewaapp.prelogin.onboarding.meidator.DefaultOnBoardingStepItem;
import com.alnetor.ewaapp.prelogin.onboarding.meidator.OnBoardingStepItem;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

import java.util.List;

public final class OnboardingStepItemsAdapter extends RecyclerView.Adapter<OnBoardingStepDefaultItemViewHolder> {
    private final DefaultOnBoardingMediator mMediator = new DefaultOnBoardingMediator();

    private final OnBoardingItemClickListener mClickListener;
    private final boolean mSelectStyle;

    public OnboardingStepItemsAdapter(final List<OnBoardingStepBean> items, final OnBoardingItemClickListener clickListener, boolean selectStyle) {
        mClickListener = clickListener;
        mSelectStyle = selectStyle;
        // items must not be null. The mediator keeps the items in list order, so adapter positions
        // match the original list.
        for (final OnBoardingStepBean item : items)
            mMediator.addItem(new DefaultOnBoardingStepItem(mMediator, item));
    }

    @Override
    public OnBoardingStepDefaultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_step_item_with_icon, parent, false);
        // view type is the item state: 1 - not pressed, 2 - pressed
        switch (viewType) {
            case 1:
                return new OnBoardingStepNotPressedItemViewHolder(view);
            case 2:
                return new OnBoardingStepPressedItemViewHolder(view, mSelectStyle);
            // Any state other than 1 or 2 gets the plain default holder. Only the pressed holder
            // receives the select style.
            default:
                return new OnBoardingStepDefaultItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(OnBoardingStepDefaultItemViewHolder holder, int position) {
        final OnBoardingStepItem stepItem = (OnBoardingStepItem) mMediator.getItems().get(position);
        final OnBoardingStepBean item = (OnBoardingStepBean) stepItem.getBean();
        holder.bind(item);
        holder.itemView.setOnClickListener(v -> {
            // The press happens before notifyDataSetChanged, so getItemViewType re-reads the
            // changed state of every row. For example, a row in state 2 is rebuilt with the
            // pressed holder.
            stepItem.press();
            notifyDataSetChanged();
            // position is the one captured when the row was bound, not read again at click time.
            mClickListener.onItemClick(item, position);
        });
    }

    @Override
    public int getItemViewType(int position) {
        final OnBoardingStepItem stepItem = (OnBoardingStepItem) mMediator.getItems().get(position);
        final OnBoardingStepBean item = (OnBoardingStepBean) stepItem.getBean();
        return item.getState();
    }

    @Override
    public int getItemCount() {
        return mMediator.getItems().size();
    }
}
