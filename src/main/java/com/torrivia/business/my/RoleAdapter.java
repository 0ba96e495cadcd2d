/*
 * Lists roles one per row, showing the company short name and the current marker only where
 * currentFlag is set. A tap reports the row's position through OnRoleClickListener, and what
 * follows is left to the caller.
 */
package com.torrivia.business.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.RoleBean;

import java.util.List;

/** The user's positions and companies; the current one is marked. */
class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.Holder> {
    interface OnRoleClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<RoleBean> roles;
    private final OnRoleClickListener listener;

    RoleAdapter(Context context, List<RoleBean> roles, OnRoleClickListener listener) {
        this.context = context;
        // The list is kept by reference, so the owner changes it and then notifies this adapter.
        this.roles = roles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_role, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RoleBean role = roles.get(position);
        holder.name.setText(role.companyShortName);
        // GONE rather than INVISIBLE lets rows without the marker close up its space.
        holder.current.setVisibility(role.currentFlag ? View.VISIBLE : View.GONE);
        // The position is read at click time, not bind time, so a row that has moved since binding
        // still reports where it now sits.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, current;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.old_role_name);
            current = view.findViewById(R.id.old_role_current);
        }
    }
}
