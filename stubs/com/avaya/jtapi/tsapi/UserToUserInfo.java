// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import java.nio.charset.StandardCharsets;

/**
 * User-to-user info: a run of bytes sent along with a call. Text is kept one byte per character
 * (ISO-8859-1), so getString() gives back the text it was made from.
 */
public class UserToUserInfo {

	private final byte[] data;

	public UserToUserInfo(String text) {
		data = (text == null) ? null : text.getBytes(StandardCharsets.ISO_8859_1);
	}

	public UserToUserInfo(byte[] bytes) {
		data = bytes;
	}

	public byte[] getBytes() {
		return data;
	}

	/**
	 * The bytes read as text, one character per byte.
	 */
	public String getString() {
		return (data == null) ? null : new String(data, StandardCharsets.ISO_8859_1);
	}

	/**
	 * True when every byte is printable ASCII (0x20 to 0x7e).
	 */
	public boolean isAscii() {
		if (data != null) {
			for (byte b : data) {
				if (b < 0x20 || b > 0x7e) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The class name and the data: quoted text when it is ASCII, else hex bytes.
	 */
	public String toString() {
		StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('[');
		if (data == null) {
			text.append("null");
		} else if (isAscii()) {
			text.append('"').append(getString()).append('"');
		} else {
			for (int i = 0; i < data.length; i++) {
				if (i > 0) {
					text.append(' ');
				}
				text.append(String.format("%02x", data[i] & 0xff));
			}
		}
		return text.append(']').toString();
	}
}
