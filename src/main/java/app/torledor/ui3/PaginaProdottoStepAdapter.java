/*
 * RecyclerView adapter that renders a list of product steps. Each step has an HTML description, an
 * optional box with text and an image, and a second description. The holder inflates the row once
 * and resolves every required child into a binding, failing at once if one is absent. Binding sets
 * the first-row and last-row markers by position, hands each view a predicate from this package
 * for its visibility, and fills the texts from HTML. The steps list is a public field that starts
 * empty.
 */
package app.torledor.ui3;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.binding.ImageCardBinding;

import extensions.ViewExtensions;

import app.assistance.ui.ViewInflater;

import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.Box;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

import java.util.ArrayList;
import java.util.List;

import app.core2.PhoneValidator;
import app.core2.TextStyler;

public final class PaginaProdottoStepAdapter extends RecyclerView.Adapter {
    /**
     * The row count follows this list's size. A change to the list must be followed by an adapter
     * notify call for RecyclerView to redraw.
     */
    public List<TorledorPaginaProdottoStepModel> steps = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaginaProdottoStepViewHolder paginaProdottoStepViewHolder = (PaginaProdottoStepViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(paginaProdottoStepViewHolder, "holder");
        TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel = (TorledorPaginaProdottoStepModel) this.steps.get(position);
        // Index of the last step. With 3 steps this is 2, so only position 2 is the last row. With
        // one step, position 0 is both the first and the last row.
        int size = this.steps.size() - 1;
        Intrinsics.checkNotNullParameter(torledorPaginaProdottoStepModel, "item");
        // Position 0 makes one stepper element visible, and every later position makes the other
        // visible. Visibility 0 is View.VISIBLE.
        if (position == 0) {
            ((LinearLayout) paginaProdottoStepViewHolder.binding.tlpdDocumentiAddPhotoFromGallery).setVisibility(0);
        } else {
            ((LinearLayout) paginaProdottoStepViewHolder.binding.tlpdDocumentiRecyclerView).setVisibility(0);
        }
        // Only the last row shows this image; every other row sets it to 8, View.GONE. Both
        // branches are needed because holders are reused across positions.
        if (position == size) {
            ((ImageView) paginaProdottoStepViewHolder.binding.tlpdDocumentiAddPhotoFromCamera).setVisibility(0);
        } else {
            ((ImageView) paginaProdottoStepViewHolder.binding.tlpdDocumentiAddPhotoFromCamera).setVisibility(8);
        }
        TextView textView = paginaProdottoStepViewHolder.binding.tlpdDocumentiDescriptionTextview;
        // checkNotNullExpressionValue throws a NullPointerException carrying this label if the
        // view is null. The label only serves as the message.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
        // Each visibleIf call gets a new predicate bound to this item. The predicates read the
        // model when they are invoked, not when they are created.
        ViewExtensions.visibleIf(textView, new DescriptionNotEmpty(torledorPaginaProdottoStepModel));
        ConstraintLayout constraintLayout = (ConstraintLayout) paginaProdottoStepViewHolder.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.box");
        ViewExtensions.visibleIf(constraintLayout, new BoxPresent(torledorPaginaProdottoStepModel));
        TextView textView2 = (TextView) paginaProdottoStepViewHolder.binding.tlpdDocumentiImageCard;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.testo");
        ViewExtensions.visibleIf(textView2, new BoxTextNotEmpty(torledorPaginaProdottoStepModel));
        ImageView imageView = (ImageView) paginaProdottoStepViewHolder.binding.tlpdDocumentiHelpImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.idImmagine");
        // This predicate is false both for a missing box and for a box whose image id is null.
        // That makes it stricter than the box predicate above.
        ViewExtensions.visibleIf(imageView, new BoxImagePresent(torledorPaginaProdottoStepModel));
        TextView textView3 = paginaProdottoStepViewHolder.binding.tlpdDocumentiTitleCard;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.description2");
        ViewExtensions.visibleIf(textView3, new Description2NotEmpty(torledorPaginaProdottoStepModel));
        TextView textView4 = paginaProdottoStepViewHolder.binding.tlpdDocumentiDescriptionTextview;
        // A null description becomes "", so the HTML step always receives a string and the shown
        // text ends up empty.
        String descrizione = torledorPaginaProdottoStepModel.getDescrizione();
        if (descrizione == null) {
            descrizione = "";
        }
        Spanned parseHtml = PhoneValidator.INSTANCE.fromHtmlCompat(descrizione);
        Context context = paginaProdottoStepViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        textView4.setText(TextStyler.applyBoldTypeface(parseHtml, context, 0, 2));
        TextView textView5 = (TextView) paginaProdottoStepViewHolder.binding.tlpdDocumentiImageCard;
        // The box text is read again here, not taken from the predicate. A missing box and a null
        // text both end up as "".
        Box box = torledorPaginaProdottoStepModel.getBox();
        String testo = null;
        if (box != null) {
            testo = box.getTesto();
        }
        if (testo == null) {
            testo = "";
        }
        Spanned parseHtml2 = PhoneValidator.INSTANCE.fromHtmlCompat(testo);
        Context context2 = paginaProdottoStepViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
        textView5.setText(TextStyler.applyBoldTypeface(parseHtml2, context2, 0, 2));
        TextView textView6 = paginaProdottoStepViewHolder.binding.tlpdDocumentiTitleCard;
        String descrizione2 = torledorPaginaProdottoStepModel.getDescrizione2();
        // The same null-to-empty rule, applied inline to the second description.
        Spanned parseHtml3 = PhoneValidator.INSTANCE.fromHtmlCompat(descrizione2 == null ? "" : descrizione2);
        Context context3 = paginaProdottoStepViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
        textView6.setText(TextStyler.applyBoldTypeface(parseHtml3, context3, 0, 2));
        // LinkMovementMethod makes link spans from the parsed HTML respond to taps. This bind sets
        // it only on the two description views, not on the box text.
        paginaProdottoStepViewHolder.binding.tlpdDocumentiDescriptionTextview.setMovementMethod(LinkMovementMethod.getInstance());
        paginaProdottoStepViewHolder.binding.tlpdDocumentiTitleCard.setMovementMethod(LinkMovementMethod.getInstance());
        Box box2 = torledorPaginaProdottoStepModel.getBox();
        if (box2 != null) {
            // the comparison result is not used
            Intrinsics.areEqual(box2.getIdImmagine(), 1);
        }
        Box imageBox = torledorPaginaProdottoStepModel.getBox();
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. A box with any image id, whatever its value, gets
        // 24sp text, while no box or a null id gives 16sp. Both branches set a size, so a reused
        // holder never keeps the previous row's size.
        if ((imageBox == null ? null : imageBox.getIdImmagine()) != null) {
            ((TextView) paginaProdottoStepViewHolder.binding.tlpdDocumentiImageCard).setTextSize(2, 24.0f);
        } else {
            ((TextView) paginaProdottoStepViewHolder.binding.tlpdDocumentiImageCard).setTextSize(2, 16.0f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The holder inflates its own layout from the parent, so viewType plays no part and every
        // row uses the same layout.
        return new PaginaProdottoStepViewHolder(viewGroup);
    }

    public static final class PaginaProdottoStepViewHolder extends RecyclerView.ViewHolder {
        public final ImageCardBinding binding;

        public PaginaProdottoStepViewHolder(ViewGroup viewGroup) {
            super(ViewInflater.inflate2(viewGroup, R.layout.view_telepedaggi_pagina_prodotto_step_item, viewGroup, false));
            View itemView = this.itemView;
            // id reported when a required child view is missing
            int missingId = R.id.box;
            // Lookups run in a fixed order, and missingId is moved ahead before each one, so the
            // exception names the first child not found. For example, if box and description
            // resolve but description2 does not, the message names description2.
            ConstraintLayout box = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.box);
            if (box != null) {
                missingId = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(itemView, R.id.description);
                if (description != null) {
                    missingId = R.id.description2;
                    TextView description2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.description2);
                    if (description2 != null) {
                        missingId = R.id.first_item_vertical_stepper;
                        ImageView firstItemVerticalStepper = (ImageView) ViewBindings.findChildViewById(itemView, R.id.first_item_vertical_stepper);
                        if (firstItemVerticalStepper != null) {
                            missingId = R.id.first_vertical_stepper;
                            LinearLayout firstVerticalStepper = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.first_vertical_stepper);
                            if (firstVerticalStepper != null) {
                                missingId = R.id.idImmagine;
                                ImageView idImmagine = (ImageView) ViewBindings.findChildViewById(itemView, R.id.idImmagine);
                                if (idImmagine != null) {
                                    missingId = R.id.testo;
                                    TextView testo = (TextView) ViewBindings.findChildViewById(itemView, R.id.testo);
                                    if (testo != null) {
                                        missingId = R.id.vertical_stepper;
                                        LinearLayout verticalStepper = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.vertical_stepper);
                                        if (verticalStepper != null) {
                                            // All eight children were found. The root is cast to
                                            // LinearLayout, so the layout root must be one or the
                                            // cast throws ClassCastException.
                                            this.binding = new ImageCardBinding((LinearLayout) itemView, box, description, description2,
                                                    firstItemVerticalStepper, firstVerticalStepper, idImmagine, testo, verticalStepper);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/entry name, which makes the failing id
            // readable in the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            // Thrown from the constructor, so a layout that lacks a required child fails when the
            // first holder is created rather than during binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
