/*
 * Sorts ProcessItems by memory, largest first, by passing the arguments to Long.compare in reverse
 * order.
 */
package unnamed;

import java.util.Comparator;

/** Largest memory first. */
public class ProcessComparator implements Comparator<ProcessItem> {
	@Override
	public int compare(ProcessItem p1, ProcessItem p2) {
		return Long.compare(p2.getMemory(), p1.getMemory());
	}
}
