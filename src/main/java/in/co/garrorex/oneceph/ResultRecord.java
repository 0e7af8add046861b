/*
 * Holds one result as plain public fields and can be serialized.
 */
package in.co.garrorex.oneceph;

import java.io.Serializable;

public class ResultRecord implements Serializable {
	public String norm;
	public int size;
	public String value;
	public String label;
}
