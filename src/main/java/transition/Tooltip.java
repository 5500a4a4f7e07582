package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

/**
 * A bubble shown beside an anchor view, on top of the activity's window (or of the given root
 * view). Built once per screen: the caller sets its content and look on tooltipView, then calls
 * show() and TooltipView.dismiss() as the user toggles it.
 */
public class Tooltip {
    public final TooltipAnchorProvider host;
    public final View anchor;
    public final View rootView;
    public final TooltipView tooltipView;

    /** The bubble itself, as the screens' listeners dismiss it: the same view as tooltipView. */
    public final TooltipView popup;
    public TooltipView getPopup() { return tooltipView; }

    public Tooltip(TooltipAnchorProvider host, View anchor) {
        this(host, anchor, null);
    }

    public Tooltip(TooltipAnchorProvider host, View anchor, View rootView) {
        this.host = host;
        this.anchor = anchor;
        this.rootView = rootView;
        this.tooltipView = new TooltipView(host.getContext());
        this.popup = this.tooltipView;
        // Inside a scrolling screen the bubble follows the content it points at.
        for (ViewParent parent = anchor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof NestedScrollView) {
                ((NestedScrollView) parent).setOnScrollChangeListener(new ScrollTranslateListener(this, 0));
                break;
            }
        }
    }

    /** With autoHide on, the bubble closes itself duration ms after it has appeared. */
    public Tooltip autoHide(boolean autoHide, long duration) {
        tooltipView.autoHide = autoHide;
        tooltipView.duration = duration;
        return this;
    }

    public Tooltip position(Position position) {
        tooltipView.setPosition(position);
        return this;
    }

    public Tooltip customView(View view) {
        tooltipView.setCustomView(view);
        return this;
    }

    /** Adds the bubble to the window; nothing happens while it is already shown. */
    public TooltipView show() {
        Activity activity = host.getActivity();
        if (tooltipView.getParent() != null || (rootView == null && activity == null)) {
            return tooltipView;
        }
        // Shown before the screen's first layout (at its start), the bubble waits for the anchor's place.
        if (!anchor.isLaidOut()) {
            OneShotPreDrawListener.add(anchor, this::show);
            return tooltipView;
        }
        ViewGroup parent = rootView != null ? (ViewGroup) rootView : (ViewGroup) activity.getWindow().getDecorView();
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        parent.getLocationInWindow(parentAt);
        int left = anchorAt[0] - parentAt[0];
        int top = anchorAt[1] - parentAt[1];
        Rect rect = new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
        tooltipView.setAlpha(0f);
        parent.addView(tooltipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tooltipView.getViewTreeObserver().addOnPreDrawListener(new PositionPreDrawListener(this, rect, parent));
        return tooltipView;
    }

    /** Shows the bubble after delayMillis (at once for 0); animate is kept for the callers' form. */
    public TooltipView show(boolean animate, long delayMillis) {
        if (delayMillis <= 0L) {
            return show();
        }
        anchor.postDelayed(this::show, delayMillis);
        return tooltipView;
    }

    public void close() {
        tooltipView.dismiss();
    }

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum Align {
        START, CENTER, END
    }

    public interface OnShowListener {
        void onShow(View view);
    }

    public interface OnHideListener {
        void onHide(View view);
    }

    /** Where the bubble finds its activity: the screen that shows it. */
    public static final class TooltipAnchorProvider {
        public final Fragment fragment;
        public final Activity activity;

        public TooltipAnchorProvider(Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        public TooltipAnchorProvider(Activity activity) {
            this.fragment = null;
            this.activity = activity;
        }

        public Activity getActivity() {
            return fragment != null ? fragment.getActivity() : activity;
        }

        public Context getContext() {
            return fragment != null ? fragment.requireContext() : activity;
        }
    }

    /** The bubble itself: a rounded frame around the custom content view. */
    public static class TooltipView extends FrameLayout {
        public static final int DEFAULT_ID = 0;
        private static final long FADE_DURATION = 200L;

        public Position position = Position.BOTTOM;
        public Align align = Align.CENTER;
        /** Space kept between the bubble and the parent's sides. */
        public int margin;
        /** Distance between the bubble and its anchor. */
        public int offset;
        public int arrowHeight;
        public int corner;
        public int color = Color.WHITE;
        public Rect anchorRect;
        public boolean autoHide = true;
        public long duration = 4000L;
        /** A tap on the bubble closes it while this is set. */
        public boolean dismissible = true;
        public OnShowListener onShowListener;
        public OnHideListener onHideListener;

        public TooltipView(Context context) {
            super(context);
            setClickable(true);
            updateBackground();
        }

        public void setPosition(Position position) {
            this.position = position;
            updatePadding();
        }

        public void setAlign(Align align) {
            this.align = align;
        }

        public void setCustomView(View view) {
            removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }

        public void setArrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
            updatePadding();
        }

        public void setCorner(int corner) {
            this.corner = corner;
            updateBackground();
        }

        public void setColor(int color) {
            this.color = color;
            updateBackground();
        }

        public void setDistanceWithView(int distance) {
            this.offset = distance;
        }

        public void setTooltipWidthMargins(int margin) {
            this.margin = margin;
        }

        public void setListenerDisplay(OnShowListener listener) {
            this.onShowListener = listener;
        }

        public void setListenerHide(OnHideListener listener) {
            this.onHideListener = listener;
        }

        private void updateBackground() {
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(corner);
            setBackground(background);
        }

        /** The arrow's room is kept on the side that faces the anchor. */
        private void updatePadding() {
            setPadding(position == Position.RIGHT ? arrowHeight : 0, position == Position.BOTTOM ? arrowHeight : 0,
                    position == Position.LEFT ? arrowHeight : 0, position == Position.TOP ? arrowHeight : 0);
        }

        /** Places the bubble beside rect (the anchor, in the parent's coordinates) and fades it in. */
        public void positionAt(Rect rect) {
            float x;
            float y;
            if (position == Position.LEFT || position == Position.RIGHT) {
                x = position == Position.LEFT ? rect.left - getWidth() - offset : rect.right + offset;
                y = aligned(rect.top, rect.height(), getHeight());
            } else {
                y = position == Position.TOP ? rect.top - getHeight() - offset : rect.bottom + offset;
                x = aligned(rect.left, rect.width(), getWidth());
                View parent = (View) getParent();
                if (parent != null) {
                    x = Math.max(margin, Math.min(x, parent.getWidth() - getWidth() - margin));
                }
            }
            setTranslationX(x);
            setTranslationY(y);
            AnimatorListenerAdapter scheduleHide = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (autoHide) {
                        postDelayed(TooltipView.this::dismiss, duration);
                    }
                }
            };
            animate().alpha(1f).setDuration(FADE_DURATION).setListener(new ChainedAnimatorListener(scheduleHide, this));
        }

        private float aligned(int start, int anchorSize, int size) {
            switch (align) {
                case START:
                    return start;
                case END:
                    return start + anchorSize - size;
                default:
                    return start + (anchorSize - size) / 2f;
            }
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            if (dismissible) {
                dismiss();
            }
            return handled;
        }

        /** Fades the bubble out and takes it off the window; the hide listener hears of it. */
        public void dismiss() {
            if (getParent() == null) {
                return;
            }
            animate().alpha(0f).setDuration(FADE_DURATION).setListener(new TransitionEndListener(this)).withEndAction(() -> {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
        }
    }
}
