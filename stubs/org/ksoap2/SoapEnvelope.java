// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope, written for this project (ksoap2-android is
// served by no registry). Only what the app uses: the SOAP version constant and the body fields.
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1 */
	public static final int VER11 = 110;

	public final int version;

	/** The object written into the request body. */
	public Object bodyOut;

	/** The response element read from the reply body. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
