/*
 * Binds the header row of a material details list: difficulty rating, a read button shown only for
 * books, a words-to-learn counter that also acts as a button, a learned marker and an
 * empty-comments placeholder. For episode materials every value is taken from the season's first
 * episode instead of the material itself. Clicks are not handled here; they are posted to the
 * injected RxBus as list events.
 */
package com.alnetor.ewaapp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.materialDetails.adapters.BaseMaterialDetailsViewHolder;
import com.alnetor.ewaapp.presentation.materialDetails.data.HeaderListItem;
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.rx.events.MaterialDetailsListEvents;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.EpisodeViewModel;
import com.alnetor.ewaapp.ui.models.SeasonViewModel;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.SystemUtils;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class MaterialDetailsHeaderViewHolder extends BaseMaterialDetailsViewHolder {

    /**
     * Filled by the app component injection at the end of the constructor and read only inside
     * click listeners, so it is set before any click can post.
     */
    @Inject
    public RxBus bus;

    private ImageView star;
    private TextView rating;
    private View materialDetailsReadTextView;
    private View materialDetailsAddWordsLinearLayout;
    private TextView materialDetailsWordsToLearnTextView;
    private View materialDetailsLearnedImageView;
    private SearchEmptyView emptyView;

    /**
     * Inflates against the parent for its layout params but does not attach, leaving attachment to
     * the RecyclerView.
     */
    public static MaterialDetailsHeaderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_material_comments_header, parent, false);
        return new MaterialDetailsHeaderViewHolder(view);
    }

    public MaterialDetailsHeaderViewHolder(View view) {
        super(view);
        this.star = (ImageView) view.findViewById(R.id.star);
        this.rating = (TextView) view.findViewById(R.id.rating);
        this.materialDetailsReadTextView = view.findViewById(R.id.materialDetailsReadTextView);
        this.materialDetailsAddWordsLinearLayout = view.findViewById(R.id.materialDetailsAddWordsLinearLayout);
        this.materialDetailsWordsToLearnTextView = (TextView) view.findViewById(R.id.materialDetailsWordsToLearnTextView);
        this.materialDetailsLearnedImageView = view.findViewById(R.id.materialDetailsLearnedImageView);
        this.emptyView = (SearchEmptyView) view.findViewById(R.id.emptyView);
        // Injection runs after the view lookups; bus stays null until this line completes.
        EwaApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void bind(MaterialDetailsListItem materialDetailsListItem) {
        View itemView = this.itemView;
        Context context = itemView.getContext();

        // bind expects a HeaderListItem; any other list item type throws ClassCastException here.
        HeaderListItem headerListItem = (HeaderListItem) materialDetailsListItem;
        BaseMaterialViewModel material = headerListItem.getMaterial();
        final String materialType = material.getType();

        // Type strings are matched exactly, so any type other than episode or book takes the
        // non-episode path and hides the read button.
        final boolean isEpisode = materialType.equals("episode");
        final boolean isBook = materialType.equals("book");
        EpisodeViewModel episode = null;
        if (isEpisode) {
            // An episode material must be a SeasonViewModel with at least one episode; an empty
            // list throws here.
            SeasonViewModel _material = (SeasonViewModel) material;
            episode = _material.getEpisodes().get(0);
        }
        final float rating = isEpisode ? episode.difficultyRating : material.getDifficultyRating();
        final String watchUrl = isEpisode ? episode.externalUrl : material.getExternalUrl();

        Timber.d("watchUrl: %s", watchUrl);

        // A rating of exactly 0 means no rating, showing the grey star and the not-available text.
        if (rating == 0) {
            this.star.setImageResource(R.drawable.ic_star_rating_none);
            this.rating.setText(R.string.na);
            this.rating.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary));
        } else {
            this.star.setImageResource(R.drawable.ic_star_rating_colored);
            // One decimal in the default locale, e.g. 3.46 shows as 3.5 (or 3,5 where the comma is
            // the decimal mark).
            this.rating.setText(String.format(Locale.getDefault(), "%.1f", rating));
            this.rating.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }

        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // for non-books.
        this.materialDetailsReadTextView.setVisibility(isBook ? View.VISIBLE : View.INVISIBLE);
        this.materialDetailsReadTextView.setOnClickListener(v -> bus.post(new MaterialDetailsListEvents.OnActionBtnClickedEvent(material.getId())));

        this.materialDetailsAddWordsLinearLayout.setOnClickListener(v -> bus.post(new MaterialDetailsListEvents.OnSelectWordsClickedEvent(material)));
        // Negative counts are clamped to 0, e.g. a raw result of -2 shows as 0 and greys out the
        // button.
        int wordsToLearn = Math.max(getAvailableForLearningWordsCount(material), 0);
        this.materialDetailsWordsToLearnTextView.setText(String.valueOf(wordsToLearn));
        int backgroundResource = wordsToLearn == 0 ? R.drawable.bg_button_grey : R.drawable.bg_button_yelow;
        this.materialDetailsAddWordsLinearLayout.setBackgroundResource(backgroundResource);
        // With nothing to learn the button is not clickable, so the select-words event is not
        // posted.
        this.materialDetailsAddWordsLinearLayout.setClickable(wordsToLearn > 0);
        // A learned material swaps the add-words button for the learned marker; the two
        // visibilities are always opposite.
        this.materialDetailsAddWordsLinearLayout.setVisibility(isMaterialLearned(material) ? View.GONE : View.VISIBLE);
        this.materialDetailsLearnedImageView.setVisibility(isMaterialLearned(material) ? View.VISIBLE : View.GONE);

        emptyView.setDescriptionText(R.string.comments_empty_view_description);
        emptyView.hideActionButton();
        emptyView.setTitleText(R.string.comments_empty_view_title);
        emptyView.setDescriptionBottomPadding(SystemUtils.dp(40.0F));
        showEmptyView(headerListItem.getShowEmptyState());
    }

    private void showEmptyView(boolean show) {
        Timber.d("showEmptyView: %s", show);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Stretching the row to the list height lets the empty placeholder fill the screen when
        // there are no comments; otherwise the header wraps its content.
        this.itemView.getLayoutParams().height = show ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Episodes subtract known and learned words from the total; other materials also subtract
     * learning words, e.g. total 100, known 30, learned 20, learning 10 gives 40, but the episode
     * formula would give 50 for the same counts.
     */
    private int getAvailableForLearningWordsCount(BaseMaterialViewModel material) {
        int localWordsTotalCount;
        int localWordsLearnedCount;
        if("episode".equals(material.getType())) {
            final SeasonViewModel season = (SeasonViewModel) material;
            final EpisodeViewModel episode = season.getEpisodes().get(0);
            localWordsTotalCount  = episode.getTotalWord()
                    - episode.getKnownWord();
            localWordsLearnedCount = episode.getLearnedWord();
        } else {
            localWordsTotalCount = material.getTotalWord()
                    - material.getKnownWord()
                    - material.getLearnedWord();
            localWordsLearnedCount = material.getLearningWord();
        }
        return localWordsTotalCount - localWordsLearnedCount;
    }

	private boolean isMaterialLearned(BaseMaterialViewModel material) {
        boolean isLearned = false;
        if ("episode".equals(material.getType())) {
            SeasonViewModel season = (SeasonViewModel) material;
            EpisodeViewModel episode = season.getEpisodes().get(0);
            // The null check only guards a null element; an empty episode list still throws on
            // get(0).
            isLearned = episode != null && episode.isLearned();
        } else {
            isLearned = material.isLearned();
        }
        return isLearned;
    }

}
