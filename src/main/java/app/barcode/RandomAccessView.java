package app.barcode;

import java.util.List;
import java.util.RandomAccess;

/** An {@link Event} that also implements {@link RandomAccess}. */
public final class RandomAccessView extends Event
    implements RandomAccess {
  /**
   * Adds only the RandomAccess marker; all state and behaviour come from Event.
   */
  public RandomAccessView(ParkingDetailFragment multimap,
      Object key, List delegateList,
      Mode ancestor) {
    super(multimap, key, delegateList, ancestor);
  }

}
