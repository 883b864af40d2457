// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * User-to-user info whose bytes are the contents of a Q.931 user-user information element, as
 * given (protocol discriminator first, then the user information).
 */
public class Q931UserToUserInfo extends UserToUserInfo {

	public Q931UserToUserInfo(byte[] bytes) {
		super(bytes);
	}
}
