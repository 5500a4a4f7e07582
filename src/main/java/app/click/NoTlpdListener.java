/*
 * A single callback taking a LiveItemNoTlpd; NoTlpdItemCreator hands it to each LiveItemViewHolder
 * it builds.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemNoTlpd;

public interface NoTlpdListener {
    void onNoTlpdClick(LiveItemNoTlpd liveItemNoTlpd);
}
