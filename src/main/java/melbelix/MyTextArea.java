package melbelix;

import java.awt.TextArea;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Trace area. Every text added through appendText is also written to the log stream while file
 * logging is on; the caller opens and closes that stream.
 */
public class MyTextArea extends TextArea
{
	private static final long serialVersionUID = 1L;

	/** true for the main window's trace, false for a frame's own trace. */
	boolean mainTrace;
	/**
	 * Null while file logging is off.
	 */
	private FileOutputStream logStream;

	public MyTextArea(boolean mainTrace)
	{
		this.mainTrace = mainTrace;
	}

	public void enableFileLogging(FileOutputStream stream)
	{
		logStream = stream;
	}

	public void disableFileLogging()
	{
		logStream = null;
	}

	/**
	 * TextArea.append calls this method, so it must not call append itself.
	 */
	@SuppressWarnings("deprecation")
	public synchronized void appendText(String text)
	{
		// The text is shown in the area even when writing to the log fails.
		super.appendText(text);
		if (logStream != null && text != null) {
			try {
				// getBytes uses the platform default charset.
				logStream.write(text.getBytes());
				// Flushing on every append keeps the log complete up to the last text shown.
				logStream.flush();
			} catch (IOException e) {
				// Logging stays off until enableFileLogging is called again; the stream is not
				// closed here. The notice goes only to the area.
				logStream = null;
				super.appendText("MyTextArea.appendText: caught IOException, file logging stopped\n");
			}
		}
	}
}
