/*
 * Robolectric tests of the add and remove stock screen, driven through its real widgets. Before
 * each test, two tiles are stored: A12 wall with 20 boxes and B7 floor with 5. The helpers type
 * into the model field, pick the first suggestion, enter a box count and press the apply button.
 * The tests check running totals, error messages, what saving writes, and the round trip to the
 * tile form for an unknown model.
 */
package com.bratanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanex.Activity.AddRemoveStock;
import com.bratanex.Activity.AddTilesActivity;
import com.bratanex.Activity.CalculationActivity;
import com.bratanex.Activity.TilesListActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import data.TileDatabase;
import model.Tile;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void storeTiles() {
        // The rows get _id 1 and 2 in this order, which the index-based checks on getTiles rely
        // on.
        TileDatabase database = new TileDatabase(RuntimeEnvironment.getApplication());
        store(database, "A12", "Wall", "KAJARIA", 20);
        store(database, "B7", "Floor", "SOMANY", 5);
        database.close();
    }

    static void store(TileDatabase database, String model, String type, String company, int box) {
        ContentValues values = new ContentValues();
        values.put("_item_name", model);
        values.put("_item_type", type);
        values.put("_item_company_name", company);
        // The old marker lets a test detect whether saving rewrote the date.
        values.put("_date", "old");
        values.put("_box", box);
        database.insertTile(values, RuntimeEnvironment.getApplication());
    }

    /** Types into a field and lets its suggestion filter finish. */
    static void type(AutoCompleteTextView field, String text) {
        field.setText(text);
        // Android suggestion filtering runs off the main thread, so every looper is idled and then
        // the main one again, to deliver results posted back.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first suggestion for the typed text, as a tap on the dropdown does. */
    static void pick(AddRemoveStock stock, String typed) {
        AutoCompleteTextView model = stock.findViewById(R.id.add_production_actv_model_no);
        type(model, typed);
        // Showing the dropdown and idling lets the list fill before index 0 is selected;
        // performCompletion then fills the field as a tap on that suggestion would.
        model.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        model.setListSelection(0);
        model.performCompletion();
    }

    static void apply(AddRemoveStock stock, String boxes) {
        ((EditText) stock.findViewById(R.id.add_production_et_box)).setText(boxes);
        stock.findViewById(R.id.add_production_button_plus).performClick();
    }

    static AddRemoveStock openStock(int button) {
        CalculationActivity home = TilesTest.open(CalculationActivity.class, new Intent());
        // Opens the stock screen from the home button's real intent, so it gets the same STOCK
        // extra.
        return TilesTest.open(AddRemoveStock.class, TilesTest.press(home, button));
    }

    @Test
    public void addStockSumsPerModelAndSaves() {
        AddRemoveStock stock = openStock(R.id.calculation_btn_add_stock);
        assertEquals("Add Stock", stock.getTitle().toString());

        // Picking from "a" selects A12, and the panel shows its stored 20 boxes.
        pick(stock, "a");
        assertEquals(View.VISIBLE, stock.findViewById(R.id.add_production_ll_Stock).getVisibility());
        assertEquals("20", ((TextView) stock.findViewById(R.id.add_production_tv_box)).getText().toString());
        apply(stock, "5");
        pick(stock, "a");
        // The shown total includes boxes applied but not yet saved: 20 + 5 = 25, and after 3 more
        // the saved value becomes 28.
        assertEquals("25", ((TextView) stock.findViewById(R.id.add_production_tv_box)).getText().toString());
        apply(stock, "3");
        pick(stock, "b");
        apply(stock, "2");
        assertEquals(View.VISIBLE, stock.findViewById(R.id.add_production_cv_list).getVisibility());
        RecyclerView added = stock.findViewById(R.id.add_production_rcv);
        // Two entries, not three: A12 applied twice counts as one entry, and B7 is the other.
        assertEquals(2, added.getAdapter().getItemCount());

        shadowOf(stock).clickMenuItem(R.id.action_save);
        Intent list = shadowOf(stock).getNextStartedActivity();
        assertEquals(TilesListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(stock.isFinishing());
        TilesListActivity tiles = TilesTest.open(TilesListActivity.class, list);
        // B7 reads 5 + 2 = 7; the rows are joined with | in _id order.
        assertEquals("A12 Wall KAJARIA Box: 28|B7 Floor SOMANY Box: 7", TilesTest.rows(tiles));
        Cursor oldDates = new TileDatabase(tiles).getReadableDatabase().rawQuery("SELECT _date FROM tiles WHERE _date = 'old'", null);
        // Saving rewrote _date on both changed rows, so no row still holds the old marker.
        assertEquals(0, oldDates.getCount());
    }

    @Test
    public void removeStockRefusesMoreThanStoredAndSavesLess() {
        AddRemoveStock stock = openStock(R.id.calculation_btn_remove_stock);
        assertEquals("Remove Stock", stock.getTitle().toString());
        assertEquals("Remove", ((Button) stock.findViewById(R.id.add_production_button_plus)).getText().toString());
        EditText boxes = stock.findViewById(R.id.add_production_et_box);
        assertEquals("Remove Box", boxes.getHint().toString());

        pick(stock, "a");
        // 21 exceeds the 20 stored, so the field shows an error and nothing is applied; 6 is then
        // accepted, leaving 20 - 6 = 14.
        apply(stock, "21");
        assertEquals("You not have sufficient stock", boxes.getError().toString());
        apply(stock, "6");
        shadowOf(stock).clickMenuItem(R.id.action_save);
        ArrayList<Tile> stored = new TileDatabase(stock).getTiles();
        assertEquals(14, stored.get(0).getBox());
        assertEquals(5, stored.get(1).getBox());
    }

    @Test
    public void missingModelEmptyOrNegativeBoxesGiveErrors() {
        AddRemoveStock stock = openStock(R.id.calculation_btn_add_stock);
        AutoCompleteTextView model = stock.findViewById(R.id.add_production_actv_model_no);
        EditText boxes = stock.findViewById(R.id.add_production_et_box);
        // Applying with no model picked puts the error on the model field, not the box field.
        apply(stock, "4");
        assertEquals("Enter Tiles Model Number", model.getError().toString());
        pick(stock, "b");
        apply(stock, "");
        assertEquals("Enter Box", boxes.getError().toString());
        apply(stock, "-3");
        assertEquals("Box is minus Value", boxes.getError().toString());
        // The rejected empty and negative counts added nothing, so the pending list stays hidden.
        assertEquals(View.GONE, stock.findViewById(R.id.add_production_cv_list).getVisibility());
        apply(stock, "2");
        // After the valid apply of 2 the picked model is cleared: once the old error is removed, a
        // new apply again asks for a model.
        model.setError(null);
        apply(stock, "4");
        assertEquals("Enter Tiles Model Number", model.getError().toString());
    }

    @Test
    public void sameModelOfTwoTypesKeepsTwoTotals() {
        TileDatabase database = new TileDatabase(RuntimeEnvironment.getApplication());
        store(database, "B7", "Wall", "SOMANY", 4);
        AddRemoveStock stock = openStock(R.id.calculation_btn_add_stock);
        // Suggestions carry the type after the model, so "b7 - f" and "b7 - w" tell the two B7
        // rows apart, and lowercase input still matches.
        pick(stock, "b7 - f");
        apply(stock, "2");
        pick(stock, "b7 - w");
        apply(stock, "6");
        shadowOf(stock).clickMenuItem(R.id.action_save);
        ArrayList<Tile> stored = database.getTiles();
        // Totals are kept per model and type: B7 floor 5 + 2 = 7 at index 1, and B7 wall 4 + 6 =
        // 10 at index 2, by _id order.
        assertEquals(7, stored.get(1).getBox());
        assertEquals(10, stored.get(2).getBox());
    }

    @Test
    public void unknownModelOpensAddTilesAndComesBack() {
        AddRemoveStock stock = openStock(R.id.calculation_btn_add_stock);
        AutoCompleteTextView model = stock.findViewById(R.id.add_production_actv_model_no);
        type(model, "z");
        type(model, "z9");
        Button addTiles = stock.findViewById(R.id.add_production_btn_add_tiles);
        // No stored model matches z9, so the screen offers to add a tile.
        assertEquals(View.VISIBLE, addTiles.getVisibility());

        Intent create = TilesTest.press(stock, R.id.add_production_btn_add_tiles);
        assertEquals("ADDPRODUCTION", create.getStringExtra("COMEFROMSCREEN"));
        AddTilesActivity form = TilesTest.open(AddTilesActivity.class, create);
        // The form receives the typed model upper-cased, so z9 becomes Z9.
        assertEquals("Z9", ((EditText) form.findViewById(R.id.add_tiles_et_serial_number)).getText().toString());

        form.onBackPressed();
        // Backing out of a form opened from the stock screen starts the stock screen again.
        assertEquals(AddRemoveStock.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        TilesTest.fill(form, "Z9", "NITCO", 1, "9");
        Intent back = TilesTest.press(form, R.id.add_tile_btn_sumbit);
        assertEquals(AddRemoveStock.class.getName(), back.getComponent().getClassName());
        // Submitting sends the new model name back in TILESNAME, and the reopened screen finds the
        // new tile with its 9 boxes.
        assertEquals("Z9", back.getStringExtra("TILESNAME"));
        AddRemoveStock again = TilesTest.open(AddRemoveStock.class, back);
        pick(again, "z");
        assertEquals("9", ((TextView) again.findViewById(R.id.add_production_tv_box)).getText().toString());
    }
}
