/*
 * Names a group of result records; the list reference is final but its contents can change.
 */
package in.co.garrorex.oneceph;

import java.util.ArrayList;
import java.util.List;

public class RecordGroup {
	public String name;
	public final List<ResultRecord> records = new ArrayList<ResultRecord>(); 
	
	public RecordGroup(String groupName) {
		this.name = groupName;
	}
}
