package com.bratanex.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanex.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import adapter.TileAdapter;
import base.BaseActivity;
import data.TileDatabase;
import model.Tile;

public class AddRemoveStock extends BaseActivity {

    ArrayList<Tile> stockItems,addedItems;
    RecyclerView stockRecycler;
    Button applyButton,addTilesButton;
    TextView countLabel,addedLabel;
    EditText boxInput;
    AutoCompleteTextView modelInput;
    ArrayList<String> modelNames;
    /**
     * -1 means no model has been picked. Any other value indexes both stockItems and modelNames,
     * which are built in the same order.
     */
    int selectedIndex=-1;
    TileDatabase database;
    LinearLayout stockLayout;
    CardView listCard;
    /**
     * true adds boxes and false removes them. It stays true unless the STOCK extra selects remove
     * mode.
     */
    boolean isAddMode=true;

    /*
     * loadModelNames method loads all the model numbers to the auto complete text view
     * from the existed model types
     */
    private void loadModelNames()
    {
        database=new TileDatabase(this);
        stockItems=database.getTiles();

        // Entry i of modelNames describes entry i of stockItems. The suggestion click handler
        // relies on this pairing.
        for(int index=0;index<stockItems.size();index++)
        {
            // For example, name A12 and type Floor give the suggestion "A12 - Floor".
            modelNames.add(stockItems.get(index).getItemName()+" - "+stockItems.get(index).getItemType());
        }
        modelInput.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,modelNames));
    }

    /*
     *
     * configureMode method used to check weather the activity is to add stock or remove stock
     *
     */

    private void configureMode()
    {
        // Without the STOCK extra the screen stays in add mode with its default labels. Any value
        // other than "ADD" selects remove mode.
        if(getIntent().getStringExtra("STOCK")!=null)
        {
            if(getIntent().getStringExtra("STOCK").equals("ADD"))
            {
                setTitle("Add Stock");
                Snackbar.make(findViewById(android.R.id.content),"Enter model number to add new stock",Snackbar.LENGTH_LONG).show();
                isAddMode=true;
            }
            else {
                setTitle("Remove Stock");
                Snackbar.make(findViewById(android.R.id.content),"Enter model number to remove stock",Snackbar.LENGTH_LONG).show();
                boxInput.setHint("Remove Box");
                applyButton.setText("Remove");
                isAddMode=false;
            }
        }
    }

    /*
     * showAddedStock method shows the added product list when it is not empty
     *
     */

    private void showAddedStock()
    {
        // The list is only ever revealed here. It stays hidden until the first item is applied.
        if(addedItems.size()>0)
        {
            addedLabel.setVisibility(View.VISIBLE);
            listCard.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Bind all the views on activity
     * */

    private void bindViews() {

        modelInput=findViewById(R.id.add_production_actv_model_no);
        boxInput=findViewById(R.id.add_production_et_box);
        applyButton=findViewById(R.id.add_production_button_plus);
        stockRecycler=findViewById(R.id.add_production_rcv);
        stockRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        modelNames=new ArrayList<>();
        addedItems=new ArrayList<>();
        countLabel=findViewById(R.id.add_production_tv_box);
        addedLabel=findViewById(R.id.add_production_tv_added_production);
        listCard=findViewById(R.id.add_production_cv_list);
        addTilesButton=findViewById(R.id.add_production_btn_add_tiles);
        stockLayout=findViewById(R.id.add_production_ll_Stock);
    }


    /**
     * Executes when up navigation is requested.
     *
     * @return Indication of whether the event was consumed.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Executes when the menu is created.
     *
     * @param menu The collection of menu items.
     *
     * @return Indication of whether event was consumed.
     */
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.menu_add_remove_stock, menu );
        return true;
    }


    /**
     * Executes when a menu item is selected.
     *
     * @param item The item selected.
     *
     * @return Indication of whether event was consumed.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {


        switch( item.getItemId() )
        {
            // Both cases still reach the superclass handler below.
            case R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                saveAndExit();
        }

        return super.onOptionsItemSelected( item );
    }

    /*
     * saveAddedStock method used to save the added products
     */

    public void saveAddedStock()
    {
        // One ContentValues is reused for every item. Each pass overwrites the same three keys, so
        // no value carries over between rows.
        ContentValues values=new ContentValues();

        for(int index=0;index<addedItems.size();index++)
        {
            values.put("_item_name",addedItems.get(index).getItemName());
            values.put("_box",addedItems.get(index).getBox());
            // The date is stored as the text form of a Date, not as a number.
            values.put("_date",getCurrentDate().toString());
            // Each row is written by its id with its new box total, not with the change in boxes.
            database.updateTile(addedItems.get(index).getId(),values);
        }
    }

    /**
     * Executes when the back button is pressed.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * Executes when the activity is created.
     *
     * @param savedBundle Saved state from previous invocation.
     */
    @Override
    protected void onCreate(Bundle savedBundle )
    {
        // The layout is set before the base class onCreate runs, so that setup runs with the views
        // already in place.
        setContentView(R.layout.activity_add_remove_stock);
        super.onCreate( savedBundle );
        showBanner( getString( R.string.banner_add_remove_stock ) );

        // This must run first, because the next two calls use the views, and the lists it creates.
        bindViews();
        configureMode();
        loadModelNames();
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        setListeners();
    }


    /*
     *
     * applyStockChange method is used to add or remove the products from added list
     *
     */

    public void applyStockChange()
    {
        // If the model already has a pending entry, that entry is changed in place. Otherwise a
        // new entry is built from the stored stock.
        int index=findStockIndex(selectedIndex);
        if(index>=0)
        {
            if(isAddMode) {
                // For example, 10 pending boxes plus an input of 4 gives 14.
                int box=addedItems.get(index).getBox() +Integer.parseInt(boxInput.getText().toString());
                addedItems.get(index).setBox(box);
                clearForm();
                modelInput.requestFocus();
            }
            else {
                // The pending total must be at least the amount removed. With 10 pending, removing
                // 10 leaves 0, as on the first removal.
                if(addedItems.get(index).getBox()>=Integer.parseInt(boxInput.getText().toString()))
                {
                    int box=addedItems.get(index).getBox()-Integer.parseInt(boxInput.getText().toString());
                    addedItems.get(index).setBox(box);
                    clearForm();
                    modelInput.requestFocus();
                }
                else
                {
                    boxInput.setError("You do not have sufficient stock");
                    boxInput.requestFocus();
                }
            }
        }
        else
        {
            // item is the same object held in stockItems. Changing its box therefore also
            // changes the stored entry that updateCountLabel reads.
            Tile item=stockItems.get(selectedIndex);

            if(isAddMode)
            {
                // For example, 20 stored boxes plus an input of 5 makes a pending total of 25.
                item.setBox(stockItems.get(selectedIndex).getBox()+Integer.parseInt(boxInput.getText().toString()));
                addedItems.add(item);
                clearForm();
            }
            else
            {
                // An equal amount is allowed here: 20 stored minus 20 leaves 0.
                if(stockItems.get(selectedIndex).getBox()>=Integer.parseInt(boxInput.getText().toString()))
                {
                    item.setBox(stockItems.get(selectedIndex).getBox()-Integer.parseInt(boxInput.getText().toString()));
                    addedItems.add(item);
                    clearForm();
                }
                else
                {
                    boxInput.setError("You not have sufficient stock");
                }
            }
        }

        // A new adapter is set after every apply so the list shows the changed totals.
        stockRecycler.setAdapter(new TileAdapter(addedItems,this));
    }

    /*
     * Set listeners for ui and call required methods.
     */

    void setListeners()
    {
        modelInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is a position in the filtered dropdown, not in modelNames, so the text is
                // mapped back to its full-list position. Duplicate suggestions resolve to the
                // first one.
                selectedIndex=modelNames.indexOf(modelInput.getAdapter().getItem(i));
                stockLayout.setVisibility(View.VISIBLE);
                updateCountLabel();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validateInput())
                {
                    applyStockChange();
                    showAddedStock();
                }

            }
        });

        addTilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddRemoveStock.this, AddTilesActivity.class);
                // Tells the tile screen to prefill the typed model name and to return here on
                // back.
                intent.putExtra("COMEFROMSCREEN", "ADDPRODUCTION");
                intent.putExtra("TILESNAME",modelInput.getText().toString());
                startActivity(intent);
            }
        });

        modelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The create-tile button is offered only in add mode and only while the suggestion
                // list is empty. Any suggestion hides it.
                if(modelInput.getAdapter().getCount()==0)
                {
                    if(isAddMode)
                    {
                        addTilesButton.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    addTilesButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(modelInput.getAdapter().getCount()==0)
                {
                    if(isAddMode)
                    {
                        addTilesButton.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    addTilesButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String lowerString = editable.toString();
                // The text is replaced only when it actually changes. setText fires this watcher
                // again, and the second pass finds upper case and stops.
                if (!lowerString.equals(lowerString.toUpperCase())) {
                    lowerString = lowerString.toUpperCase();
                    modelInput.setText(lowerString);
                }
                // Keeps the cursor after the last character once the text has been replaced.
                modelInput.setSelection(modelInput.getText().length());

                if(modelInput.getAdapter().getCount()==0)
                {
                    if(isAddMode)
                    {
                        addTilesButton.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    addTilesButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
     * clearForm method used to clear the ui.
     *
     */

    public void clearForm()
    {
        modelInput.setText("");
        boxInput.setText("");
        countLabel.setText("");
        selectedIndex=-1;
        // Hides the stock row until a model is picked again.
        stockLayout.setVisibility(View.GONE);
    }

    /**
     * Gets the current date and time.
     *
     * @return The current time.
     */
    public Date getCurrentDate() {

        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /*
     *findStockIndex method used to find the index of model number from added list
     *
     */

    public int findStockIndex(int i)
    {
        // Items are matched on their id, so stock entries that share a name but differ in type
        // keep their own pending entries.
        for(int j=0;j<addedItems.size();j++)
        {
            if(addedItems.get(j).getId()==stockItems.get(i).getId())
            {
                return j;
            }
        }
        return -1;
    }

    /*
     *validateInput method used to validate input data
     *
     */

    public boolean validateInput()
    {
            if (selectedIndex<0) {
                modelInput.setError("Enter Tiles Model Number");
                return false;
            }
            if (TextUtils.isEmpty(boxInput.getText())) {
                boxInput.setError("Enter Box");
                return false;
            }
            // Zero passes this check, so applying 0 boxes adds an entry whose total is unchanged.
            if(Integer.parseInt(boxInput.getText().toString())<0)
            {
                boxInput.setError("Box is minus Value");
                return false;
            }
        return true;
    }

    /*
     * saveAndExit method used to save the added products
     * and open the tiles list
     */

    public void saveAndExit()
    {
        // With nothing applied, saving does nothing and the screen stays open.
        if(addedItems.size()>0) {
            saveAddedStock();

            // This screen finishes so that back from the tiles list does not return to it.
            this.finish();
            startActivity(new Intent(this, TilesListActivity.class));
        }
    }

    /*
     * updateCountLabel method used to show the stock of the selected model
     */

    public void updateCountLabel()
    {
        // Shows the pending total if the model has already been changed, otherwise the stored
        // count.
        int i=findStockIndex(selectedIndex);
        if(i>=0)
        {
            countLabel.setText(""+ addedItems.get(i).getBox());
        }
        else {
            countLabel.setText(""+stockItems.get(selectedIndex).getBox());
        }
    }
}
