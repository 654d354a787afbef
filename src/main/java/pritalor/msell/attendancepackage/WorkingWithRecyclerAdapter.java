/*
 * Shows one checkbox per "working with" person and remembers which ones are ticked. The ticked
 * entries are kept in the static modelList, keyed by id. That map is shared by every adapter
 * instance and outlives any single adapter. Binding ticks a box when the map holds an entry for
 * that row's id with the same name, and each click adds or removes the row's entry.
 */
package pritalor.msell.attendancepackage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.modelpackage.LocationMod;

public class WorkingWithRecyclerAdapter extends RecyclerView.Adapter<WorkingWithRecyclerAdapter.MyHolder> {
    List<String> workingWithName;
    List<String> workingWithId;
    /**
     * Static, so selections made in one list stay visible to later adapters and to any code
     * reading WorkingWithRecyclerAdapter.modelList.
     */
    public static HashMap<String, LocationMod> modelList = new HashMap<>();

    public WorkingWithRecyclerAdapter(List<String> workingWithName, List<String> workingWithId) {
        this.workingWithId = workingWithId;
        this.workingWithName = workingWithName;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.working_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        LocationMod locationMod = modelList.get(workingWithId.get(position));
        // Holders are recycled, so the box is cleared first. Otherwise a tick from another row
        // could show here.
        holder.checkBox.setChecked(false);
        if (locationMod != null) {
            // A saved entry counts only if its name matches this row ignoring case, not just its
            // id.
            if (locationMod.getName().equalsIgnoreCase(workingWithName.get(position))) {
                holder.checkBox.setChecked(true);
            }
        }
        holder.checkBox.setText(workingWithName.get(position));
        // Each bind replaces the earlier listener, which captures the position this holder was
        // bound at. The box's new checked state decides between put and remove.
        holder.checkBox.setOnClickListener(v -> {
            LocationMod locationMod1 = new LocationMod(workingWithId.get(position), workingWithName.get(position));

            if (holder.checkBox.isChecked()) {
                modelList.put(workingWithId.get(position), locationMod1);
            } else {
                modelList.remove(workingWithId.get(position));
            }

        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the names list, and workingWithId is read at the same positions, so
        // the two lists must line up index for index.
        return workingWithName.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox2);

        }
    }
}
