package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter whose filter never filters, so all items are always shown.
 */
public class SetCountAutocompleteAdapter extends ArrayAdapter<String> {

	public List<String> mItems;
	private Filter mFilter = new EmptyFilter();

	public SetCountAutocompleteAdapter(Context context, List<String> objects) {
		super(context, R.layout.view_item_dropdown, objects);
		// The items are copied into a separate list, and the filter always returns that list in
		// full.
		mItems = new ArrayList<>();
		mItems.addAll(objects);
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	/**
	 * Filter that ignores the constraint and always returns every item.
	 */
	private class EmptyFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			filterResults.values = mItems;
			filterResults.count = mItems.size();
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Nothing was narrowed, so this only asks the dropdown to redraw the same items.
			notifyDataSetChanged();
		}
	}
}
