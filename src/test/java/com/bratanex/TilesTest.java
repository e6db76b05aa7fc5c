/*
 * Drives the tile screens end to end under Robolectric. A test starts on the calculation screen,
 * presses its buttons and opens each intent they fire, so each screen gets the intent the app
 * itself sends. It fills and submits the add form and answers its dialog. Then it reads the list
 * screen's rows back as one string and queries the tile database directly to check what was
 * stored. Each click is followed by idling the main looper, since dialogs, adapters and started
 * activities appear only after posted work runs.
 */
package com.bratanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanex.Activity.AddTilesActivity;
import com.bratanex.Activity.CalculationActivity;
import com.bratanex.Activity.TilesListActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import data.TileDatabase;
import model.Tile;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    /**
     * Clicks the view and idles the main looper so the click handler's posted work runs, then
     * returns the next intent the activity started, or null when the click started nothing.
     */
    static Intent press(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before the test touches them.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Fills the Add Tiles form; type is a position of the spinner, 0 being its hint. */
    static void fill(Activity form, String model, String company, int type, String box) {
        ((EditText) form.findViewById(R.id.add_tiles_et_serial_number)).setText(model);
        ((EditText) form.findViewById(R.id.add_tiles_actv_compnay_name)).setText(company);
        ((MaterialSpinner) form.findViewById(R.id.add_tiles_sp_type_of_tiles)).setSelection(type);
        // Idles after the selection so whatever the spinner posts on selection has run before the
        // box field is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.add_tiles_et_box)).setText(box);
    }

    /**
     * Reaches the add form through the home screen's button rather than a hand-made intent, so the
     * form gets whatever extras the app puts on that intent.
     */
    static AddTilesActivity openAddTiles() {
        CalculationActivity home = open(CalculationActivity.class, new Intent());
        return open(AddTilesActivity.class, press(home, R.id.calculation_btn_add_tiles));
    }

    @Test
    public void emptyFieldsGiveTheirErrorsAndStoreNothing() {
        AddTilesActivity form = openAddTiles();
        EditText model = form.findViewById(R.id.add_tiles_et_serial_number);
        EditText company = form.findViewById(R.id.add_tiles_actv_compnay_name);
        MaterialSpinner type = form.findViewById(R.id.add_tiles_sp_type_of_tiles);
        EditText box = form.findViewById(R.id.add_tiles_et_box);

        // Each submit stops at the first blank field, in the order model, company, type, box, so
        // the test fills one more field before each submit; type position 0 is the spinner hint
        // and counts as no selection.
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();
        assertEquals("Enter model name", model.getError().toString());
        fill(form, "a1", "", 0, "");
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();
        assertEquals("Enter company name", company.getError().toString());
        fill(form, "a1", "c", 0, "");
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();
        assertEquals("Select Tile Type", type.getError().toString());
        fill(form, "a1", "c", 1, "");
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();
        assertEquals("Enter Total Box", box.getError().toString());

        // Every submit above failed validation, so the database must hold no tile.
        assertTrue(new TileDatabase(form).getTiles().isEmpty());
    }

    @Test
    public void addTwoTilesThenEditOneFromTheList() {
        AddTilesActivity form = openAddTiles();
        // Type position 2 later shows as Wall in the list, and the test expects the lower-case
        // input to come back upper-cased.
        fill(form, "a12", "kajaria", 2, "20");
        assertEquals("A12", ((EditText) form.findViewById(R.id.add_tiles_et_serial_number)).getText().toString());
        assertEquals("KAJARIA", ((EditText) form.findViewById(R.id.add_tiles_actv_compnay_name)).getText().toString());
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();

        // A successful save asks through an Add More dialog, and its positive button keeps the
        // form open for another tile.
        AlertDialog addMore = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add More", shadowOf(addMore).getTitle().toString());
        addMore.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());

        AutoCompleteTextView company = form.findViewById(R.id.add_tiles_actv_compnay_name);
        // Typing one letter must offer the company saved a moment ago, so the test expects the
        // suggestions to come from stored tiles.
        company.setText("k");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KAJARIA", company.getAdapter().getItem(0));

        // The second tile uses type position 1, shown as Floor, and the negative button of the
        // same dialog finishes the form.
        fill(form, "b7", "somany", 1, "5");
        form.findViewById(R.id.add_tile_btn_sumbit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        CalculationActivity home = open(CalculationActivity.class, new Intent());
        TilesListActivity list = open(TilesListActivity.class, press(home, R.id.calculation_btn_tiles_list));
        // Rows follow insertion order and show the box count after "Box:".
        assertEquals("A12 Wall KAJARIA Box: 20|B7 Floor SOMANY Box: 5", rows(list));

        RecyclerView rows = list.findViewById(R.id.tiles_list_rcv);
        // Clicking a row starts the editor with that row's Tile as a serializable extra under the
        // key TILES.
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("A12", ((Tile) edit.getSerializableExtra("TILES")).getItemName());
        AddTilesActivity editor = open(AddTilesActivity.class, edit);
        MaterialSpinner type = editor.findViewById(R.id.add_tiles_sp_type_of_tiles);
        // The editor restores the stored type's spinner position, 2 for Wall.
        assertEquals(2, type.getSelectedItemPosition());
        fill(editor, "A12", "KAJARIA", 4, "33");
        // In edit mode a submit finishes the editor and starts the list again instead of asking
        // Add More.
        Intent reopened = press(editor, R.id.add_tile_btn_sumbit);
        assertTrue(editor.isFinishing());

        TilesListActivity updated = open(TilesListActivity.class, reopened);
        // Position 4 shows as Vitrified, and the edited tile keeps its place as the first row.
        assertEquals("A12 Vitrified KAJARIA Box: 33|B7 Floor SOMANY Box: 5", rows(updated));
        ArrayList<Tile> stored = new TileDatabase(updated).getTiles();
        // Two stored tiles means the edit updated A12 rather than adding a third.
        assertEquals(2, stored.size());
    }

    /** The list's rows, each as its texts joined by spaces, rows joined by "|". */
    static String rows(Activity list) {
        // getChildCount covers only the rows the RecyclerView has laid out, which here includes
        // both tiles.
        RecyclerView recycler = list.findViewById(R.id.tiles_list_rcv);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // The separator goes before every row but the first, so two rows give "A|B" with no
            // trailing bar.
            text.append(i > 0 ? "|" : "")
                    .append(((TextView) row.findViewById(R.id.row_tile_tv_model)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.row_tile_tv_type)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.row_tile_tv_company)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.row_tile_tv_box)).getText());
        }
        return text.toString();
    }
}
