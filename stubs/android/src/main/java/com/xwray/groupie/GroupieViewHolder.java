// Stand-in for Groupie (com.xwray.groupie), which no registry reachable here serves.
// The RecyclerView view holder the adapter creates for an item's row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
