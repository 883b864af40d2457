package melbelix;

import java.util.Hashtable;

/**
 * Hashtable for the object attributes. The program stores values that may be null, so putting
 * null removes the key instead of throwing.
 */
public class MyHashtable extends Hashtable<Object, Object>
{
	private static final long serialVersionUID = 1L;

	public MyHashtable(int initialCapacity)
	{
		// A zero or negative capacity becomes 1; Hashtable rejects a negative one.
		super(Math.max(initialCapacity, 1));
	}

	public synchronized Object put(Object key, Object value)
	{
		// Like put, this returns the previous value, or null if there was none.
		if (value == null)
			return remove(key);
		return super.put(key, value);
	}
}
