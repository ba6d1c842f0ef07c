// Stand-in for kobjects' org.kobjects.base64.Base64 (shipped inside ksoap2-android, which no
// registry serves), written for this project: hands on to java.util.Base64's MIME decoder, which
// skips line breaks the way the kobjects decoder does.
package org.kobjects.base64;

public class Base64 {

	public static byte[] decode(String s) {
		return java.util.Base64.getMimeDecoder().decode(s);
	}
}
