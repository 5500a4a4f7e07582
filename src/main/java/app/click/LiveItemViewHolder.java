/*
 * Binds the two kinds of row at the top of the live list: a header row showing a counter and a
 * label, and a row offering the torledor service with a promo text and a start button. Each
 * constructor inflates its own layout and fixes `mode`. `mode` decides what the untyped `binding`
 * and `content` fields hold and which branch `bind` runs. `bind` must run after construction, and
 * it runs again each time the row is reused, so the click handler always holds the current item.
 */
package app.click;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TooltipBinding;
import app.config.FeatureFlags;
import app.core2.TextStyler;
import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemHead;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;
import it.nornevel.move.widget.Button;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

public final class LiveItemViewHolder extends LiveViewHolder {
    public static final int TYPE_ITEM = 0;
    /**
     * In mode 0 this holds the label TextView. In mode 1 it holds a TooltipBinding over the button
     * and two text views, so every cast must match `mode`.
     */
    public final Object binding;
    /**
     * In mode 0 this holds the counter TextView. In mode 1 it holds the NoTlpdListener passed to
     * the constructor.
     */
    public final Object content;
    // 0: header row (counter and label), 1: row offering the torledor service
    public final int mode;

    /**
     * Chooses the branch by `mode`, not by the item's class. An item of the wrong type becomes
     * null: mode 0 then skips the label, and mode 1 does nothing.
     */
    @Override
    public void bind(Object item, Object payload) {
        int i = this.mode;
        Spanned spanned;
        Context context;
        CharSequence str;
        switch (i)  {
            case 0:
                LiveItemHead liveItemHead = item instanceof LiveItemHead ? (LiveItemHead) item : null;
                ((TextView) content).setText(String.valueOf(liveItemHead == null ? null : Integer.valueOf(liveItemHead.getCounter())));
                if (liveItemHead != null) {
                    ((TextView) binding).setText(liveItemHead.getLabel());
                    return;
                }
                return;
            default:
                LiveItemNoTlpd liveItemNoTlpd = item instanceof LiveItemNoTlpd ? (LiveItemNoTlpd) item : null;
                if (liveItemNoTlpd != null) {
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    // The flag only picks which string resource is used. The HTML parsing and
                    // bolding that follow are the same in both branches.
                    if (FeatureFlags.twelveMonthsFree) {
                        TextView textView = (TextView) ((TooltipBinding) binding).thirdView;
                        String string = itemView.getContext().getString(R.string.label_12_mesi_gratis);
                        // Flag 0 is legacy HTML mode. The resource is parsed as markup, so tags in
                        // it become spans before the bolding is applied.
                        spanned = HtmlCompat.fromHtml(string, 0, null, null);
                        Context context2 = itemView.getContext();
                        str = TextStyler.applyBoldTypeface(spanned, context2, 0, 2);
                        textView.setText(str);
                    } else {
                        TextView textView2 = (TextView) ((TooltipBinding) binding).thirdView;
                        context = itemView.getContext();
                        spanned = HtmlCompat.fromHtml(context.getString(R.string.slang_label), 0, null, null);
                        Context context3 = itemView.getContext();
                        str = TextStyler.applyBoldTypeface(spanned, context3, 0, 2);
                        textView2.setText(str);
                    }
                    ((Button) ((TooltipBinding) binding).secondView).setOnClickListener(new ClickHandler(this, liveItemNoTlpd));
                }
        }
    }


    /**
     * Header-row constructor. Both views are looked up by id and stored in the generic fields, to
     * be cast back to TextView in `bind`.
     */
    public LiveItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_head);
        this.mode = 0;
        View findViewById = this.itemView.findViewById(R.id.itemLiveHeadCounter_textView);
        this.content = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.itemLiveHeadLabel_textView);
        this.binding = (TextView) findViewById2;

    }

    public LiveItemViewHolder(ViewGroup viewGroup, NoTlpdListener noTlpdListener) {
        super(viewGroup, R.layout.item_live_no_torledor);
        this.mode = 1;
        this.content = noTlpdListener;
        View itemView = this.itemView;
        // `missingId` is updated before each lookup, so the exception names the first view not
        // found. For example, if the button exists but the text view does not, the message names
        // itemNoTorledor_textView.
        int missingId = R.id.itemNoTorledorStart_button;
        Button button = (Button) ViewBindings.findChildViewById(itemView, R.id.itemNoTorledorStart_button);
        if (button != null) {
            missingId = R.id.itemNoTorledor_textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.itemNoTorledor_textView);
            if (textView != null) {
                missingId = R.id.itemNoTorledorTitle_textView;
                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.itemNoTorledorTitle_textView);
                if (titleView != null) {
                    // The binding is assigned only after all three views are found. Otherwise
                    // control falls through to the throw, which keeps the final field valid.
                    this.binding = new TooltipBinding((ConstraintLayout) itemView, button, textView, titleView);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
