/*
 * Stores the type of the tapped chip in act.status; nothing is reloaded here, so the filter takes
 * effect on the next load.
 */
package com.torrivia.business.agent;

import com.torrivia.business.ChooseTypeAdapter;

/** The status chip tapped in the filter drawer. */
final class ChooseTypeClickListener implements ChooseTypeAdapter.OnItemClickListener {
    private final AgentListActivity act;

    ChooseTypeClickListener(AgentListActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        act.status = act.chooseTypes.get(position).type;
    }
}
