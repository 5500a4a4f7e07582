/*
 * Binds the monitoring screen. inflate() builds fragment_torledor_monitoring and passes its root
 * to bind(), which looks up twenty children by id in a fixed order and throws on the first one
 * absent. The views found go into a 67-slot constructor, with null in every other slot. The one
 * view the constructor has no slot for, the contracts list container, is set on its public field
 * afterwards. As a result, after bind() only the root and the looked-up views are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.DatiMancantiSlider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;

public final class ScreenBinding implements ViewBinding {
    /**
     * All 49 final fields are assigned once in the constructor, each from one parameter. After
     * bind(), the 20 filled from lookups (scrollView plus the 19 views passed in) are non-null and
     * the other 29 are null. Code reading, say, list or alertBar from a bound instance therefore
     * gets null.
     */
    public final Button actionButton;
    public final DatiMancantiSlider missingDataSlider;
    public final Button primaryButton;
    public final Card firstCard;
    public final Button closeButton;
    public final Button secondaryButton;
    public final Button cancelButton;
    public final TextView totalText;
    public final Card detailCard;
    public final TextView dateText;
    public final TextView dialogMessage;
    public final Button continueButton;
    public final Card sideCard;
    public final ConstraintLayout panel;
    public final Card alertInfoCard;
    public final TextView validityText;
    public final ConstraintLayout footer;
    public final Card thirdCard;
    public final RecyclerView secondList;
    public final NestedScrollView contentScroll;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    public final RecyclerView summaryList;
    public final Card bottomCard;
    public final ImageView icon;
    public final TextView dialogIcon;
    public final Card fourthCard;
    public final TextView bottomInfoText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AlertBar alertBar;
    public final TextView dialogTitle;
    public final ImageView logo;
    public final Card alertCard;
    public final Card infoCard;
    public final Card secondCard;
    public final TextView noteText;
    public final ConstraintLayout header;
    public final RecyclerView list;
    public final LinearLayout container;
    public final TextView valueText;
    public final TextView valueLabel;
    public final TextView detailText;
    public final TextView infoText;
    public final TextView footerText;
    public final Card summaryCard;
    public final TextView summaryText;
    public final TextView bottomNoteText;
    public final TextView bottomValueText;
    /** The contract picker's box around secondList (LanroTorMonitoringFragment, ContractsClickListener); set by bind(). */
    public LinearLayout contractsListContainer;

    /**
     * Parameters map to fields by position, not by name. For instance, the first Button is
     * primaryButton, the third Card is thirdCard, the third TextView is titleText and the ninth
     * Card is summaryCard. The Group, the Barrier, the View, five of the ImageViews, two
     * ConstraintLayouts and eight TextViews are accepted but never stored, so a value passed in
     * those slots is dropped.
     */
    public ScreenBinding(NestedScrollView nestedScrollView, Button button, Card card, Button button2, Card card2, Card card3, ImageView imageView, Group group, TextView textView, RecyclerView recyclerView, Barrier barrier, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView2, Card card4, TextView textView2, ImageView imageView4, ConstraintLayout constraintLayout, Button button3, TextView textView3, Card card5, DatiMancantiSlider datiMancantiSlider, View view, ConstraintLayout constraintLayout2, ImageView imageView5, ImageView imageView6, Button button4, ImageView imageView7, RecyclerView recyclerView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, NestedScrollView nestedScrollView2, ConstraintLayout constraintLayout3, Card card6, TextView textView9, TextView textView10, TextView textView11, TextView textView12, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, Card card7, Card card8, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, Button button5, Card card9, TextView textView23, AlertBar alertBar2, Card card10, Card card11, Button button6, TextView textView24, TextView textView25, TextView textView26, TextView textView27) {
        this.scrollView = nestedScrollView;
        this.primaryButton = button;
        this.firstCard = card;
        this.secondaryButton = button2;
        this.secondCard = card2;
        this.thirdCard = card3;
        this.icon = imageView;
        this.list = recyclerView;
        this.container = linearLayout;
        this.secondList = recyclerView2;
        this.fourthCard = card4;
        this.header = constraintLayout;
        this.actionButton = button3;
        this.titleText = textView3;
        this.infoCard = card5;
        this.missingDataSlider = datiMancantiSlider;
        this.continueButton = button4;
        this.logo = imageView7;
        this.summaryList = recyclerView3;
        this.totalText = textView4;
        this.priceText = textView6;
        this.dateText = textView7;
        this.contentScroll = nestedScrollView2;
        this.detailCard = card6;
        this.noteText = textView10;
        this.footer = constraintLayout4;
        this.panel = constraintLayout5;
        this.bottomCard = card7;
        this.sideCard = card8;
        this.dialogTitle = textView13;
        this.dialogMessage = textView14;
        this.dialogIcon = textView15;
        this.valueText = textView16;
        this.valueLabel = textView17;
        this.validityText = textView18;
        this.subtitleText = textView19;
        this.detailText = textView20;
        this.infoText = textView21;
        this.footerText = textView22;
        this.cancelButton = button5;
        this.summaryCard = card9;
        this.summaryText = textView23;
        this.alertBar = alertBar2;
        this.alertCard = card10;
        this.alertInfoCard = card11;
        this.closeButton = button6;
        this.bottomInfoText = textView24;
        this.bottomNoteText = textView25;
        this.bottomValueText = textView26;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        // The scroll view passed as the first argument is the root, not the header and not
        // contentScroll.
        return this.scrollView;
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and attached by hand, so the root takes layout params
        // from parent either way. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_torledor_monitoring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds layout/fragment_torledor_monitoring.xml (LanroTorMonitoringFragment): only the views the
     * monitoring screen and its listeners read; the constructor's other arguments are null.
     */
    public static ScreenBinding bind(View rootView) {
        int id;
        // Each failed check breaks out with id still naming the view just looked up. For example,
        // if monitoringContractsList is absent, the four views found before it are discarded and
        // the exception names that id.
        missingId: {
            id = R.id.monitoringHeader;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Stored as priceText: each local is named after the field it fills, not after its id.
            id = R.id.monitoringContractText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.monitoringArrowImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Required even though the constructor has no slot for it; it is assigned after
            // construction below.
            id = R.id.contractsListContainer;
            LinearLayout contractsListContainer = ViewBindings.findChildViewById(rootView, id);
            if (contractsListContainer == null) {
                break missingId;
            }
            // The contracts list fills secondList; list, the constructor's first RecyclerView
            // slot, is left null.
            id = R.id.monitoringContractsList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            // A second NestedScrollView found inside the root, kept apart from scrollView.
            id = R.id.monitoringContentScroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.monitoringInfoCard;
            Card infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }
            id = R.id.monitoringMissingDataSlider;
            DatiMancantiSlider missingDataSlider = ViewBindings.findChildViewById(rootView, id);
            if (missingDataSlider == null) {
                break missingId;
            }
            id = R.id.monitoringOfferCard;
            Card secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.monitoringOfferText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            // monitoringCopyCodeButton fills actionButton and monitoringCodeCopiedButton fills
            // closeButton, which are the twentieth and sixty-third constructor slots.
            id = R.id.monitoringCopyCodeButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.monitoringCodeCopiedButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // monitoringOfferButton becomes primaryButton and monitoringMissingDataButton becomes
            // secondaryButton, the first and second Button slots.
            id = R.id.monitoringOfferButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.monitoringMissingDataButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // monitoringAffiliatedParkingsCard, monitoringAreaCCard and monitoringDevicesCard fill
            // firstCard, thirdCard and fourthCard; secondCard was already taken by
            // monitoringOfferCard above.
            id = R.id.monitoringAffiliatedParkingsCard;
            Card firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }
            id = R.id.monitoringAreaCCard;
            Card thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }
            id = R.id.monitoringDevicesCard;
            Card fourthCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthCard == null) {
                break missingId;
            }
            id = R.id.monitoringModifyOfferButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // monitoringInvoicesCard fills detailCard, the sixth Card slot, and
            // monitoringChargesCard below fills summaryCard, the ninth.
            id = R.id.monitoringInvoicesCard;
            Card detailCard = ViewBindings.findChildViewById(rootView, id);
            if (detailCard == null) {
                break missingId;
            }
            id = R.id.monitoringChargesCard;
            Card summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }
            // Slots are positional, so a view placed one slot off lands in another field or is
            // dropped; most of the 67 arguments are null and many share a type. The cast requires
            // the inflated root to be a NestedScrollView.
            ScreenBinding binding = new ScreenBinding((NestedScrollView) rootView, primaryButton, firstCard, secondaryButton, secondCard, thirdCard,
                    icon, null, null, null, null, null, null, null, secondList, fourthCard, null, null, header, actionButton,
                    null, infoCard, missingDataSlider, null, null, null, null, continueButton, null, null, null, null, priceText,
                    dateText, null, contentScroll, null, detailCard, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, summaryCard, null, null, null, null,
                    closeButton, null, null, null, null);
            // Set after construction because the constructor has no parameter for it. The field is
            // not final, so code holding the binding can also reassign it.
            binding.contractsListContainer = contractsListContainer;
            return binding;
        }
        // Reached only through a break above, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
