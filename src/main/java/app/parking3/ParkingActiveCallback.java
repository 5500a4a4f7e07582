/*
 * Routes the results of ParkingViewModel's requests into its state, picking the cast and the
 * handler by the id given at construction. Id 0 stores a Location, id 1 searches a list of parking
 * items for an active one, and any other id reports a single item or its absence.
 */
package app.parking3;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;

import java.util.ArrayList;
import java.util.Iterator;

import app.core2.SingleEvent;
import io.reactivex.functions.Consumer;

// Shared consumer for ParkingViewModel's requests; the id selects the handler.
public final class ParkingActiveCallback implements Consumer {
   public final int id;
   public final ParkingViewModel viewModel;

   @Override
   public final void accept(Object obj) {
      switch (id) {
         case 0: {
            Location location = (Location)obj;
            viewModel.locationLiveData.setValue(location);
            break;
         }
         case 1: {
            // The cast needs an ArrayList; any other List type throws ClassCastException.
            Iterator iterator = ((ArrayList)obj).iterator();

            Object activeItem;
            // The loop stops at the first PARK_ACTIVE item: for example, a list whose second item
            // is active stops there and sets isLoading to true, while an empty list or one with no
            // active item leaves activeItem null and sets it to false.
            while(true) {
               if (iterator.hasNext()) {
                  activeItem = iterator.next();
                  BluLinesActiveParkingItem item = (BluLinesActiveParkingItem)activeItem;
                  if (!(item.getParkingStatus() == BluLinesActiveParkingStatus.PARK_ACTIVE)) {
                     continue;
                  }
               } else {
                  activeItem = null;
               }

               viewModel.isLoading = activeItem != null;
               break;
            }
            break;
         }
         default: {
            BluLinesActiveParkingItem item = (BluLinesActiveParkingItem)obj;
            // A non-null item goes to the lazily created error LiveData; null posts TRUE to the
            // state LiveData instead.
            if (item != null) {
               ((MutableLiveData)viewModel.errorLiveData$delegate.getValue()).setValue(item);
            } else {
               viewModel.getStateLiveData().setValue(new SingleEvent(Boolean.TRUE));
            }
         }
      }

   }

   public ParkingActiveCallback(ParkingViewModel viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

}
