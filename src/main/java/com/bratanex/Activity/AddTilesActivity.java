/*
 * Collects a tile's model name, company, type and box count, and either inserts a new tile row
 * through TileDatabase or updates an existing one. A serializable "TILES" extra switches the
 * screen into edit mode: the form is prefilled, and submitting updates that tile's row and opens
 * the tiles list. A "COMEFROMSCREEN" extra of "ADDPRODUCTION" links it to the stock screen:
 * "TILESNAME" prefills the model name, and after an insert or a back press the stock screen opens
 * again. Spinner positions are offset by one from the type array, with position 0 meaning no type
 * chosen. Text watchers keep the name and company fields in upper case.
 */
package com.bratanex.Activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.bratanex.R;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;

import base.BaseActivity;
import data.TileDatabase;
import model.Tile;
import model.TileSummary;

public class AddTilesActivity extends BaseActivity {


        EditText boxInput, serialInput;
        AutoCompleteTextView companyInput;
        MaterialSpinner typeSpinner;
        Button submitButton;
        ArrayList<String> companyNames;
        TileDatabase database;
        ArrayList<TileSummary> companySuggestions;
        int selectedCompanyId = -1;
        /**
         * Filled from the typeOfTiles resource by setupTypeSpinner. Spinner position p stands for
         * tileTypes[p - 1].
         */
        String tileTypes[];
        /**
         * Non-null only when the screen was opened with a "TILES" extra. The submit handler then
         * updates this tile's row instead of inserting a new one.
         */
        Tile editingTile;

        /**
         * This method will load company suggestion from database and add to
         * auto complete text view
         */
        private void loadCompanySuggestions() {
            // companyNames is cleared first so that repeated calls, such as after the "Yes" dialog
            // button, do not append a second copy of every name.
            companySuggestions = database.getCompanies();
            companyNames.clear();
            for (int index = 0; index < companySuggestions.size(); index++) {
                // Inserting at index keeps the names aligned with companySuggestions, which the
                // click lookup relies on.
                companyNames.add(index, companySuggestions.get(index).getCompanyName());
            }

            // A new adapter is built on each call, so a company saved by the last insert appears
            // in the suggestions.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddTilesActivity.this, android.R.layout.simple_list_item_1, companyNames);
            companyInput.setAdapter(adapter);
        }

        /**
         * This method will setup type spinner
         */
        private void setupTypeSpinner() {
            tileTypes = getResources().getStringArray(R.array.typeOfTiles);
            ArrayAdapter spinnerAdapter = new ArrayAdapter(AddTilesActivity.this, android.R.layout.simple_spinner_dropdown_item, tileTypes);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spinnerAdapter);
        }

        /**
         * This method will insert the tile in database
         */
        private void insertTile() {
            ContentValues values = new ContentValues();
            values.put("_item_name", serialInput.getText().toString());

            // Position 0 is rejected by validateForm, so the index is never -1 here. For example,
            // position 1 stores tileTypes[0].
            values.put("_item_type", tileTypes[typeSpinner.getSelectedItemPosition() - 1]);

            values.put("_item_company_name", companyInput.getText().toString());

            values.put("_date", Calendar.getInstance().getTime().toString());

            // validateForm has already checked that the box field is not empty.
            values.put("_box", Integer.parseInt(boxInput.getText().toString()));

            database.insertTile(values,this);
        }

        /**
         * This method will bind all the views in xml file
         */
        private void bindViews() {
            serialInput = findViewById(R.id.add_tiles_et_serial_number);
            boxInput = findViewById(R.id.add_tiles_et_box);
            submitButton = findViewById(R.id.add_tile_btn_sumbit);
            companyInput = findViewById(R.id.add_tiles_actv_compnay_name);
            typeSpinner = findViewById(R.id.add_tiles_sp_type_of_tiles);
            // The database and companyNames are created here, so onCreate must call bindViews
            // before loadCompanySuggestions.
            database = new TileDatabase(this);

            companyNames = new ArrayList<>();
        }

        /*
         * This method will reset all the fields to its default
         */
        private void resetForm() {

            // Returns the spinner to position 0, which validateForm treats as no type selected.
            typeSpinner.setSelection(0);
            serialInput.setText("");
            boxInput.setText("");
            companyInput.setText("");
        }

        /**
         * This method will show dialog to user asking if he wants to add
         * more tiles or want to go back
         */
        private void showAddMoreDialog() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddTilesActivity.this);
            // The dialog cannot be dismissed without choosing, so every path either continues on
            // this screen or finishes it.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Add More");
            alertDialog.setMessage("Do you want to add more tile?");

            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    serialInput.requestFocus();
                    // Reloads suggestions so that a company entered in the tile just inserted can
                    // be picked for the next tile.
                    loadCompanySuggestions();
                    dialogInterface.dismiss();
                }
            });

            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();

                }
            });

            alertDialog.show();
        }


        /**
         * Executes when the activity is created.
         *
         * @param savedBundle Saved state from previous invocation.
         */
        @Override
        protected void onCreate(Bundle savedBundle) {
            setContentView(R.layout.activity_add_tiles);
            super.onCreate(savedBundle);
            showBanner(getString(R.string.banner_add_tiles));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The order matters. bindViews creates the fields used by the loaders, and
            // setupTypeSpinner fills tileTypes, which loadEditingTile reads. prefillFromIntent
            // runs last, so its "TILESNAME" value replaces any name set from an edited tile.
            bindViews();
            setTitle("Add Tiles");
            loadCompanySuggestions();
            setupTypeSpinner();

            loadEditingTile();
            prefillFromIntent();

            companyInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The dropdown filters the list, so position i is not an index into
                    // companySuggestions. The chosen name is mapped back through companyNames,
                    // which holds the names in the same order. With duplicate names, indexOf picks
                    // the first one.
                    selectedCompanyId = companySuggestions.get(companyNames.indexOf(companyInput.getAdapter().getItem(i))).getId();
                }
            });

            companyInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String lowerString = editable.toString();
                    // setText re-enters this watcher. On the second pass the text is already upper
                    // case, so no further setText happens. For example, "ab" becomes "AB" once and
                    // the call then stops.
                    if (!lowerString.equals(lowerString.toUpperCase())) {
                        lowerString = lowerString.toUpperCase();
                        companyInput.setText(lowerString);
                    }
                    // setText resets the cursor, so it is moved back to the end to let typing
                    // continue.
                    companyInput.setSelection(companyInput.getText().length());
                }
            });

            serialInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String lowerString = editable.toString();
                    if (!lowerString.equals(lowerString.toUpperCase())) {
                        lowerString = lowerString.toUpperCase();
                        serialInput.setText(lowerString);
                    }
                    serialInput.setSelection(serialInput.getText().length());
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (validateForm()) {
                        // Edit mode: the row is updated and the list screen opens, with this
                        // screen finished so back does not return to the edited form.
                        if (editingTile != null) {
                            updateTile();
                            resetForm();
                            finish();
                            startActivity(new Intent(AddTilesActivity.this, TilesListActivity.class));
                        } else {
                            // Insert mode. serialInput is read for "TILESNAME" before resetForm
                            // clears it, so the stock screen receives the name just saved.
                            insertTile();
                            if (getIntent().getStringExtra("COMEFROMSCREEN") != null) {
                                Intent intent = new Intent(AddTilesActivity.this, AddRemoveStock.class);
                                intent.putExtra("TILESNAME", serialInput.getText().toString());
                                startActivity(intent);
                            } else {
                                showAddMoreDialog();
                            }
                            // The dialog is shown without blocking, so the form is cleared at once
                            // while the dialog is still open.
                            resetForm();

                        }
                    }
                }
            });
        }

        /**
         * This method will check and validate if all the fields
         * are filled properly or not
         *
         * @return Whether all fields are valid.
         */
        private boolean validateForm() {

            if (TextUtils.isEmpty(serialInput.getText())) {
                serialInput.setError("Enter model name");
                return false;
            }
            if (TextUtils.isEmpty(companyInput.getText())) {
                companyInput.setError("Enter company name");
                return false;
            }
            // Position 0 means no choice. Anything above it maps to tileTypes[position - 1] in
            // insertTile and updateTile.
            if (typeSpinner.getSelectedItemPosition() <= 0) {
                typeSpinner.setError("Select Tile Type");
                return false;
            }
            if (TextUtils.isEmpty(boxInput.getText())) {
                boxInput.setError("Enter Total Box");
                return false;
            }
            return true;
        }

        /**
         * Handles up navigation the same way as the back button.
         */
        @Override
        public boolean navigateUpTo(Intent upIntent) {
            // Runs the screen's back handling before the default up navigation.
            onBackPressed();
            return super.navigateUpTo(upIntent);
        }


        /**
         * Executes when a menu item is selected; every item goes back.
         *
         * @return Indication of whether the event was consumed.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.home:
                    onBackPressed();
                    break;
                default:
                    onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }

        /**
         * Executed when back button is pressed; returns to the stock
         * screen when opened from there, otherwise closes the screen
         */
        @Override
        public void onBackPressed() {
            if (getIntent().getStringExtra("COMEFROMSCREEN") != null) {
                String comeFrom = getIntent().getStringExtra("COMEFROMSCREEN");
                // Starts the stock screen with a new intent that carries no mode extra, so that
                // screen sets up its views in its default state.
                if (comeFrom.equals("ADDPRODUCTION")) {
                    finish();
                    startActivity(new Intent(this, AddRemoveStock.class));
                }
            }
            else
            {
                finish();
            }
        }

        private void loadEditingTile() {
            if (getIntent().getSerializableExtra("TILES") != null) {
                editingTile = (Tile) getIntent().getSerializableExtra("TILES");
                serialInput.setText(editingTile.getItemName());
                // If the stored type matches no entry, position 1, the first type, is selected.
                int typeIndex = 1;
                // There is no break, so the last matching index wins. With types {"Floor", "Wall"}
                // and a stored "Wall", i = 1 gives position 2.
                for (int i = 0; i < tileTypes.length; i++) {
                    if (editingTile.getItemType().equals(tileTypes[i])) {
                        typeIndex = i + 1;
                    }
                }
                typeSpinner.setSelection(typeIndex);
                companyInput.setText(editingTile.getCompanyName());
                // Concatenation turns the int box count into text for the field.
                boxInput.setText("" + editingTile.getBox());

            }
        }

        /**
         * Writes the same columns as insertTile, including a fresh date, keyed by the edited
         * tile's id.
         */
        private void updateTile() {
            ContentValues values = new ContentValues();
            values.put("_item_name", serialInput.getText().toString());

            values.put("_item_type", tileTypes[typeSpinner.getSelectedItemPosition() - 1]);

            values.put("_item_company_name", companyInput.getText().toString());

            values.put("_date", Calendar.getInstance().getTime().toString());

            values.put("_box", Integer.parseInt(boxInput.getText().toString()));

            database.updateTile(editingTile.getId(), values);
        }

        private void prefillFromIntent() {
            if (getIntent().getStringExtra("COMEFROMSCREEN") != null) {
                if (getIntent().getStringExtra("COMEFROMSCREEN").equals("ADDPRODUCTION")) {
                    serialInput.setText(getIntent().getStringExtra("TILESNAME"));
                    // The name is already supplied, so focus moves to the next empty field, the
                    // company.
                    companyInput.requestFocus();
                }
            }
        }


    }
