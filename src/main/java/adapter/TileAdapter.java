/*
 * Binds a list of Tile objects to RecyclerView rows inflated from row_tile, one row per list
 * element in list order. Each bound row shows the tile's model, type and company, plus its box
 * count as text. A tap on a row starts AddTilesActivity with that Tile attached as the
 * serializable TILES extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanex.Activity.AddTilesActivity;
import com.bratanex.R;

import java.util.ArrayList;

import model.Tile;

/**
 * Shows tiles as rows of model, type, company and boxes; tapping a row opens it for editing.
 */
public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileHolder> {

    /**
     * Held by reference, so the row count and contents follow what the list holds when the
     * RecyclerView next asks. TilesListActivity builds a new adapter on each resume rather than
     * changing this one.
     */
    private final ArrayList<Tile> tiles;
    private final Context context;

    public TileAdapter(ArrayList<Tile> tiles, Context context) {
        this.tiles = tiles;
        this.context = context;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.row_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        final Tile tile = tiles.get(position);
        holder.modelText.setText(tile.getItemName());
        holder.typeText.setText(tile.getItemType());
        holder.companyText.setText(tile.getCompanyName());
        // The int is appended to a label, so a tile with 20 boxes shows "Box: 20".
        holder.boxText.setText("Box: " + tile.getBox());
        // The listener is set again on every bind because holders are recycled for other
        // positions; the final local ties each listener to the tile bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddTilesActivity.class);
                intent.putExtra("TILES", tile);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {

        final TextView modelText, typeText, companyText, boxText;

        TileHolder(View itemView) {
            super(itemView);
            modelText = itemView.findViewById(R.id.row_tile_tv_model);
            typeText = itemView.findViewById(R.id.row_tile_tv_type);
            companyText = itemView.findViewById(R.id.row_tile_tv_company);
            boxText = itemView.findViewById(R.id.row_tile_tv_box);
        }
    }
}
