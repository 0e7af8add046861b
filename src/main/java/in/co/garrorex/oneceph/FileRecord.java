package in.co.garrorex.oneceph;

import java.io.Serializable;

/**
 * Serializable so a record can be passed or stored as a whole.
 */
public class FileRecord implements Serializable {
	public String type;
	public int size;
	public String path;
	public String label;
}
