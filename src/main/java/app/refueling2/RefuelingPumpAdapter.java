/*
 * RecyclerView adapter that lists pumps as buttons, where only pumps with status AVAILABLE are
 * enabled and get a click listener. Taps go to PumpSelectionHandler, which sets checked flags
 * across pumps, redraws and then calls the onItemClick given at construction. The items in pumps
 * are changed in place when the selection changes.
 */
package app.refueling2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.widget.Button;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RefuelingPumpAdapter extends RecyclerView.Adapter {
   /**
    * Read by PumpSelectionHandler; the caller's item objects receive the checked flags.
    */
   public final ArrayList<RefuelingPumpModel> pumps;
   public final Function1<RefuelingPumpModel, Unit> onItemClick;

   public RefuelingPumpAdapter(ArrayList<RefuelingPumpModel> pumps, Function1<? super RefuelingPumpModel, Unit> onItemClick) {
      super();
      // onItemClick is required, while pumps is stored exactly as given.
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      this.pumps = pumps;
      this.onItemClick = (Function1<RefuelingPumpModel, Unit>)onItemClick;
   }

   @Override
   public int getItemCount() {
      return this.pumps.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      RefuelingPumpAdapter.PumpViewHolder holder = (RefuelingPumpAdapter.PumpViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object pump = this.pumps.get(position);
      Intrinsics.checkNotNullExpressionValue(pump, "pumpList[position]");
      RefuelingPumpModel item = (RefuelingPumpModel)pump;
      // A new handler is made on each bind; it holds only the adapter.
      Function1<RefuelingPumpModel, Unit> onItemClick = new PumpSelectionHandler(this);
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      holder.button.setText(item.getLabel());
      boolean unavailable;
      // Any Status value other than AVAILABLE counts as unavailable.
      if(item.getStatus() != RefuelingPumpModel.Status.AVAILABLE) {
         unavailable = true;
      } else {
         unavailable = false;
      }

      // Enabled state is set on every bind, so a recycled holder never keeps the state of its
      // previous row.
      holder.button.setEnabled(!unavailable);
      // Unavailable rows get no listener here; any listener from an earlier bind of a recycled
      // holder is cleared.
      if(!unavailable) {
         holder.itemView.setOnClickListener(v -> onItemClick.invoke(item)); // app.click.ClickHandler kind 24
      } else {
         holder.itemView.setOnClickListener(null);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false so the RecyclerView attaches the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refueling_pump, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new RefuelingPumpAdapter.PumpViewHolder(view);
   }

   public static final class PumpViewHolder extends RecyclerView.ViewHolder {
      public static final int ITEM_TYPE;
      public final Button button;

      static {
         ITEM_TYPE = 0;
      }

      public PumpViewHolder(View view) {
         super(view);
         // The row layout must contain item_refueling_pump_button; otherwise setText in bind
         // throws.
         this.button = (Button)view.findViewById(R.id.item_refueling_pump_button);
      }
   }
}
