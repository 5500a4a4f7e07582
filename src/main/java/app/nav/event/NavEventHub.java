/*
 * Holds two app-wide RxJava PublishSubjects, one for navigation events and one for mandatory step
 * lists; a subscriber receives only items emitted after it subscribes.
 */
package app.nav.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class NavEventHub {
    public static final NavEventHub instance = new NavEventHub();
    public static final PublishSubject<NavigationEvent> events = PublishSubject.create();
    public static final PublishSubject<MandatoryStepList> stepEvents = PublishSubject.create();
    // Same relay as events, exposed as a plain stream.
    public static final Observable<NavigationEvent> eventStream = events;
    public static final Observable<MandatoryStepList> stepStream = stepEvents;
}
