/*
 * Supplies a ViewPager2 with one WordSelectionPageFragment per learning material, each built from
 * that material's id and type. getPageTitle shows a fixed popular-words string for a material
 * whose id is empty, and the material's own title otherwise. The context is held only weakly, so a
 * title that needs it comes back as an empty string once it is gone. addMaterials appends and
 * refreshes every page.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WordSelectionPageAdapter extends FragmentStateAdapter {

    private List<LearningMaterialViewModel> materials = new ArrayList<>();
    /**
     * Only used to look up the popular-words string resource.
     */
    private WeakReference<Context> contextWeakReference;

    public WordSelectionPageAdapter(FragmentActivity fragmentActivity, Context context, List<LearningMaterialViewModel> materials) {
        super(fragmentActivity);
        contextWeakReference = new WeakReference<>(context);
        this.materials.addAll(materials);
    }

    @Override
    public Fragment createFragment(int position) {
        LearningMaterialViewModel model = materials.get(position);
        return WordSelectionPageFragment.newInstance(model.getMaterialId(), model.getType());
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public CharSequence getPageTitle(int position) {
        LearningMaterialViewModel model = materials.get(position);
        // An empty or null material id marks the popular-words page rather than a specific
        // material.
        if (TextUtils.isEmpty(model.getMaterialId())) {
            return contextWeakReference.get() != null
                ? contextWeakReference.get().getString(R.string.words_selection_popular)
                : "";
        } else {
            return model.getTitle();
        }
    }

    public void addMaterials(List<LearningMaterialViewModel> materials) {
        this.materials.addAll(materials);
        // Appends after existing pages, so current positions keep their materials.
        notifyDataSetChanged();
    }

}
