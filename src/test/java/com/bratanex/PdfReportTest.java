/*
 * Checks the tiles-list PDF report end to end. Ninety tiles are stored and the list screen's PDF
 * menu item is clicked. The written file is then read back with iText to count its pages and to
 * check each page's header and footer text, page label and image count. Every tile row must also
 * appear in the text.
 */
package com.bratanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratanex.Activity.CalculationActivity;
import com.bratanex.Activity.TilesListActivity;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import data.TileDatabase;

@RunWith(RobolectricTestRunner.class)
public class PdfReportTest {

    @Test
    public void reportHasHeaderFooterOnEveryPageAndEveryTile() throws Exception {
        TileDatabase database = new TileDatabase(RuntimeEnvironment.getApplication());
        // String.format pads the number to three digits, so i = 7 gives model M007 with 7 boxes.
        for (int i = 1; i <= 90; i++) {
            StockTest.store(database, String.format("M%03d", i), "Floor", "KAJARIA", i);
        }
        database.close();

        CalculationActivity home = TilesTest.open(CalculationActivity.class, new Intent());
        TilesListActivity list = TilesTest.open(TilesListActivity.class, TilesTest.press(home, R.id.calculation_btn_tiles_list));
        shadowOf(list).clickMenuItem(R.id.action_pdf);

        File file = new File(list.getFilesDir(), "tiles_stock.pdf");
        assertEquals("PDF saved to " + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        // Ninety rows, plus the header row repeated on each page, fill exactly three A4 pages with
        // the margins TilesListActivity uses.
        assertEquals(3, reader.getNumberOfPages());
        StringBuilder all = new StringBuilder();
        for (int page = 1; page <= 3; page++) {
            String text = PdfTextExtractor.getTextFromPage(reader, page);
            all.append(text).append('\n');
            assertTrue(text, text.contains("Tiles Calculator") && text.contains("Example Labs"));
            assertTrue(text, text.contains("Page " + page + " of 3"));
            // Images are counted among the page's XObject resources by their Image subtype; each
            // page must carry exactly two.
            PdfDictionary objects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            int images = 0;
            for (PdfName name : objects.getKeys()) {
                if (PdfName.IMAGE.equals(objects.getAsStream(name).getAsName(PdfName.SUBTYPE))) {
                    images++;
                }
            }
            assertEquals(2, images);
        }
        for (int i = 1; i <= 90; i++) {
            // Text extraction joins a row's four cells with spaces, so row 7 reads M007, Floor,
            // the company name and 7 separated by single spaces.
            assertTrue(all.toString().contains(String.format("M%03d Floor KAJARIA %d", i, i)));
        }
        reader.close();
    }
}
