package com.bratanex.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanex.R;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adapter.TileAdapter;
import data.TileDatabase;
import model.Tile;
import pdf.HeaderFooterPageEvent;

/**
 * Lists every stored tile; a tile tapped opens for editing, and the menu writes a PDF report.
 */
public class TilesListActivity extends AppCompatActivity {

    RecyclerView tilesRecycler;
    TileDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiles_list);
        setTitle("Tiles");
        database = new TileDatabase(this);
        tilesRecycler = findViewById(R.id.tiles_list_rcv);
        tilesRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reloads the tiles, so that changes made on other screens show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tilesRecycler.setAdapter(new TileAdapter(database.getTiles(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tiles_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_pdf) {
            writeStockPdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the stored tiles as a PDF table into the app's files folder and shows its path.
     */
    void writeStockPdf() {
        File file = new File(getFilesDir(), "tiles_stock.pdf");
        // The margins keep the table clear of the header (down to y=763) and the footer (up to y=50).
        Document document = new Document(PageSize.A4, 34, 34, 90, 60);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            writer.setPageEvent(new HeaderFooterPageEvent(this));
            document.open();
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);
            table.setHeaderRows(1);
            table.addCell("Model");
            table.addCell("Type");
            table.addCell("Company");
            table.addCell("Box");
            for (Tile tile : database.getTiles()) {
                table.addCell(tile.getItemName());
                table.addCell(tile.getItemType());
                table.addCell(tile.getCompanyName());
                table.addCell(String.valueOf(tile.getBox()));
            }
            document.add(table);
            document.close();
            Toast.makeText(this, "PDF saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (DocumentException | IOException e) {
            Toast.makeText(this, "PDF not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
