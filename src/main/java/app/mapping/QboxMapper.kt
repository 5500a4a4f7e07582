package app.mapping

import app.qbox.GateEvent
import app.qbox.QboxScanException
import io.reactivex.functions.Function

/**
 * Passes a gate event with state 0 on; an event carrying an error state fails the stream with the
 * QboxScanException of that code.
 */
object QboxMapper : Function<GateEvent, GateEvent> {
    override fun apply(event: GateEvent): GateEvent {
        if (event.state != 0) throw QboxScanException(event.state)
        return event
    }
}
