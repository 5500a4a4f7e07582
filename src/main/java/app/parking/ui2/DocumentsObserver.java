/*
 * Serves as one LiveData observer class for two unrelated screens, with the constructor used
 * fixing the mode. Mode 0 comes from the end-parking screen: on any emission it builds a
 * finished-parking payload from the stored response pair and car position and navigates to it.
 * Mode 1 comes from the agreement documents screen: each emitted list replaces the recycler's
 * adapter, shows or hides the list and enables the photo pick buttons only while fewer than four
 * documents are attached. The three Object fields hold different types per mode and are cast back
 * in onChanged.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

import java.util.ArrayList;

import app.binding.ImageCardBinding;
import app.obnovia.ConvenzioneDocumentAdapter;
import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import extensions.ViewExtensions;
import app.model.ValueHolder;
import app.nav.event.NavigationEvent;
import app.nav.event.SostaTerminataNavData;
import app.torledor.ui.DocumentRemoveListener;
import app.torledor.ui.SerravalleConvenzioneFragment;

public final class DocumentsObserver implements Observer {
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Set only by the constructors: 0 for the end-parking screen, 1 for the documents screen;
     * onChanged sends any value other than 0 to the documents branch.
     */
    public final int mode;

    public DocumentsObserver(RecyclerView recyclerView, ImageCardBinding binding, SerravalleConvenzioneFragment fragment) {
        mode = 1;
        target = recyclerView;
        payload = binding;
        extra = fragment;
    }

    public DocumentsObserver(TerminaSostaFragment fragment, Pair response, ValueHolder latLngCarPosition) {
        mode = 0;
        target = fragment;
        payload = response;
        extra = latLngCarPosition;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                NavigableFragment fragment = (TerminaSostaFragment) target;
                Pair response = (Pair) payload;
                ValueHolder latLngCarPosition = (ValueHolder) extra;
                // The emitted event content is not read, so navigation happens on every emission,
                // whether or not the event was already handled.
                SingleEvent event = (SingleEvent) value;
                TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(latLngCarPosition, "$latLngCarPosition");
                // The position is read when the event arrives, not when the observer is built, so
                // a value stored into the holder later is still picked up.
                LatLng parkingLatLng = (LatLng) latLngCarPosition.value;
                // The response pair must hold the active parking item first and a message string
                // second; other types fail the casts with ClassCastException.
                BluLinesActiveParkingItem activeParkingItem = (BluLinesActiveParkingItem) response.getFirst();
                String message = (String) response.getSecond();
                SostaTerminataNavData sostaTerminataNavData = new SostaTerminataNavData(activeParkingItem, message, parkingLatLng);
                fragment.navigate(new NavigationEvent.SostaTerminataEvent(sostaTerminataNavData));
                break;
            }

            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                ImageCardBinding binding = (ImageCardBinding) payload;
                SerravalleConvenzioneFragment fragment = (SerravalleConvenzioneFragment) extra;
                // The emitted value must be an ArrayList; another List implementation would fail
                // this cast.
                ArrayList documents = (ArrayList) value;
                SerravalleConvenzioneFragment.Companion companion = SerravalleConvenzioneFragment.Companion;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                Intrinsics.checkNotNullParameter(binding, "$this_apply$1");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(documents, "it");
                // A new adapter is created for each emission rather than updating the old one, so
                // the whole list is redrawn every time.
                ConvenzioneDocumentAdapter adapter = new ConvenzioneDocumentAdapter(documents);
                recyclerView.setAdapter(adapter);
                // The remove listener is set after the adapter is attached, so it belongs to this
                // emission's adapter only.
                adapter.listener = new DocumentRemoveListener(fragment);
                // An empty list hides the recycler entirely rather than showing an empty area.
                if (!documents.isEmpty()) {
                    RecyclerView tlpdDocumentiRecyclerView = (RecyclerView) binding.tlpdDocumentiRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(tlpdDocumentiRecyclerView, "tlpdDocumentiRecyclerView");
                    ViewExtensions.show(tlpdDocumentiRecyclerView);
                } else {
                    RecyclerView tlpdDocumentiRecyclerView2 = (RecyclerView) binding.tlpdDocumentiRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(tlpdDocumentiRecyclerView2, "tlpdDocumentiRecyclerView");
                    ViewExtensions.hide(tlpdDocumentiRecyclerView2);
                }

                // At most four documents can be attached: dim and disable the pick buttons once reached
                AppCompatImageView appCompatImageView;
                AppCompatImageView tlpdPickDocsBtn;
                // At exactly four documents the buttons are already dimmed: with 3 they stay
                // active, with 4 or more both are at 0.4 alpha and disabled.
                if (documents.size() >= 4) {
                    tlpdPickDocsBtn = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromGallery;
                    tlpdPickDocsBtn.setAlpha(0.4F);
                    appCompatImageView = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromCamera;
                    appCompatImageView.setAlpha(0.4F);
                    tlpdPickDocsBtn = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromGallery;
                    tlpdPickDocsBtn.setEnabled(false);
                    appCompatImageView = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromCamera;
                    appCompatImageView.setEnabled(false);
                } else {
                    // This branch restores full alpha and enables both buttons, so removing a
                    // document below the limit makes picking possible again.
                    tlpdPickDocsBtn = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromGallery;
                    tlpdPickDocsBtn.setAlpha(1.0F);
                    appCompatImageView = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromCamera;
                    appCompatImageView.setAlpha(1.0F);
                    tlpdPickDocsBtn = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromGallery;
                    tlpdPickDocsBtn.setEnabled(true);
                    appCompatImageView = (AppCompatImageView) binding.tlpdDocumentiAddPhotoFromCamera;
                    appCompatImageView.setEnabled(true);
                }
                break;
            }
        }
    }
}
