/*
 * Binds each broker in the shared list to a row showing name, phone, region and time. A tap starts
 * AgentDetailActivity for that broker. The list is read at bind time, so the caller must call a
 * notify method after changing it, as the list callback does.
 */
package com.torrivia.business.agent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.AgentListBean;

import java.util.List;

/** One row per broker; a tap opens the broker's detail. */
public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.Holder> {
    private final Context context;
    private final List<AgentListBean> agents;

    public AgentListAdapter(Context context, List<AgentListBean> agents) {
        this.context = context;
        this.agents = agents;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_agent_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AgentListBean agent = agents.get(position);
        holder.name.setText(agent.name);
        holder.phone.setText(agent.phone);
        // Region is province and city joined by one space; a missing name shows as "null".
        holder.region.setText(agent.provinceName + " " + agent.cityName);
        holder.time.setText(agent.createdTime);
        // The listener captures the broker bound at this moment. Rebinding the holder to another
        // position replaces it, so a recycled row never opens the wrong broker.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AgentDetailActivity.class);
            // The broker's id goes under the extra key "id".
            intent.putExtra("id", agent.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // There is no extra row for loading or an empty list; an empty list shows nothing.
        return agents.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, phone, region, time;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_agent_name);
            phone = view.findViewById(R.id.item_agent_phone);
            region = view.findViewById(R.id.item_agent_region);
            time = view.findViewById(R.id.item_agent_time);
        }
    }
}
