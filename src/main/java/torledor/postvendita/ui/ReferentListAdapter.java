/*
 * Shows a list of contract referents as cards in a RecyclerView. onCreateViewHolder builds a
 * ReferentViewHolder, which looks up every child view once and keeps them in a CardItemBinding2.
 * onBindViewHolder then copies one TelepedaggiPVReferenteModel into those views: it turns null
 * fields into empty text, maps two known role codes to readable labels, and hides the residence
 * and role-expiry areas when they have no value. The referents list is the same object the caller
 * passed and is read directly on each call.
 */
package torledor.postvendita.ui;

import kotlin.text.StringsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding2;
import app.billing.ClickHandler;
import app.core2.PhoneValidator;
import app.torledor.ui3.TextAreaUtils;
import extensions.ViewExtensions;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import java.util.List;

public final class ReferentListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and every bind read this same list, so after
     * changing it the adapter must be notified before rows update.
     */
    public List<TelepedaggiPVReferenteModel> referents;

    public ReferentListAdapter(List<TelepedaggiPVReferenteModel> list) {
        this.referents = list;
    }

    @Override
    public int getItemCount() {
        return this.referents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates ReferentViewHolder instances.
        ReferentViewHolder holder2 = (ReferentViewHolder) holder;
        TelepedaggiPVReferenteModel referent = this.referents.get(i);
        TextView textView = holder2.binding.titleText;
        String nome = referent.getNome();
        if (nome == null) {
            nome = "";
        }
        // Names are lowercased before PhoneValidator.capitalize, so a stored "ABC" reaches it as
        // "abc". A null first or last name becomes empty text, so the title still gets its single
        // separating space.
        String lowerCase = nome.toLowerCase();
        String capitalize = PhoneValidator.capitalize(lowerCase);
        String cognome = referent.getCognome();
        if (cognome == null) {
            cognome = "";
        }
        String lowerCase2 = cognome.toLowerCase();
        textView.setText(capitalize + " " + PhoneValidator.capitalize(lowerCase2));
        String ruolo = referent.getRuolo();
        // str is the empty fallback used for every null text field below.
        String str = "";
        if (ruolo == null) {
            ruolo = str;
        }
        // Only these two role codes get a readable label. For any other code the subtitle keeps
        // the code itself, not the text the recycled holder last had.
        if (ruolo.equals("LEGALE_RAPPRESENTANTE")) {
            // The same readable label goes into both the subtitle and the role text area.
            holder2.binding.subtitleText.setText("Legale rappresentante");
            ((TextArea) holder2.binding.itemBinding).setValue("Legale rappresentante");
        } else if (ruolo.equals("REFERENTE")) {
            holder2.binding.subtitleText.setText("Referente");
            ((TextArea) holder2.binding.itemBinding).setValue("Referente");
        } else {
            // For an unknown role the subtitle gets the raw code, or empty text when the role was
            // null.
            holder2.binding.subtitleText.setText(ruolo);
        }
        // The name text area gets the raw first and last name joined with a space by
        // TextAreaUtils, not the capitalized form used in the title.
        TextArea textArea = (TextArea) holder2.binding.valueText;
        String nome2 = referent.getNome();
        if (nome2 == null) {
            nome2 = str;
        }
        String cognome2 = referent.getCognome();
        if (cognome2 == null) {
            cognome2 = str;
        }
        TextAreaUtils.setJoinedValue(nome2, " ", cognome2, textArea);
        TextArea textArea2 = (TextArea) holder2.binding.contentLayout;
        // Tax code, birth date and birth place are copied as stored, with null shown as empty
        // text; no format check or date parsing is done.
        String codiceFiscale = referent.getCodiceFiscale();
        if (codiceFiscale == null) {
            codiceFiscale = str;
        }
        textArea2.setValue(codiceFiscale);
        TextArea textArea3 = (TextArea) holder2.binding.headerLayout;
        String dataDiNascita = referent.getDataDiNascita();
        if (dataDiNascita == null) {
            dataDiNascita = str;
        }
        textArea3.setValue(dataDiNascita);
        TextArea textArea4 = (TextArea) holder2.binding.labelText;
        String luogoDiNascita = referent.getLuogoDiNascita();
        if (luogoDiNascita == null) {
            luogoDiNascita = str;
        }
        textArea4.setValue(luogoDiNascita);
        // The residence row is shown only if the address model exists and its address string is
        // non-empty. Because holders are recycled, the hide branch is needed so a row without an
        // address does not keep showing the previous row's text.
        TelepedaggiPVAddressModel residenceAddress = referent.getResidenceAddress();
        boolean z = false;
        if (residenceAddress != null) {
            String address = residenceAddress.getAddress();
            if (address != null && address.length() > 0) {
                z = true;
            }
        }
        if (z) {
            TextArea textArea5 = (TextArea) holder2.binding.frame;
            ViewExtensions.show(textArea5);
            TextArea textArea6 = (TextArea) holder2.binding.frame;
            // Each part is read again with its own null check, and null parts become empty text.
            // With address A, civic 1, cap C, province P and locality L the value is "A, 1 - C P
            // (L)"; if only the civic is null it is "A,  - C P (L)".
            TelepedaggiPVAddressModel residenceAddress2 = referent.getResidenceAddress();
            String address2 = residenceAddress2 == null ? null : residenceAddress2.getAddress();
            String str2 = address2 == null ? str : address2;
            TelepedaggiPVAddressModel residenceAddress3 = referent.getResidenceAddress();
            String civic = residenceAddress3 == null ? null : residenceAddress3.getCivic();
            String str3 = civic == null ? str : civic;
            TelepedaggiPVAddressModel residenceAddress4 = referent.getResidenceAddress();
            String cap = residenceAddress4 == null ? null : residenceAddress4.getCap();
            String str4 = cap == null ? str : cap;
            TelepedaggiPVAddressModel residenceAddress5 = referent.getResidenceAddress();
            String province = residenceAddress5 == null ? null : residenceAddress5.getProvince();
            String str5 = province == null ? str : province;
            TelepedaggiPVAddressModel residenceAddress6 = referent.getResidenceAddress();
            String locality = residenceAddress6 == null ? null : residenceAddress6.getLocality();
            StringBuilder builder = new StringBuilder().append(str2).append(", ").append(str3).append(" - ").append(str4);
            // Kotlin's StringBuilder.append with several strings appends them in order, adding the
            // province and then the locality inside an opening parenthesis.
            StringsKt.append(builder, " ", str5, " (", locality == null ? str : locality);
            textArea6.setValue(builder.append(")").toString());
        } else {
            TextArea textArea7 = (TextArea) holder2.binding.frame;
            ViewExtensions.hide(textArea7);
        }
        // Email and mobile go to the binding fields named barrier and rootView, both cast to
        // TextArea; when missing they get empty text rather than being hidden.
        TextArea textArea8 = (TextArea) holder2.binding.barrier;
        String email = referent.getEmail();
        if (email == null) {
            email = str;
        }
        textArea8.setValue(email);
        TextArea textArea9 = (TextArea) holder2.binding.rootView;
        String cellulare = referent.getCellulare();
        if (cellulare == null) {
            cellulare = str;
        }
        textArea9.setValue(cellulare);
        // This overwrites the readable role label set earlier with the raw role code, so the code
        // is set only for codes that have no readable label.
        TextArea textArea10 = (TextArea) holder2.binding.itemBinding;
        String ruolo2 = referent.getRuolo();
        if (ruolo2 == null) {
            ruolo2 = str;
        }
        if (!ruolo2.equals("LEGALE_RAPPRESENTANTE") && !ruolo2.equals("REFERENTE")) {
            textArea10.setValue(ruolo2);
        }
        // The expiry area is hidden for a null or empty date and otherwise filled and shown;
        // setting one of the two states on every bind keeps recycled holders from showing another
        // referent's date or staying hidden.
        String dataScadenzaRuolo = referent.getDataScadenzaRuolo();
        if (!(dataScadenzaRuolo != null && dataScadenzaRuolo.length() > 0)) {
            TextArea textArea11 = (TextArea) holder2.binding.swipeLayout;
            ViewExtensions.hide(textArea11);
        } else {
            TextArea textArea12 = (TextArea) holder2.binding.swipeLayout;
            String dataScadenzaRuolo2 = referent.getDataScadenzaRuolo();
            textArea12.setValue(dataScadenzaRuolo2 != null ? dataScadenzaRuolo2 : str);
            TextArea textArea13 = (TextArea) holder2.binding.swipeLayout;
            ViewExtensions.show(textArea13);
        }
        // A new ClickHandler for this holder replaces any listener from an earlier bind, since a
        // view keeps only one click listener.
        holder2.itemView.setOnClickListener(new ClickHandler(holder2));
    }

    /**
     * The view type is ignored; every row uses the same referent layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ReferentViewHolder(parent);
    }
    public static final class ReferentViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding2 binding;

        /**
         * Inflates the referent layout, then looks up thirteen child views in order and stores
         * them in a CardItemBinding2 with the root cast to LinearLayout.
         */
        public ReferentViewHolder(ViewGroup viewGroup) {
            super(ViewInflater.inflate2(viewGroup, R.layout.view_item_telepedaggipv_profile_figure_contrattuali, viewGroup, false));
            // i starts as the ID of the first lookup, so a missing first view is reported by this
            // value; for each later miss the matching else branch sets i to that view's ID before
            // the exception below.
            int i = R.id.itemFigureContrattualiBottom;
            View findChildViewById = ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiBottom);
            if (findChildViewById != null) {
                Card card = (Card) findChildViewById;
                TextArea textArea = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailCellulareValue);
                if (textArea != null) {
                    TextArea textArea2 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailCodiceValue);
                    if (textArea2 != null) {
                        TextArea textArea3 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailDataValue);
                        if (textArea3 != null) {
                            TextArea textArea4 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailEmailValue);
                            if (textArea4 != null) {
                                TextArea textArea5 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailLuogoValue);
                                if (textArea5 != null) {
                                    TextArea textArea6 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailNameValue);
                                    if (textArea6 != null) {
                                        TextArea textArea7 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailResidenzaValue);
                                        if (textArea7 != null) {
                                            TextArea textArea8 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailRuoloValue);
                                            if (textArea8 != null) {
                                                TextArea textArea9 = (TextArea) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiDetailScadenzaValue);
                                                if (textArea9 != null) {
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiName);
                                                    if (textView != null) {
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(this.itemView, R.id.itemFigureContrattualiRuolo);
                                                        if (textView2 != null) {
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this.itemView, R.id.torledorItemDeviceAccordionArrow);
                                                            if (imageView != null) {
                                                                // The root must be a LinearLayout and each found
                                                                // view must match its cast, otherwise
                                                                // ClassCastException is thrown instead of the
                                                                // missing-view error.
                                                                this.binding = new CardItemBinding2((LinearLayout) this.itemView, card, textArea, textArea2, textArea3, textArea4, textArea5, textArea6, textArea7, textArea8, textArea9, textView, textView2, imageView);
                                                                return;
                                                            }
                                                            i = R.id.torledorItemDeviceAccordionArrow;
                                                        } else {
                                                            i = R.id.itemFigureContrattualiRuolo;
                                                        }
                                                    } else {
                                                        i = R.id.itemFigureContrattualiName;
                                                    }
                                                } else {
                                                    i = R.id.itemFigureContrattualiDetailScadenzaValue;
                                                }
                                            } else {
                                                i = R.id.itemFigureContrattualiDetailRuoloValue;
                                            }
                                        } else {
                                            i = R.id.itemFigureContrattualiDetailResidenzaValue;
                                        }
                                    } else {
                                        i = R.id.itemFigureContrattualiDetailNameValue;
                                    }
                                } else {
                                    i = R.id.itemFigureContrattualiDetailLuogoValue;
                                }
                            } else {
                                i = R.id.itemFigureContrattualiDetailEmailValue;
                            }
                        } else {
                            i = R.id.itemFigureContrattualiDetailDataValue;
                        }
                    } else {
                        i = R.id.itemFigureContrattualiDetailCodiceValue;
                    }
                } else {
                    i = R.id.itemFigureContrattualiDetailCellulareValue;
                }
            }
            // getResourceName turns the ID of the first missing view into its resource name for
            // the message.
            String resourceName = this.itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public static final int defaultValue = 0;
    }
}
