/*
 * Works like the file adapter but for picture paths, and reuses its Holder and item layout. Each
 * row's thumbnail is loaded by Glide from the path, and its label is the path's last segment.
 */
package com.torrivia.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrivia.R;

import java.io.File;
import java.util.List;

/** The chosen pictures with a remove button, then an add tile while fewer than max. */
public class UploadImageAdapter extends RecyclerView.Adapter<UploadFileAdapter.Holder> {
    private final Context context;
    private final int max;
    private final List<String> images;
    private final ImageRemoveListener listener;

    public UploadImageAdapter(Context context, int max, List<String> images, ImageRemoveListener listener) {
        this.context = context;
        this.max = max;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public UploadFileAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UploadFileAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_upload_file, parent, false));
    }

    @Override
    public void onBindViewHolder(UploadFileAdapter.Holder holder, int position) {
        // Reached only when getItemCount added the extra slot for the add tile, that is, while
        // there are fewer than max pictures.
        if (position == images.size()) {
            holder.icon.setImageResource(R.drawable.camera);
            holder.name.setText("添加图片");
            holder.remove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.onAddClick());
            return;
        }
        String path = images.get(position);
        Glide.with(context).load(path).into(holder.icon);
        // Only the last part of the path is shown, for example photo.jpg for /a/b/photo.jpg.
        holder.name.setText(new File(path).getName());
        holder.remove.setVisibility(View.VISIBLE);
        // Reports the path instead of a position, so the caller has to find the path in its list
        // to remove it; two entries with the same path cannot be told apart.
        holder.remove.setOnClickListener(v -> listener.onRemoveClick(path));
        // Clears an add-tile click listener left on a recycled holder.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        // With max 9, four pictures give 5 items and nine give 9 with no add tile.
        return images.size() < max ? images.size() + 1 : images.size();
    }

    public interface ImageRemoveListener {
        void onAddClick();

        void onRemoveClick(String path);
    }
}
