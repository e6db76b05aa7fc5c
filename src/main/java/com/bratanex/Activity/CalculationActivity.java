/*
 * Home screen that wires four buttons to one click handler, each starting a different screen: the
 * tile form, the stock screen in add or remove mode, and the tile list.
 */
package com.bratanex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bratanex.R;

/**
 * Home screen: opens the app's other screens.
 */
public class CalculationActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);
        findViewById(R.id.calculation_btn_add_tiles).setOnClickListener(this);
        findViewById(R.id.calculation_btn_add_stock).setOnClickListener(this);
        findViewById(R.id.calculation_btn_remove_stock).setOnClickListener(this);
        findViewById(R.id.calculation_btn_tiles_list).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the cases starts nothing. The two stock buttons start the
        // same activity and differ only in the STOCK extra, "ADD" or "REMOVE", which AppStartTest
        // checks.
        switch (view.getId()) {
            case R.id.calculation_btn_add_tiles:
                startActivity(new Intent(this, AddTilesActivity.class));
                break;
            case R.id.calculation_btn_add_stock:
                startActivity(new Intent(this, AddRemoveStock.class).putExtra("STOCK", "ADD"));
                break;
            case R.id.calculation_btn_remove_stock:
                startActivity(new Intent(this, AddRemoveStock.class).putExtra("STOCK", "REMOVE"));
                break;
            case R.id.calculation_btn_tiles_list:
                startActivity(new Intent(this, TilesListActivity.class));
                break;
        }
    }
}
