/*
 * Feeds a list of intro pages to a RecyclerView and shows each page's background image.
 * onCreateViewHolder inflates one item layout per holder and binds its page_background image view.
 * onBindViewHolder then sets that view's image from the page at the bound position. The list is
 * stored by reference, so the item count and content follow the caller's list.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.IntroItemBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.onboarding.model.IntroModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntroAdapter extends RecyclerView.Adapter {
    public final List<IntroModel> pages;

    public final class IntroViewHolder extends RecyclerView.ViewHolder {
        public final IntroItemBinding binding;

        /**
         * Fails fast with a NullPointerException naming the missing id if the inflated layout has
         * no page_background child, rather than binding a null view.
         */
        public IntroViewHolder(ViewGroup viewGroup) {
            // Inflated with attachToRoot false because the RecyclerView attaches the item view
            // itself.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_intro_onboarding, viewGroup, false));
            View itemView = this.itemView;
            ImageView pageBackground = (ImageView) ViewBindings.findChildViewById(itemView, R.id.page_background);
            if (pageBackground == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.page_background);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = new IntroItemBinding((ConstraintLayout) itemView, pageBackground, 1);
        }
    }

    public IntroAdapter(List<IntroModel> list) {
        Intrinsics.checkNotNullParameter(list, "pagesList");
        this.pages = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Bound positions run from 0 to size minus one; for example, three pages give positions 0,
        // 1 and 2.
        return this.pages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IntroViewHolder introViewHolder = (IntroViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(introViewHolder, "holder");
        IntroModel introModel = this.pages.get(i);
        Intrinsics.checkNotNullParameter(introModel, "page");
        // The value returned by getImgPublic is used as a drawable resource id.
        introViewHolder.binding.pageBackground.setImageResource(introModel.getImgPublic());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type argument is ignored, because every page uses the same layout.
        return new IntroViewHolder(viewGroup);
    }
}
