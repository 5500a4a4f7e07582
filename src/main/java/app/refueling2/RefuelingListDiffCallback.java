/*
 * DiffUtil callback over two lists of ItemRefuelingList. Rows are the same item when their
 * refueling ids are equal, and unchanged when the whole rows are equal.
 */
package app.refueling2;

import androidx.recyclerview.widget.DiffUtil;

import it.nornevel.move.core.refueling.model.ItemRefuelingList;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RefuelingListDiffCallback extends DiffUtil.Callback {
   public List<ItemRefuelingList> oldList;
   public List<ItemRefuelingList> newList;

   public RefuelingListDiffCallback(List<ItemRefuelingList> oldList, List<ItemRefuelingList> newList) {
      super();
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      this.oldList = oldList;
      this.newList = newList;
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Relies on ItemRefuelingList's equals; DiffUtil calls this only for pairs that
      // areItemsTheSame has already matched.
      return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // A row with no refuelig, or one with a null id, yields a null id; two such rows match each
      // other because areEqual(null, null) is true.
      RefuelingModel oldRefueling = this.oldList.get(oldItemPosition).getRefuelig();
      String oldId = oldRefueling == null ? null : oldRefueling.getRefuelingId();
      RefuelingModel newRefueling = this.newList.get(newItemPosition).getRefuelig();
      return Intrinsics.areEqual(oldId, newRefueling != null ? newRefueling.getRefuelingId() : null);
   }

   @Override
   public int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldList.size();
   }
}
