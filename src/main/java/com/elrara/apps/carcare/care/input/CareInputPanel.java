/*
 * Wraps the input screen's views. It looks up the text rows and fields in the root view, routes
 * clicks on the four rows through one PanelClickListener to the registered CarCareInputListener,
 * and attaches text watchers to the mileage and emissions fields. The controller writes chosen
 * values back through the setters, each of which also sets a text color.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrara.apps.carcare.R;

public class CareInputPanel  {

    /**
     * The controller also uses it to reach resources for the highlight color.
     */
    private View rootView;

    private TextView brandText;
    private TextView produceTimeText;
    private TextView buyTimeText;
    private TextView itemsText;
    final EditText emissionsInput;
    final EditText mileageInput;

    private final View brandRow;
    private final View produceTimeRow;
    private final View buyTimeRow;
    private final View itemsRow;

    private TextView confirmButton;

    /**
     * PanelClickListener reads this on each click, so setListener must be called before the rows
     * can be clicked.
     */
    CarCareInputListener listener;

    public CareInputPanel(View root) {

        this.rootView = root;

        // One shared listener, which tells the rows apart by view id.
        final View.OnClickListener bridge = new PanelClickListener(this);


        brandText = (TextView) root.findViewById(R.id.brand_text);
        produceTimeText = (TextView) root.findViewById(R.id.production_time_text);
        buyTimeText = (TextView) root.findViewById(R.id.purchase_time_text);
        itemsText = (TextView) root.findViewById(R.id.care_items_text);
        confirmButton = (TextView) root.findViewById(R.id.calc_confirm_button);

        brandRow = root.findViewById(R.id.row_brand);
        produceTimeRow = root.findViewById(R.id.row_production_time);
        buyTimeRow = root.findViewById(R.id.row_purchase_time);
        itemsRow = root.findViewById(R.id.row_care_items);
        mileageInput = (EditText) root.findViewById(R.id.mileage_text);
        emissionsInput = (EditText) root.findViewById(R.id.emissions_text);

        brandRow.setOnClickListener(bridge);
        produceTimeRow.setOnClickListener(bridge);
        buyTimeRow.setOnClickListener(bridge);
        itemsRow.setOnClickListener(bridge);
        // The controller later replaces this with its own confirm listener.
        confirmButton.setOnClickListener(bridge);

        // The watchers are attached last, after every view has been looked up.
        bindMileageWatcher();
        bindEmissionsWatcher();
    }

    /**
     * 行驶里程监听
     */
    private void bindMileageWatcher() {
        mileageInput.addTextChangedListener(new MileageTextWatcher(this));
    }
    /**
     *  废气排放量监听
     */
    private void bindEmissionsWatcher() {
        emissionsInput.addTextChangedListener(new EmissionsTextWatcher(this));
    }
    /**
     * 获取行驶里程数
     */
    public int getMileage(){
        // Returns -1 when the text is not an integer, e.g. an empty field or "12a"; the stack
        // trace is printed.
        int mileage = -1;
        try{
            mileage = Integer.parseInt(String.valueOf(mileageInput.getText()));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return mileage;
    }

    /**
     * 获取废气排放量
     */
    public float getEmissions(){
        // Likewise returns -1 when the text does not parse as a float, e.g. an empty field.
        float emission = -1;
        try{
            emission = Float.parseFloat(String.valueOf(emissionsInput.getText()));
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        return emission;
    }

    public void setBrandText(String brandText,int color) {
        this.brandText.setText(brandText);
        this.brandText.setTextColor(color);
    }

    public void setProduceTimeText(String produceTimeText, int color) {
        this.produceTimeText.setText(produceTimeText);
        this.produceTimeText.setTextColor(color);
    }

    public void setBuyTimeText(String buyTimeText,int color) {
        this.buyTimeText.setText(buyTimeText);
        this.buyTimeText.setTextColor(color);
    }

    public void setItemsText(String itemsText,int color) {
        this.itemsText.setText(itemsText);
        this.itemsText.setTextColor(color);
    }

    /**
     * A disabled button ignores clicks, so onConfirm cannot run.
     */
    public void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmButton.setEnabled(confirmEnabled);
    }

    public void setListener(CarCareInputListener listener) {
        this.listener = listener;
    }

    /**
     * setOnClickListener keeps only one listener, so this replaces the bridge set in the
     * constructor.
     */
    public void setConfirmClickListener(View.OnClickListener l) {
        confirmButton.setOnClickListener(l);
    }

    public View getRootView() {
        return this.rootView;
    }
}
