/*
 * A RecyclerView adapter whose rows are set by the caller through three public fields. items holds
 * the data, positionViewTypes maps a position to a view type, and viewTypeProviders maps a view
 * type to a factory for holders. Binding passes the descriptor's item to the holder, together with
 * the last payload or null. The adapter registers itself on the given lifecycle, so the periodic
 * refresh starts on resume and stops on pause.
 */
package it.nornevel.move.core.home.ui

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.click.ItemDescriptor
import app.click.LiveViewHolder
import java.util.Timer
import java.util.TimerTask

class LiveItemAdapter(
        viewLifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<LiveViewHolder>(), LifecycleObserver {

    /**
     * Bound to the main looper because the Timer thread must not call notifyDataSetChanged itself.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The caller keeps items and positionViewTypes in step. getItemCount reads only items.
     */
    @JvmField val items = ArrayList<ItemDescriptor>()
    @JvmField val positionViewTypes = SparseIntArray()
    @JvmField val viewTypeProviders = SparseArray<(ViewGroup) -> LiveViewHolder>()
    private var timer: Timer? = null

    init {
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    // refreshes the items on the main thread every 500 ms while resumed
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // A new Timer is made on each resume, since one cancelled in onPause cannot be scheduled
        // again.
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread and hands the refresh to the main thread.
                // The first refresh runs at once because the delay is 0.
                handler.post { notifyDataSetChanged() }
            }
        }, 0, 500)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        timer?.apply {
            cancel()
            purge()
        }
        // Clearing the field keeps a later pause from touching a cancelled timer.
        timer = null
    }

    override fun getItemCount(): Int = items.size
    /**
     * SparseIntArray returns 0 for a position that was never set, so such a row gets view type 0.
     */
    override fun getItemViewType(position: Int): Int = positionViewTypes[position]

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        holder.bind(items[position].item, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder =
            viewTypeProviders[viewType](parent)

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is passed on. With no payloads, the holder gets null, the same as
        // the two-argument bind.
        holder.bind(items[position].item, payloads.lastOrNull())
    }
}
