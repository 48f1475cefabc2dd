/*
 * Base row holder shared by the trial and regular plan rows, which looks up the header and check
 * icon once. Subclasses call super.bind, which shows the check icon only when the row is the
 * current choice, and then set their own header via setHeaderText.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

public abstract class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;

    private final View mIconCheck;
    private final TextView mHeaderTextView;

    SubscriptionViewHolder(final View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mHeaderTextView = itemView.findViewById(R.id.plan_header_text_view);
        mIconCheck = itemView.findViewById(zh.ewa.ewaapp.R.id.icon_check);
    }

    protected void bind(final SubscriptionRealmItem item, final Boolean currentSubscription) {
        mIconCheck.setVisibility(currentSubscription ? View.VISIBLE : View.GONE);
    }

    protected final void setHeaderText(final String text) {
        mHeaderTextView.setText(text);
    }
}
