/*
 * Shows the elements of a backing ImmutableList from offset up to offset plus size. It shifts
 * every index by offset instead of copying, and it shares the backing array.
 */
package app.barcode;

// View of a range of another {@link ImmutableList}.
public final class SubList extends ImmutableList {
  public final transient int offset;
  public final transient int size;
  public final ImmutableList backingList;
  
  public SubList(final ImmutableList backingList, final int offset, final int size) {
    super();
    this.backingList = backingList;
    this.offset = offset;
    this.size = size;
  }
  
  @Override
  public final Object get(final int index) {
    Checks.checkElementIndex(index, this.size, "index");
    // After the range check against 0 to size, index 2 with offset 5 reads backing element 7.
    return this.backingList.get(index + this.offset);
  }
  
  @Override
  public final ImmutableList subList(final int offset, final int n) {
    // Nested views go straight back to the backing list: with offset 2, subList(1, 3) asks the
    // backing list for 3 to 5.
    Checks.checkPositionIndexes(offset, n, this.size);
    final ImmutableList backingList = this.backingList;
    final int offset2 = this.offset;
    return backingList.subList(offset + offset2, n + offset2);
  }

  @Override
  public final Object[] backingArray() {
    return backingList.backingArray();
  }
  
  @Override
  public final int firstIndex() {
    return this.backingList.firstIndex() + this.offset;
  }
  
  @Override
  public final int endIndex() {
    return this.backingList.firstIndex() + this.offset + this.size;
  }
  
  @Override
  public final int size() {
    return this.size;
  }
}
