/*
 * One click listener class that serves two unrelated lists, with type choosing the branch. The
 * first constructor (type 0) serves refueling list rows and the second (type 1) serves contract
 * list items. target and listener are stored as Object and cast back in onClick by type, so each
 * must match the constructor that set it.
 */
package app.refueling2;

import android.view.View;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import contracts.ContractListModel;
import torledor.postvendita.ui.ItemSelectListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefuelingClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final int position;
   public final Object listener;

   public RefuelingClickListener(RefuelingListAdapter.RefuelingItemViewHolder target, int position, Function1 listener) {
      this.type = 0;
      this.target = target;
      this.position = position;
      this.listener = listener;
   }

   public RefuelingClickListener(ItemSelectListener target, ContractListModel.ContractListItem listener, int position) {
      this.type = 1;
      this.target = target;
      this.listener = listener;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         RefuelingListAdapter.BaseViewHolder holder = (RefuelingListAdapter.RefuelingItemViewHolder)this.target;
         int position = this.position;
         Function1 onItemClick = (Function1)this.listener;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
         // The row is read at click time from holder.items at the captured position, so that index
         // must still exist; rows with no refuelig are ignored.
         RefuelingModel refuelig = holder.items.get(position).getRefuelig();
         if(refuelig != null) {
            onItemClick.invoke(refuelig);
         }
         return;
      }
      default: {
         ItemSelectListener selectListener = (ItemSelectListener)this.target;
         ContractListModel.ContractListItem item = (ContractListModel.ContractListItem)this.listener;
         int position = this.position;
         Intrinsics.checkNotNullParameter(item, "$item");
         // A null selector makes the click do nothing; the position passed on is the one captured
         // at construction.
         if(selectListener != null) {
            selectListener.onSelect(item.data, position);
         }
         return;
      }
      }
   }
}
