/*
 * Shows one row per Torledor device in a RecyclerView. Each row holds the device's plate, alias
 * and vehicle spinners, and additional devices also get a discounted monthly price taken from the
 * device model. Each bind reads the model at that position, writes its values into the holder's
 * binding views, then attaches the watcher and selection-listener classes. Those report every edit
 * back through DeviceActionListener with the model and the position captured at bind time. The
 * holder looks up all required child views once when it is created and throws if any is absent.
 * Text fields hand out their inner EditText through TextField.getValue with one of three shared
 * property references.
 */
package app.torledor.ui3;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ClickHandler;
import app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder;
import app.assistance.ui.ViewInflater;
import app.binding.ItemTorledorStep5DeviceBinding;

import extensions.ViewExtensions;

import text.StringUtils;
import androidx.viewbinding.ViewBindings;


import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.SpinnerAdapter;
import it.nornevel.move.widget.TextField;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.dialog.DecimalFormatter;

/**
 * Row layout depends on the compact flag. When it is false, position 0 is the main device and
 * every later position is an additional device with a price block. When it is true, every row is
 * titled as an additional device and the price block stays hidden.
 */
public final class PlateDeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    /**
     * Holds the caller's list by reference with no copy, so the count and every bind see its
     * current contents; a null list makes getItemCount throw NullPointerException.
     */
    public List<TorledorIdentifyDeviceModel> devices = null;
    /**
     * Receives every edit from the rows; it is handed to each watcher and spinner listener created
     * during bind.
     */
    public DeviceActionListener listener = null;
    /**
     * Set from the constructor's isSingle argument; true skips the main/additional split and the
     * price block.
     */
    public boolean compact = false;

    /**
     * Callbacks fired by the row's watchers and spinner listeners on each text change or
     * selection. Each carries the bound model, the new value and the adapter position captured at
     * bind time. Vehicle callbacks receive an empty string for spinner index 0, Auto for 1 and
     * Moto for 2.
     */
    public interface DeviceActionListener {
        void onFirstVehicleChanged(TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel, String type, int position);

        void onFirstPlateChanged(TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel, String plate, int position);

        void onNameChanged(TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel, String name, int position);

        void onSecondVehicleChanged(TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel, String type, int position);

        void onSecondPlateChanged(TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel, String plate, int position);
    }

    @Override
    public final int getItemCount() {
        // Row count is the size of the shared device list at the moment of the call.
        return this.devices.size();
    }

    public PlateDeviceAdapter(DeviceActionListener listener, List<TorledorIdentifyDeviceModel> dataList, boolean isSingle) {
        this.listener = listener;
        this.devices = dataList;
        this.compact = isSingle;
    }

    /**
     * Fills the row from the model at this position in a fixed order: title and price block,
     * stored plate and alias, input settings, spinner contents and selections, second-plate
     * layout, then the listeners that report later edits.
     */
    @Override
    public final void onBindViewHolder(DeviceViewHolder holder, int position) {
        TorledorIdentifyDeviceModel item = devices.get(position);

        boolean isSingle = compact;
        DeviceActionListener listener = this.listener;

        // Item Data
        TorledorIdentifyDeviceModel itemTorledorIdentifyDeviceModel = item;

        // Default values
        String str;
        // Plate input starts disabled on every bind. It is enabled below only when the first
        // stored plate has a vehicle, or later by the first spinner's listener when an index above
        // 0 is picked.
        holder.binding.telepedaggiDeviceFirstPlateEditText.setEnabled(false);

        if (!isSingle) {
            // Position 0 is the main device, so it gets its own title and the additional-device
            // price block is hidden.
            if (position == 0) {
                LinearLayout linearLayout = holder.binding.secondDeviceDataContainer;
                ViewExtensions.hide(linearLayout);
                holder.binding.telepedaggiDevicePlateTitle.setText("Dispositivo principale");
            } else {
                holder.binding.telepedaggiDevicePlateTitle.setText("Dispositivo aggiuntivo");
                LinearLayout linearLayout2 = holder.binding.secondDeviceDataContainer;
                ViewExtensions.show(linearLayout2);

                // Prezzo del dispositivo aggiuntivo con lo sconto applicato
                TextView offerPriceView = holder.binding.secondDeviceOfferPrice;
                // Builds the offer price text. No service data gives an empty text, and a null or
                // empty price gives the placeholder " - - /mese". Otherwise the first discount's
                // percentage is applied to the price, using 0 when the list, its first element or
                // the percentage is missing.
                TorledorServiziAggiuntiviModel additionalServiceData = itemTorledorIdentifyDeviceModel.getAdditionalServiceData();
                String offerPrice;
                if (additionalServiceData == null) {
                    offerPrice = "";
                } else {
                    String price = additionalServiceData.getPrice();
                    if (price == null) {
                        price = "";
                    }
                    if (price.length() == 0) {
                        offerPrice = " - - /mese";
                    } else {
                        List<ScontiModel> scontiList = additionalServiceData.getScontiModel();
                        ScontiModel firstSconto;
                        Integer percentualeSconto;
                        if (scontiList != null && (firstSconto = (ScontiModel) CollectionsKt.getOrNull(scontiList, 0)) != null) {
                            percentualeSconto = firstSconto.getPercentualeSconto();
                        } else {
                            percentualeSconto = null;
                        }
                        // The price may use a comma as decimal separator, so commas become dots
                        // before parsing; a price that still isn't a number makes
                        // Double.parseDouble throw NumberFormatException and the bind stops there.
                        double parsedPrice = Double.parseDouble(StringsKt.replace(price, ",", ".", false));
                        int discountPercent = percentualeSconto == null ? 0 : percentualeSconto.intValue();
                        // Example: price "10,00" with 20 percent gives 10.0 * 20 / 100 = 2.0,
                        // scaled to 2.00. The BigDecimal is built from the double's exact binary
                        // value and then rounded half-even to two decimals, so 9.99 at 15 percent
                        // (1.4985) becomes 1.50.
                        BigDecimal discount = new BigDecimal(parsedPrice * discountPercent / 100).setScale(2, RoundingMode.HALF_EVEN);
                        // Parses the price string a second time and subtracts in double; the
                        // result is rounded again to two decimals, e.g. 10.0 - 2.00 = 8.00, or
                        // 9.99 - 1.50 = 8.49.
                        double discountedPrice = Double.parseDouble(StringsKt.replace(price, ",", ".", false)) - discount.doubleValue();
                        BigDecimal priceDiscount = new BigDecimal(discountedPrice).setScale(2, RoundingMode.HALF_EVEN);
                        // A 100 percent discount, e.g. 10.0 minus 10.00, rounds to 0.00 and shows
                        // GRATIS instead of a price.
                        if (priceDiscount.doubleValue() == 0.0) {
                            offerPrice = "GRATIS";
                        } else {
                            // Formats the rounded offer with DecimalFormatter, then appends the
                            // euro sign, a slash and the price period, using an empty period when
                            // it is null.
                            String formattedPrice = DecimalFormatter.format(priceDiscount, "priceDiscount.toString()", ".", ",", false, 4);
                            String pricePeriod = additionalServiceData.getPricePeriod();
                            offerPrice = StringUtils.concat(formattedPrice, "\u20ac/", pricePeriod == null ? "" : pricePeriod);
                        }
                    }
                }
                offerPriceView.setText(offerPrice);

                TextView textView = holder.binding.secondDeviceOfferPeriod;

                // Offer period text uses the first discount's periodo. When there is none, string
                // concatenation inserts the word null, but the visibility block below hides this
                // row whenever the discount list is null or empty.
                TorledorServiziAggiuntiviModel additionalServiceData1 = itemTorledorIdentifyDeviceModel.getAdditionalServiceData();
                List<ScontiModel> scontiModel = additionalServiceData1 == null ? null : additionalServiceData1.getScontiModel();
                ScontiModel scontoModel = scontiModel == null ? null : (ScontiModel) CollectionsKt.getOrNull(scontiModel, 0);
                textView.setText("primi " + (scontoModel == null ? null : scontoModel.getPeriodo()) + " mesi");
                TextView textView2 = holder.binding.secondDeviceStandardPrice;

                String str2;
                // The standard price is the raw price string, neither parsed nor rounded, joined
                // with the euro sign and period. A null price or period becomes an empty string,
                // so with no service data the text is just the euro sign and slash.
                TorledorServiziAggiuntiviModel additionalServiceData2 = itemTorledorIdentifyDeviceModel.getAdditionalServiceData();
                if (additionalServiceData2 == null) {
                    str = null;
                } else {
                    str = additionalServiceData2.getPrice();
                }
                if (str == null) {
                    str = "";
                }
                if (additionalServiceData2 == null) {
                    str2 = null;
                } else {
                    str2 = additionalServiceData2.getPricePeriod();
                }

                PriceTextFormatter.setFormattedText(str, "\u20ac/", str2 == null ? "" : str2, textView2);
                holder.binding.secondDeviceStandardPeriod.setText("mesi successivi");

                // Le righe dell'offerta sono visibili solo se ci sono sconti
                TorledorServiziAggiuntiviModel additionalServiceData3 = itemTorledorIdentifyDeviceModel.getAdditionalServiceData();
                Collection<ScontiModel> scontimodel = (additionalServiceData3 == null ? null : additionalServiceData3.getScontiModel());
                if (scontimodel == null || scontimodel.isEmpty()) {
                    holder.binding.secondDeviceOfferPeriod.setVisibility(View.GONE);
                    holder.binding.secondDeviceOfferPrice.setVisibility(View.GONE);
                    holder.binding.secondDeviceStandardPeriod.setVisibility(View.GONE);
                } else {
                    holder.binding.secondDeviceOfferPeriod.setVisibility(View.VISIBLE);
                    holder.binding.secondDeviceOfferPrice.setVisibility(View.VISIBLE);
                    holder.binding.secondDeviceStandardPeriod.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Compact mode: every row hides the price block and is titled as an additional device,
            // whatever its position.
            LinearLayout linearLayout3 = holder.binding.secondDeviceDataContainer;
            ViewExtensions.hide(linearLayout3);
            holder.binding.telepedaggiDevicePlateTitle.setText("Dispositivo aggiuntivo");
        }

        // Set data to widgets
        TextField textField = holder.binding.telepedaggiDeviceFirstPlateEditText;
        // The first plate number comes from element 0 of the plates list; a null list or a missing
        // element passes null to setText.
        ArrayList<TorledorPlatesModel> platesList = itemTorledorIdentifyDeviceModel.getPlatesList();
        TorledorPlatesModel platesModel = platesList == null ? null : (TorledorPlatesModel) CollectionsKt.getOrNull(platesList, 0);
        textField.setText(platesModel == null ? null : platesModel.getNumberVehicle());

        TextField textField2 = holder.binding.telepedaggiDeviceFirstNomeEditText;
        // Alias falls back to an empty string when the model has none.
        String aliasDispositivo = itemTorledorIdentifyDeviceModel.getAliasDispositivo();
        str = aliasDispositivo == null ? "" : aliasDispositivo;
        textField2.setText(str);
        ItemTorledorStep5DeviceBinding binding = holder.binding;

        TextField textField3 = binding.telepedaggiDeviceFirstPlateEditText;

        // The first plate watcher reports each keystroke to the listener and sets or clears the
        // format error on this holder's first plate field.
        EditText editText = DeviceViewHolder.firstPlateEditText(textField3);
        editText.addTextChangedListener(new FirstPlateWatcher(listener, itemTorledorIdentifyDeviceModel, position, holder));

        EditText value = DeviceViewHolder.firstPlateEditText(textField3);

        // Imposta i valori di configurazione
        value.setImeOptions(6);
        value.setInputType(4097);

        TextField secondPlateField = ((DeviceViewHolder) holder).binding.telepedaggiSecondDevicePlateEditText;

        // Shared property references: index 0 selects the first plate EditText, 1 the second plate
        // EditText and 2 the alias EditText, each passed to TextField.getValue with a null
        // receiver.
        KProperty[] delegates = DeviceViewHolder.delegates;

        EditText value2 = secondPlateField.getValue(null, delegates[1]);

        // Imposta i valori di configurazione
        value2.setImeOptions(6);
        value2.setInputType(4097);
        // Setup First Vehicle Spinner values
        Spinner spinner = holder.binding.telepedaggiDeviceFirstVeicoloSpinner;
        // Both spinners get a fresh adapter over the same vehicle string array. The index mapping
        // used below and in the select listeners (1 for Auto, 2 for Moto) relies on that array's
        // order.
        String[] items = holder.itemView.getResources().getStringArray(R.array.telepedaggi_veicolo);

        List<String> list = ArraysKt.asList(items);

        spinner.setAdapter(new SpinnerAdapter(list));
        Spinner spinner2 = holder.binding.telepedaggiDeviceSecondVeicoloSpinner;
        String[] strArray = holder.itemView.getResources().getStringArray(R.array.telepedaggi_veicolo);
        List<String> list2 = ArraysKt.asList(strArray);

        spinner2.setAdapter(new SpinnerAdapter(list2));

        // Gestione First Vehicle
        ArrayList<TorledorPlatesModel> platesList2 = itemTorledorIdentifyDeviceModel.getPlatesList();
        // A stored first vehicle enables the first plate field and selects its spinner entry. A
        // non-null vehicle other than Auto or Moto still enables the field but leaves the
        // selection untouched.
        if (platesList2 != null) {
            TorledorPlatesModel platesModel2 = (TorledorPlatesModel) CollectionsKt.getOrNull(platesList2, 0);
            if (platesModel2 != null) {
                String vehicle = platesModel2.getVehicle();
                if (vehicle != null) {

                    holder.binding.telepedaggiDeviceFirstPlateEditText.setEnabled(true);
                    if (vehicle.equals("Auto")) {
                        holder.binding.telepedaggiDeviceFirstVeicoloSpinner.setSelection(1);
                    } else if (vehicle.equals("Moto")) {
                        holder.binding.telepedaggiDeviceFirstVeicoloSpinner.setSelection(2);
                    }
                }
            }
        }

        // Gestione Second Vehicle
        ArrayList<TorledorPlatesModel> platesList4 = itemTorledorIdentifyDeviceModel.getPlatesList();
        if (platesList4 != null) {
            TorledorPlatesModel platesModel2 = (TorledorPlatesModel) CollectionsKt.getOrNull(platesList4, 1);
            if (platesModel2 != null) {
                String vehicle = platesModel2.getVehicle();
                if (vehicle != null) {

                    if (vehicle.equals("Auto")) {
                        holder.binding.telepedaggiDeviceSecondVeicoloSpinner.setSelection(1);
                    } else if (vehicle.equals("Moto")) {
                        holder.binding.telepedaggiDeviceSecondVeicoloSpinner.setSelection(2);
                    }
                }
            }

        }

        // The add-plate button gets a ClickHandler built around this holder.
        holder.binding.telepedaggiDeviceAddPlateLayout.setOnClickListener(new ClickHandler(holder));

        ConstraintLayout constraintLayout = holder.binding.telepedaggiDeviceSecondPlateLayout;
        // The add-plate button is shown or hidden opposite to the second plate layout's current
        // visibility, 0 being View.VISIBLE.
        if (constraintLayout.getVisibility() == 0) {
            Button button = holder.binding.telepedaggiDeviceAddPlateLayout;
            ViewExtensions.hide(button);
        } else {
            Button button2 = holder.binding.telepedaggiDeviceAddPlateLayout;
            ViewExtensions.show(button2);
        }
        // A second plate with a non-null number shows the second plate layout and hides the add
        // button; otherwise the button is shown and the layout hidden.
        ArrayList<TorledorPlatesModel> platesList3 = itemTorledorIdentifyDeviceModel.getPlatesList();
        TorledorPlatesModel secondPlateModel = platesList3 == null ? null : (TorledorPlatesModel) CollectionsKt.getOrNull(platesList3, 1);
        if ((secondPlateModel == null ? null : secondPlateModel.getNumberVehicle()) != null) {
            Button button3 = holder.binding.telepedaggiDeviceAddPlateLayout;
            ViewExtensions.hide(button3);
            ConstraintLayout constraintLayout2 = holder.binding.telepedaggiDeviceSecondPlateLayout;
            ViewExtensions.show(constraintLayout2);
        } else {
            Button button4 = holder.binding.telepedaggiDeviceAddPlateLayout;
            ViewExtensions.show(button4);
            ConstraintLayout constraintLayout3 = holder.binding.telepedaggiDeviceSecondPlateLayout;
            ViewExtensions.hide(constraintLayout3);
        }

        TextField textField4 = holder.binding.telepedaggiSecondDevicePlateEditText;
        ArrayList<TorledorPlatesModel> platesList5 = itemTorledorIdentifyDeviceModel.getPlatesList();
        // The second plate text is the number of element 1, or null when the list or that element
        // is missing.
        textField4.setText(platesList5 == null ? null : ((TorledorPlatesModel) CollectionsKt.getOrNull(platesList5, 1)) == null ? null : ((TorledorPlatesModel) CollectionsKt.getOrNull(platesList5, 1)).getNumberVehicle());

        // Add listeners
        EditText secondPlateET = secondPlateField.getValue(null, delegates[1]);
        secondPlateET.addTextChangedListener(new SecondPlateWatcher(listener, itemTorledorIdentifyDeviceModel, position, holder));

        // Setup name change listener
        TextField nameField = ((DeviceViewHolder) holder).binding.telepedaggiDeviceFirstNomeEditText;

        KProperty[] delegates2 = DeviceViewHolder.delegates;

        // Alias edits go to onNameChanged on every change, with no validation.
        EditText firstNomeET = nameField.getValue(null, delegates2[2]);
        firstNomeET.addTextChangedListener(new DeviceNameWatcher(listener, itemTorledorIdentifyDeviceModel, position));

        // Setup First Vehicle Spinner listener
        holder.binding.telepedaggiDeviceFirstVeicoloSpinner.setOnItemSelectedListener(new FirstVehicleSelectListener(listener, itemTorledorIdentifyDeviceModel, position, holder, textField3));

        // Setup second Spinner listener
        holder.binding.telepedaggiDeviceSecondVeicoloSpinner.setOnItemSelectedListener(new SecondVehicleSelectListener(listener, itemTorledorIdentifyDeviceModel, position, holder));

        Button button5 = holder.binding.telepedaggiDeviceAddPlateLayout;
        ViewExtensions.hide(button5);
        ConstraintLayout constraintLayout4 = holder.binding.telepedaggiDeviceSecondPlateLayout;
        ViewExtensions.hide(constraintLayout4);
    }


    @Override
    public final DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not read.
        return new DeviceViewHolder(parent);
    }

    /**
     * Holds the row's binding, built once from the inflated item layout when the holder is
     * created.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final ItemTorledorStep5DeviceBinding binding;
        /**
         * Three property references named after the first plate, second plate and alias EditTexts.
         * They are static state shared by all holders, and their index order must match the
         * delegates[0], [1] and [2] uses in bind and firstPlateEditText.
         */
        public static final KProperty[] delegates = {Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(DeviceViewHolder.class), "firstPlateET", "<v#0>")), Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(DeviceViewHolder.class), "secondPlateET", "<v#1>")), Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(DeviceViewHolder.class), "firstNomeET", "<v#2>"))};

        public DeviceViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.item_torledor_step5_device_plate, parent, false));
            // Collega le viste del layout; se ne manca una viene segnalato il suo ID
            View itemView = this.itemView;
            // Each lookup first stores its ID in id, so when any lookup returns null the chain
            // ends with id naming that view. For example, a layout without the plate title leaves
            // id at R.id.telepedaggiDevicePlateTitle.
            int id = R.id.secondDeviceDataContainer;
            LinearLayout secondDeviceDataContainer = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.secondDeviceDataContainer);
            if (secondDeviceDataContainer != null) {
                id = R.id.secondDeviceOfferPeriod;
                TextView secondDeviceOfferPeriod = (TextView) ViewBindings.findChildViewById(itemView, R.id.secondDeviceOfferPeriod);
                if (secondDeviceOfferPeriod != null) {
                    id = R.id.secondDeviceOfferPrice;
                    TextView secondDeviceOfferPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.secondDeviceOfferPrice);
                    if (secondDeviceOfferPrice != null) {
                        id = R.id.secondDeviceStandardPeriod;
                        TextView secondDeviceStandardPeriod = (TextView) ViewBindings.findChildViewById(itemView, R.id.secondDeviceStandardPeriod);
                        if (secondDeviceStandardPeriod != null) {
                            id = R.id.secondDeviceStandardPrice;
                            TextView secondDeviceStandardPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.secondDeviceStandardPrice);
                            if (secondDeviceStandardPrice != null) {
                                id = R.id.telepedaggiDeviceAddPlateLayout;
                                Button addPlateButton = (Button) ViewBindings.findChildViewById(itemView, R.id.telepedaggiDeviceAddPlateLayout);
                                if (addPlateButton != null) {
                                    id = R.id.telepedaggiDeviceFirstNomeEditText;
                                    TextField firstNomeField = (TextField) ViewBindings.findChildViewById(itemView,
                                            R.id.telepedaggiDeviceFirstNomeEditText);
                                    if (firstNomeField != null) {
                                        id = R.id.telepedaggiDeviceFirstPlateEditText;
                                        TextField firstPlateField = (TextField) ViewBindings.findChildViewById(itemView,
                                                R.id.telepedaggiDeviceFirstPlateEditText);
                                        if (firstPlateField != null) {
                                            id = R.id.telepedaggiDeviceFirstVeicoloSpinner;
                                            Spinner firstVeicoloSpinner = (Spinner) ViewBindings.findChildViewById(itemView,
                                                    R.id.telepedaggiDeviceFirstVeicoloSpinner);
                                            if (firstVeicoloSpinner != null) {
                                                id = R.id.telepedaggiDevicePlateTitle;
                                                TextView plateTitle = (TextView) ViewBindings.findChildViewById(itemView,
                                                        R.id.telepedaggiDevicePlateTitle);
                                                if (plateTitle != null) {
                                                    id = R.id.telepedaggiDeviceSecondPlateLayout;
                                                    ConstraintLayout secondPlateLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView,
                                                            R.id.telepedaggiDeviceSecondPlateLayout);
                                                    if (secondPlateLayout != null) {
                                                        id = R.id.telepedaggiDeviceSecondVeicolo_Container;
                                                        ConstraintLayout secondVeicoloContainer = (ConstraintLayout) ViewBindings.findChildViewById(itemView,
                                                                R.id.telepedaggiDeviceSecondVeicolo_Container);
                                                        if (secondVeicoloContainer != null) {
                                                            id = R.id.telepedaggiDeviceSecondVeicoloSpinner;
                                                            Spinner secondVeicoloSpinner = (Spinner) ViewBindings.findChildViewById(itemView,
                                                                    R.id.telepedaggiDeviceSecondVeicoloSpinner);
                                                            if (secondVeicoloSpinner != null) {
                                                                id = R.id.telepedaggiSecondDevicePlateEditText;
                                                                TextField secondPlateField = (TextField) ViewBindings.findChildViewById(itemView,
                                                                        R.id.telepedaggiSecondDevicePlateEditText);
                                                                if (secondPlateField != null) {
                                                                    id = R.id.veicoli_textField;
                                                                    TextView veicoliTextField = (TextView) ViewBindings.findChildViewById(itemView,
                                                                            R.id.veicoli_textField);
                                                                    if (veicoliTextField != null) {
                                                                        id = R.id.veicoli_textField_Container;
                                                                        ConstraintLayout veicoliTextFieldContainer = (ConstraintLayout) ViewBindings.findChildViewById(itemView,
                                                                                R.id.veicoli_textField_Container);
                                                                        if (veicoliTextFieldContainer != null) {
                                                                            id = R.id.veicolo2_textField;
                                                                            TextView veicolo2TextField = (TextView) ViewBindings.findChildViewById(itemView,
                                                                                    R.id.veicolo2_textField);
                                                                            if (veicolo2TextField != null) {
                                                                                // The binding receives the root cast to LinearLayout
                                                                                // plus the 17 found views in lookup order. The
                                                                                // constructor returns here, so the throw below is
                                                                                // reached only when a lookup failed.
                                                                                this.binding = new ItemTorledorStep5DeviceBinding((LinearLayout) itemView, secondDeviceDataContainer,
                                                                                        secondDeviceOfferPeriod, secondDeviceOfferPrice, secondDeviceStandardPeriod, secondDeviceStandardPrice, addPlateButton,
                                                                                        firstNomeField, firstPlateField, firstVeicoloSpinner, plateTitle, secondPlateLayout,
                                                                                        secondVeicoloContainer, secondVeicoloSpinner, secondPlateField, veicoliTextField,
                                                                                        veicoliTextFieldContainer, veicolo2TextField);
                                                                                return;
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
            // getResourceName turns the stored ID into its full resource name for the error
            // message.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Campo di testo della targa del primo veicolo
        public static final EditText firstPlateEditText(TextField field) {
            // Returns the first plate's inner EditText through property reference 0; bind uses it
            // to attach the watcher, and the first spinner's listener uses it to clear the plate.
            return field.getValue(null, delegates[0]);
        }
    }

}
