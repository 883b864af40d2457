package melbelix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads one section of an INI-style preferences file: the key=value lines that follow the
 * "[Section]" header up to the next header.
 */
public class Preferences
{
	private MyTextArea trace;

	public Preferences(MyTextArea trace)
	{
		this.trace = trace;
	}

	/**
	 * Returns the section's entries, or null when the file cannot be read or has no such section.
	 */
	public MyHashtable getData(String fileName, String section)
	{
		MyHashtable table = null;
		try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
			String line;
			boolean inSection = false;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("[")) {
					// The whole trimmed line is compared with section, ignoring case, so section
					// must include the brackets, e.g. "[Server]". Any other header ends the
					// section.
					inSection = line.equalsIgnoreCase(section);
					// The table is made at the header, so an empty section returns an empty table,
					// not null. A repeated header adds to the same table.
					if (inSection && table == null)
						table = new MyHashtable(4);
				}
				else if (inSection && line.indexOf('=') > 0) {
					int eq = line.indexOf('=');
					table.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
			if (table == null)
				trace.appendText("Preferences.getData: section " + section + " not found in " + fileName + "\n\n");
			else
				trace.appendText("Preferences read from " + fileName + " " + section + "\n\n");
		} catch (IOException e) {
			trace.appendText("Preferences.getData: caught IOException\n");
			trace.appendText("Message: " + e.getMessage() + "\n\n");
		}
		return table;
	}
}
