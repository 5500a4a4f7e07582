/*
 * LiveData observer for the amount step's view, with type choosing its role. Type 0 expects a
 * RefuelingPumpModel and writes the chosen-pump label. Any other type expects a list of
 * RefuelingAmountModel and installs a new amount adapter. Each emitted value must match the
 * observer's type, or the cast fails.
 */
package app.refueling2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.ViewRefuelingAmountsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RefuelingDetailObserver implements Observer {
   public final int type;
   public final ViewRefuelingAmountsBinding viewBinding;
   public final RefuelingDetailFragment fragment;

   public RefuelingDetailObserver(ViewRefuelingAmountsBinding viewBinding, RefuelingDetailFragment fragment, int type) {
      this.type = type;
      this.viewBinding = viewBinding;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0: {
         ViewRefuelingAmountsBinding viewBinding = this.viewBinding;
         RefuelingDetailFragment fragment = this.fragment;
         RefuelingPumpModel model = (RefuelingPumpModel)value;
         Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The text is the refueling_detail_pump_chosen_n string formatted with the pump label; a
         // null emission throws when getLabel is called.
         viewBinding.pumpChosenLabel.setText(fragment.getString(R.string.refueling_detail_pump_chosen_n, model.getLabel()));
         return;
      }
      default: {
         ViewRefuelingAmountsBinding viewBinding = this.viewBinding;
         RefuelingDetailFragment fragment = this.fragment;
         List<RefuelingAmountModel> list = (List<RefuelingAmountModel>)value;
         Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ((RecyclerView)viewBinding.amountRecyclerView).setAdapter(new RefuelingAmountAdapter(new ArrayList<>(list), new AmountAnalyticsHandler(fragment)));
         return;
      }
      }
   }
}
