/*
 * Host callback for the all-services action; NoServiceViewHolder holds it.
 */
package app.click;

public interface ServiceCallback {
    void onAllServiceClick();
}
