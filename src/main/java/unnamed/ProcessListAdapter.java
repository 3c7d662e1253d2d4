/*
 * Shows ProcessItems as rows of process_row: icon, label, memory formatted by
 * BoostActivity.formatSize, and a check box. The check box state lives in each ProcessItem's
 * selected flag, not in the view, so it survives row recycling and can be read back through
 * getProcess.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jav.studio4.javaantivirus.BoostActivity;
import jav.studio4.javaantivirus.R;

/** One row a process: icon, label, memory, and a check box that selects it for killing. */
public class ProcessListAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<ProcessItem> processes;

	public ProcessListAdapter(Context context, ArrayList<ProcessItem> processes) {
		this.context = context;
		// Keeps the list passed in, not a copy.
		this.processes = processes;
	}

	public int getCount() {
		return processes.size();
	}

	public Object getItem(int i) {
		return processes.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public ProcessItem getProcess(int i) {
		return processes.get(i);
	}

	public View getView(int i, View v, ViewGroup vg) {
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.process_row, vg, false);
		}
		final ProcessItem process = getProcess(i);
		((ImageView) v.findViewById(R.id.process_icon)).setImageDrawable(process.getIcon());
		((TextView) v.findViewById(R.id.process_name)).setText(process.getLabel());
		((TextView) v.findViewById(R.id.process_memory)).setText(BoostActivity.formatSize(process.getMemory(), 1));
		CheckBox check = v.findViewById(R.id.process_check);
		// Clears a recycled row's old listener first. Otherwise setChecked would write this item's
		// state into the item that row showed before.
		check.setOnCheckedChangeListener(null);
		check.setChecked(process.isSelected());
		// Each bind installs a listener tied to this row's item, so a tap selects or deselects
		// exactly that process.
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				process.setSelected(checked);
			}
		});
		return v;
	}
}
