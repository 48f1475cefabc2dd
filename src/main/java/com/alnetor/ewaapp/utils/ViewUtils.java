/*
 * Static view helpers: colored text spans, visibility setters for one or many views, text and
 * transcription binders that hide empty text, fades and cross-fades, color filters, shadow removal
 * and text blur. The visibility helpers skip null views and call setVisibility only when the state
 * differs. Several animation helpers change visibility only in an end callback, so the final state
 * lands after the animation.
 */
package com.alnetor.ewaapp.utils;

import android.animation.Animator;
import android.graphics.BlurMaskFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;

public class ViewUtils {

    /**
     * Used only by the AlphaAnimation-based fades below.
     */
    private static final int ANIMATION_DURATION = 400; // ms

    public static void setColoredText(TextView view, String text, int color, int beginSpan) {
        final SpannableString ss = new SpannableString(text);
        final ForegroundColorSpan fcsGray = new ForegroundColorSpan(color);
        // Colors from beginSpan to the end of the text; for "Hello" with beginSpan 2, "llo" is
        // colored.
        ss.setSpan(fcsGray, beginSpan, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(ss);
    }

    public static void setColoredText(TextView view, String text, int color, int beginSpan, int endSpan) {
        final SpannableString ss = new SpannableString(text);
        final ForegroundColorSpan fcsGray = new ForegroundColorSpan(color);
        // Indexes outside the text or an end before the start make setSpan throw.
        ss.setSpan(fcsGray, beginSpan, endSpan, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(ss);
    }

    public static String getTextSafety(EditText editText) {
        // Returns an empty string instead of null when the field has no Editable.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    /**
     * A null array is ignored; each element goes through the single-view overload, which also
     * skips null entries.
     */
    public static void visible(View... views) {
        if (views != null) {
            for (View view : views) {
                visible(view);
            }
        }
    }

    public static void gone(View... views) {
        if (views != null) {
            for (View view : views) {
                gone(view);
            }
        }
    }

    public static void invisible(View... views) {
        if (views != null) {
            for (View view : views) {
                invisible(view);
            }
        }
    }

    public static void gone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void visible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void invisible(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * false means GONE, not INVISIBLE, so the view gives up its layout space.
     */
    public static void setVisible(View view, boolean visible) {
        if (visible) {
            visible(view);
        } else {
            gone(view);
        }
    }

    public static void applyTextAndVisibility(TextView view, CharSequence text) {
        view.setText(text);
        // Hides the view entirely when the text is null or empty.
        view.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    public static void applyTranscriptionAndVisibility(TextView view, CharSequence transcription) {
        // The text is always set through the formatted string resource, but the view is hidden
        // when the transcription is empty.
        view.setText(String.format(view.getContext().getString(R.string.text_transcription_formatted), transcription));
        setVisible(view, !TextUtils.isEmpty(transcription));
    }

    public static void fadeIn(View interactiveView) {
        // Does nothing for a view that is already visible, so a fade is not restarted; otherwise
        // alpha is set to 0 first, so the view animates from 0 to 1.
        if (interactiveView != null && interactiveView.getVisibility() != View.VISIBLE) {
            interactiveView.setAlpha(0f);
            interactiveView.setVisibility(View.VISIBLE);
            interactiveView.animate().alpha(1f);
        }
    }

    public static void fadeIn(View interactiveView, long delay) {
        if (interactiveView != null && interactiveView.getVisibility() != View.VISIBLE) {
            interactiveView.setAlpha(0f);
            interactiveView.setVisibility(View.VISIBLE);
            // The parameter is used as the animation duration, not as a start delay.
            interactiveView.animate().alpha(1f).setDuration(delay);
        }
    }

    public static void fadeOut(final View interactiveView) {
        if (interactiveView != null && interactiveView.getVisibility() != View.GONE) {
            // Visibility becomes GONE only when the fade ends; the listener then removes itself so
            // it does not fire for later animations on this view. Alpha stays at 0, and fadeIn
            // resets it before showing.
            interactiveView.animate()
                    .alpha(0f)
                    .setListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            interactiveView.setVisibility(View.GONE);
                            interactiveView.animate().setListener(null);
                        }
                    });
        }
    }

    public static void crossFade(final View interactiveLayoutFadeIn, final View interactiveLayoutFadeOut) {
        // The outgoing view fades and becomes INVISIBLE, keeping its layout space; only then does
        // fadeIn run on the incoming view, and it does nothing if that view is already visible.
        interactiveLayoutFadeOut.animate().alpha(0f).setListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                interactiveLayoutFadeOut.setVisibility(View.INVISIBLE);
                interactiveLayoutFadeOut.animate().setListener(null);
                fadeIn(interactiveLayoutFadeIn);
            }
        });
    }

    public static void setColorFilter(Drawable drawable, int color) {
        if (drawable != null) {
            // Mutating keeps the filter from spreading to other drawables that share the same
            // state.
            drawable.mutate();
            // SRC_ATOP paints the color over the drawable's opaque pixels only, so its shape is
            // kept.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public static void removeSystemShadow(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null) {
            // An outline provider that leaves the outline empty gives the view no outline, so
            // elevation casts no shadow; below Lollipop the call is skipped.
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                }
            });
        }
    }

    public static void fadeOutAndHideView(final View view) {
        if (view != null) {
            // AlphaAnimation only changes drawing, so the view is made visible for the fade and
            // set to GONE in the end callback.
            view.setVisibility(View.VISIBLE);
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(ANIMATION_DURATION);
            fadeOut.setAnimationListener(new EndingAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
            view.startAnimation(fadeOut);
        }
    }

    public static void fadeInAndShowImage(final View view) {
        if (view != null) {
            // The view stays INVISIBLE while the animation runs and is made VISIBLE in the end
            // callback.
            view.setVisibility(View.INVISIBLE);
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(ANIMATION_DURATION);
            fadeIn.setAnimationListener(new EndingAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });
            view.startAnimation(fadeIn);
        }
    }

    public static void applyFilter(TextView tv, BlurMaskFilter.Blur blur) {
        // Blur mask filters are not drawn by hardware rendering on older Android versions, hence
        // the software layer.
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The blur radius scales with text size: 40px text gives a 4px blur.
        float radius = tv.getTextSize() / 10;
        BlurMaskFilter filter = new BlurMaskFilter(radius, blur);
        tv.getPaint().setMaskFilter(filter);
    }

    /**
     * Empty start and repeat callbacks, so subclasses implement only onAnimationEnd.
     */
    public static abstract class EndingAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
