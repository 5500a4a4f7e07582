/*
 * RecyclerView adapter that shows each RefuelingAmountModel as a button carrying its label. Row
 * taps go to AmountSelectionHandler, which updates checked flags across amounts and then calls the
 * onItemClick passed in here. The adapter keeps the list it is given and changes the items'
 * checked state in place.
 */
package app.refueling2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.widget.Button;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RefuelingAmountAdapter extends RecyclerView.Adapter {
   /**
    * Read by AmountSelectionHandler. The items are the caller's own objects, so checked flags set
    * during selection are visible wherever those objects are held.
    */
   public final ArrayList<RefuelingAmountModel> amounts;
   public final Function1<RefuelingAmountModel, Unit> onItemClick;

   public RefuelingAmountAdapter(ArrayList<RefuelingAmountModel> amounts, Function1<? super RefuelingAmountModel, Unit> onItemClick) {
      this.amounts = amounts;
      this.onItemClick = (Function1<RefuelingAmountModel, Unit>)onItemClick;
   }

   @Override
   public int getItemCount() {
      return this.amounts.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      RefuelingAmountAdapter.AmountViewHolder holder = (RefuelingAmountAdapter.AmountViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object amount = this.amounts.get(position);
      Intrinsics.checkNotNullExpressionValue(amount, "amountList[position]");
      RefuelingAmountModel item = (RefuelingAmountModel)amount;
      // A new handler is made on each bind; it holds only the adapter, so every row shares the
      // same selection behaviour.
      Function1<RefuelingAmountModel, Unit> onItemClick = new AmountSelectionHandler(this);
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      holder.button.setText(item.getLabel());
      // Captures the item bound now; when the holder is recycled, the next bind replaces this
      // listener.
      holder.itemView.setOnClickListener(v -> onItemClick.invoke(item)); // app.click.ClickHandler kind 21
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false so the RecyclerView adds the view itself while it still gets the
      // parent's layout params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refueling_amount, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new RefuelingAmountAdapter.AmountViewHolder(view);
   }

   public static final class AmountViewHolder extends RecyclerView.ViewHolder {
      public static final int ITEM_TYPE;
      public final Button button;

      static {
         ITEM_TYPE = 0;
      }

      public AmountViewHolder(View view) {
         super(view);
         // The row layout must contain item_refueling_amount_button; otherwise button stays null
         // and setText in bind throws.
         this.button = (Button)view.findViewById(R.id.item_refueling_amount_button);
      }
   }
}
