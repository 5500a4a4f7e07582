/*
 * Supplies the label text for a given position.
 */
package torledor.postvendita.ui;

public interface LabelProvider {
    String getLabel(int position);
}
