// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE, written for this project
// (ksoap2-android is served by no registry): POSTs the envelope to the URL with HttpURLConnection
// and reads the reply into the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Unlike ksoap2's HttpTransportSE, whose call takes any SoapEnvelope and also declares
 * XmlPullParserException, call in this stub takes only a SoapSerializationEnvelope and declares
 * only IOException.
 */
public class HttpTransportSE {

	/** ksoap2's default connect and read timeout */
	private static final int TIMEOUT = 20000;

	private final String url;

	/** Set by the app as with ksoap2; this stand-in keeps no request/response dumps. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Sends the request; an HTTP error status or a SOAP Fault in the reply throws IOException. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.createRequestData();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			byte[] reply = in == null ? new byte[0] : in.readAllBytes();
			if (in != null) {
				in.close();
			}
			if (status >= 400) {
				try {
					// a SOAP 1.1 service sends its Fault with status 500
					envelope.parse(new ByteArrayInputStream(reply));
				} catch (IOException fault) {
					throw new IOException("HTTP status " + status + ": " + fault.getMessage(), fault);
				}
				throw new IOException("HTTP status " + status);
			}
			envelope.parse(new ByteArrayInputStream(reply));
		} finally {
			connection.disconnect();
		}
	}
}
