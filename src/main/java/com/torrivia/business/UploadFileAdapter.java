/*
 * Shows the caller's file list in a RecyclerView, with the add tile at index files.size() only
 * while the list holds fewer than max entries. The list belongs to the caller. Taps on the add
 * tile and on a row's remove button go to the FileRemoveListener. The caller changes the list and
 * then must notify this adapter before the next layout.
 */
package com.torrivia.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.UploadFileBean;

import java.util.List;

/** The chosen files with their type icon and a remove button, then an add tile while fewer than max. */
public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.Holder> {
    /**
     * Indexed by each file's fileIcon, so that value must be 0 to 3. The order here must match
     * what fileIcon means; any other value makes the lookup in onBindViewHolder throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICONS = {R.drawable.icon_z_image, R.drawable.icon_pdf_image, R.drawable.icon_x_image, R.drawable.icon_word_image};
    private final Context context;
    private final int max;
    private final List<UploadFileBean> files;
    private final FileRemoveListener listener;

    public UploadFileAdapter(Context context, int max, List<UploadFileBean> files, FileRemoveListener listener) {
        this.context = context;
        this.max = max;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_upload_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // This position exists only when getItemCount added the extra slot, so it is the add tile
        // and never a real file.
        if (position == files.size()) {
            holder.icon.setImageResource(R.drawable.camera);
            holder.name.setText("添加文件");
            holder.remove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.onAddClick());
            return;
        }
        UploadFileBean file = files.get(position);
        holder.icon.setImageResource(ICONS[file.fileIcon]);
        holder.name.setText(file.fileName);
        holder.remove.setVisibility(View.VISIBLE);
        // The position is read when the button is tapped, not when the row is bound. After earlier
        // rows are removed it is still the current index, but it is RecyclerView.NO_POSITION (-1)
        // if the holder is no longer attached.
        holder.remove.setOnClickListener(v -> listener.onRemoveClick(holder.getAdapterPosition(), file.fileUrl));
        // A recycled holder may last have been the add tile, so its click listener is cleared
        // here; otherwise tapping a file row would call onAddClick.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        // With max 3, two files give 3 items, the last being the add tile, and three files give 3
        // items with no tile. If the list ever exceeds max, every file is still shown and there is
        // no tile.
        return files.size() < max ? files.size() + 1 : files.size();
    }

    public interface FileRemoveListener {
        void onAddClick();

        void onRemoveClick(int position, String path);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, remove;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_upload_icon);
            name = view.findViewById(R.id.item_upload_name);
            remove = view.findViewById(R.id.item_upload_remove);
        }
    }
}
