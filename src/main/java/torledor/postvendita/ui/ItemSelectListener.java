/*
 * Callback receiving a message string and its position.
 */
package torledor.postvendita.ui;

public interface ItemSelectListener {
    void onSelect(String message, int position);
}
