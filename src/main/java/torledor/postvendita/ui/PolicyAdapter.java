/*
 * Lists policy titles in a RecyclerView, one text row per entry of the list given at construction.
 * Each holder inflates the row layout itself and builds its binding by looking up the single text
 * view, so binding only has to set the title.
 */
package torledor.postvendita.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;

import java.util.List;

import app.binding.LinearItemBinding;
import app.assistance.ui.ViewInflater;
import androidx.viewbinding.ViewBindings;

public final class PolicyAdapter extends RecyclerView.Adapter {
    public final List<TorledorPolizzaModel> policies;

    public PolicyAdapter(List<TorledorPolizzaModel> list) {
        // A null list is rejected here rather than at the first getItemCount.
        Intrinsics.checkNotNullParameter(list, "list");
        this.policies = list;
    }

    @Override
    public int getItemCount() {
        return this.policies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PolicyViewHolder policyViewHolder2 = (PolicyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(policyViewHolder2, "holder");
        TorledorPolizzaModel torledorPolizzaModel = this.policies.get(i);
        Intrinsics.checkNotNullParameter(torledorPolizzaModel, "item");
        policyViewHolder2.binding.item.setText(torledorPolizzaModel.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PolicyViewHolder(viewGroup);
    }

    public static final class PolicyViewHolder extends RecyclerView.ViewHolder {
        public final LinearItemBinding binding;

        public PolicyViewHolder(ViewGroup viewGroup) {
            super(ViewInflater.inflate(viewGroup, R.layout.item_torledor_post_vendita_garanzia, viewGroup, false));
            View view = this.itemView;
            // The binding needs this text view inside the row; if the layout lacks it,
            // construction throws a NullPointerException naming the missing id.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.garanzia);
            if (textView != null) {
                // The root is cast to LinearLayout, so the row layout's root view must be one.
                this.binding = new LinearItemBinding((LinearLayout) view, textView, 1);
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.garanzia)));
        }
    }
}
