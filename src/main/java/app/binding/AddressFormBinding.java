/*
 * Ties an address-entry screen's inflated views to typed fields so callers reach them without
 * repeated lookups. bind is the entry point: it takes an already inflated NestedScrollView, looks
 * up eighteen children by id one after another, and either hands all of them to the constructor or
 * throws naming the first id it could not find. The constructor keeps the root and eleven of those
 * views as final fields, and getRoot returns the root to whatever hosts the layout. Nothing is
 * looked up again after binding, so the fields stay pointed at the views of that one inflation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.TextField;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated layout; re-inflating the layout needs a new bind call and a new instance.
 */
public final class AddressFormBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the view it was given to that type; a root of
     * any other class fails at that cast with a ClassCastException, so no binding is ever built
     * around it.
     */
    public final NestedScrollView root;
    public final LinearLayout altroIndirizzoSpedizioneCard;
    public final ConstraintLayout campiIndirizzoContainer;
    public final TextField capTextField;
    /**
     * The only input field typed as Autocomplete; every other input kept here is a TextField, so
     * it does not share their type.
     */
    public final Autocomplete cercaIndirizzoTextField;
    public final TextField civicoTextField;
    public final TextField comuneTextField;
    public final TextField internoScalaTextField;
    public final TextField pressoTextField;
    public final TextField provinciaTextField;
    public final TextField statoTextField;
    public final TextField viaPiazzaTextField;

    /**
     * Arguments after the root follow bind's lookup order. No argument is checked for null here;
     * bind only ever passes views it found, but a direct caller can pass nulls that surface only
     * when a field is later used.
     */
    public AddressFormBinding(NestedScrollView root, ImageView alertImageView,
            LinearLayout altroIndirizzoSpedizioneCard, ConstraintLayout campiIndirizzoContainer,
            TextField capTextField, TextView cercaIndirizzoLabel, Autocomplete cercaIndirizzoTextField,
            TextField civicoTextField, LinearLayout comuneCapLinearLayout, TextField comuneTextField,
            ConstraintLayout indirizzoContainer, TextField internoScalaTextField, TextField pressoTextField,
            TextField provinciaTextField, TextField statoTextField, TextView text1, TextView textDatiAnagrafici,
            LinearLayout viaPiazzaLinearLayout, TextField viaPiazzaTextField) {
        // Plain assignments only; no view is touched, so constructing the binding has no effect on
        // the layout itself.
        this.root = root;
        this.altroIndirizzoSpedizioneCard = altroIndirizzoSpedizioneCard;
        this.campiIndirizzoContainer = campiIndirizzoContainer;
        this.capTextField = capTextField;
        this.cercaIndirizzoTextField = cercaIndirizzoTextField;
        this.civicoTextField = civicoTextField;
        this.comuneTextField = comuneTextField;
        this.internoScalaTextField = internoScalaTextField;
        this.pressoTextField = pressoTextField;
        this.provinciaTextField = provinciaTextField;
        this.statoTextField = statoTextField;
        this.viaPiazzaTextField = viaPiazzaTextField;
    }

    /**
     * Each child is searched for below the given view with ViewBindings.findChildViewById, which
     * yields null when the id is absent. The nested ifs let the search go on only while every
     * earlier child was found, so the constructor call at the innermost level runs only when all
     * eighteen are present.
     */
    public static AddressFormBinding bind(View view) {
        // id holds the id of the lookup in progress; it is updated just before each search so
        // that, when the nesting is left early, the throw at the end reports exactly the child
        // that was missing. Starting it at alert_imageView covers a failure on the very first
        // lookup.
        int id = R.id.alert_imageView;
        ImageView alertImageView = ViewBindings.findChildViewById(view, R.id.alert_imageView);
        // A failure here skips every later lookup; execution drops straight out of the nesting to
        // the throw, so only the first missing child is ever reported even if several are absent.
        if (alertImageView != null) {
            id = R.id.altro_indirizzo_spedizione_card;
            LinearLayout altroIndirizzoSpedizioneCard = ViewBindings.findChildViewById(view,
                    R.id.altro_indirizzo_spedizione_card);
            if (altroIndirizzoSpedizioneCard != null) {
                id = R.id.campi_indirizzo_container;
                ConstraintLayout campiIndirizzoContainer = ViewBindings.findChildViewById(view,
                        R.id.campi_indirizzo_container);
                if (campiIndirizzoContainer != null) {
                    id = R.id.cap_TextField;
                    // Worked case: if the layout lacks cap_TextField, id has just been set to
                    // R.id.cap_TextField, this lookup returns null, the following check fails, and
                    // bind throws naming cap_TextField while the civico, comune and later children
                    // are never searched.
                    TextField capTextField = ViewBindings.findChildViewById(view, R.id.cap_TextField);
                    if (capTextField != null) {
                        id = R.id.cerca_indirizzo_label;
                        TextView cercaIndirizzoLabel = ViewBindings.findChildViewById(view,
                                R.id.cerca_indirizzo_label);
                        if (cercaIndirizzoLabel != null) {
                            id = R.id.cerca_indirizzo_TextField;
                            Autocomplete cercaIndirizzoTextField = ViewBindings.findChildViewById(view,
                                    R.id.cerca_indirizzo_TextField);
                            if (cercaIndirizzoTextField != null) {
                                id = R.id.civico_TextField;
                                TextField civicoTextField = ViewBindings.findChildViewById(view, R.id.civico_TextField);
                                if (civicoTextField != null) {
                                    id = R.id.comune_cap_linear_layout;
                                    LinearLayout comuneCapLinearLayout = ViewBindings.findChildViewById(view,
                                            R.id.comune_cap_linear_layout);
                                    if (comuneCapLinearLayout != null) {
                                        id = R.id.comune_TextField;
                                        TextField comuneTextField = ViewBindings.findChildViewById(view,
                                                R.id.comune_TextField);
                                        if (comuneTextField != null) {
                                            id = R.id.indirizzo_container;
                                            ConstraintLayout indirizzoContainer = ViewBindings.findChildViewById(view,
                                                    R.id.indirizzo_container);
                                            if (indirizzoContainer != null) {
                                                id = R.id.interno_scala_TextField;
                                                TextField internoScalaTextField = ViewBindings.findChildViewById(view,
                                                        R.id.interno_scala_TextField);
                                                if (internoScalaTextField != null) {
                                                    id = R.id.presso_TextField;
                                                    TextField pressoTextField = ViewBindings.findChildViewById(view,
                                                            R.id.presso_TextField);
                                                    if (pressoTextField != null) {
                                                        id = R.id.provincia_TextField;
                                                        TextField provinciaTextField = ViewBindings.findChildViewById(
                                                                view, R.id.provincia_TextField);
                                                        if (provinciaTextField != null) {
                                                            id = R.id.stato_TextField;
                                                            TextField statoTextField = ViewBindings.findChildViewById(
                                                                    view, R.id.stato_TextField);
                                                            if (statoTextField != null) {
                                                                id = R.id.text1;
                                                                TextView text1 = ViewBindings.findChildViewById(view,
                                                                        R.id.text1);
                                                                if (text1 != null) {
                                                                    id = R.id.text_dati_anagrafici;
                                                                    TextView textDatiAnagrafici = ViewBindings
                                                                            .findChildViewById(view,
                                                                                    R.id.text_dati_anagrafici);
                                                                    if (textDatiAnagrafici != null) {
                                                                        id = R.id.via_piazza_linear_layout;
                                                                        LinearLayout viaPiazzaLinearLayout = ViewBindings
                                                                                .findChildViewById(view,
                                                                                        R.id.via_piazza_linear_layout);
                                                                        if (viaPiazzaLinearLayout != null) {
                                                                            id = R.id.via_piazza_TextField;
                                                                            TextField viaPiazzaTextField = ViewBindings
                                                                                    .findChildViewById(view,
                                                                                            R.id.via_piazza_TextField);
                                                                            if (viaPiazzaTextField != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // The cast requires the bound view itself to be a
                                                                                // NestedScrollView; any other type throws
                                                                                // ClassCastException here even though every child
                                                                                // was found.
                                                                                return new AddressFormBinding(
                                                                                        (NestedScrollView) view,
                                                                                        alertImageView,
                                                                                        altroIndirizzoSpedizioneCard,
                                                                                        campiIndirizzoContainer,
                                                                                        capTextField,
                                                                                        cercaIndirizzoLabel,
                                                                                        cercaIndirizzoTextField,
                                                                                        civicoTextField,
                                                                                        comuneCapLinearLayout,
                                                                                        comuneTextField,
                                                                                        indirizzoContainer,
                                                                                        internoScalaTextField,
                                                                                        pressoTextField,
                                                                                        provinciaTextField,
                                                                                        statoTextField, text1,
                                                                                        textDatiAnagrafici,
                                                                                        viaPiazzaLinearLayout,
                                                                                        viaPiazzaTextField);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name, of the form package:type/entry, so the message ends with the
        // package followed by id/cap_TextField in the worked case above.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object; a
        // layout lacking any required child fails at bind time rather than at first use of a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object stored in root, typed as the plain View the ViewBinding interface
     * asks for.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
