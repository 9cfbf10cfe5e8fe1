/*
 * Binds a list of wallpaper addresses to grid cells: onCreateViewHolder inflates R.layout.items
 * and keeps its image view in a ViewHolder, and onBindViewHolder turns the item's address into an
 * asset path, decodes that asset and shows it. The list is stored as given, not copied, so the
 * count always follows its current size.
 */
package com.albelio.fondos.lgbtworldamor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private static final String ASSET = "file:///android_asset/";
    private List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The address names a bundled asset: the path after file:///android_asset/.
        String path = list.get(position).getImage().substring(ASSET.length());
        try (InputStream in = context.getAssets().open(path)) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset leaves the cell blank, and this also drops any bitmap left from the
            // holder's earlier position.
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
