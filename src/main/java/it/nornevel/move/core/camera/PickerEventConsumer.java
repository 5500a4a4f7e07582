package it.nornevel.move.core.camera;

import app.nav.event.NavigationEvent;
import io.reactivex.functions.Consumer;

/**
 * PicturePickerActivity's event listener (kind 13 of app.mapping.ResponseMapper, moved here).
 */
public final class PickerEventConsumer implements Consumer<Object> {

    public static final PickerEventConsumer PICTURE_PICKER_CONSUMER = new PickerEventConsumer();

    @Override
    public final void accept(Object obj) {
            // Does nothing with the event. It only reads the picker request code.
                NavigationEvent event = (NavigationEvent) obj;
                int requestCode = PicturePickerActivity.DEFAULT_REQUEST_CODE;
    }
}
