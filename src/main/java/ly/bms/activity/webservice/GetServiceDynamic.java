/*
 * Fetches new items from the PingTaiDongTai SOAP operation and hands their embedded images to
 * ParseImageCode to be written to disk. getDynamic sends the stored "dynamicMaxID" as StrMaxID and
 * reads a response whose first property is a numeric code and whose second is a JSON string. A
 * positive code is kept in the maxID field, and the JSON's "NewTableList" array is processed.
 * Zero, a negative code or any failure yields false.
 */
package ly.bms.activity.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetServiceDynamic {
	
	private final String NAMESPACE = "http://www.service.example/";
	/**
	 * The server base comes from the "lybms.server" system property when set, otherwise from the
	 * default address; the service path is appended in both cases.
	 */
	private final String URL = System.getProperty("lybms.server", "http://203.0.113.10:9443") + "/GetZSYInfo.asmx";
	private final String METHOD_NAME = "PingTaiDongTai";
	private final String SOAP_ACTION = "http://www.service.example/PingTaiDongTai";
	
	private SharedPreferences uiState;
	
	int maxID;
	
	public GetServiceDynamic(Context c) {
		uiState = c.getSharedPreferences("lybms_config", Context.MODE_PRIVATE);
	}
	
	public boolean getDynamic() {
		
		// Falls back to 0 when nothing has been stored under this key yet.
		int maxID = uiState.getInt("dynamicMaxID", 0);
		System.out.println("getDynamic.maxID-->" + maxID);
		
		String webdata;
		try {

			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

			rpc.addProperty("StrMaxID", maxID);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.bodyOut = rpc;
			// dotNet = true makes ksoap2 format the request the way ASP.NET .asmx services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(rpc);

			HttpTransportSE transport = new HttpTransportSE(URL);
			transport.debug = true;
			transport.call(SOAP_ACTION, envelope);

			SoapObject result = (SoapObject) envelope.getResponse();

			// A non-numeric first property throws NumberFormatException, which is caught below and
			// returned as false.
			int code = Integer.parseInt(result.getProperty(0).toString());
			System.out.println("code-->" + code);

			if (code > 0) {

				this.maxID = code;
				webdata = result.getProperty(1).toString();
				System.out.println("webdata--->" + webdata);

				JSONObject json = new JSONObject(webdata);
				JSONArray dynamicsArray = json.getJSONArray("NewTableList");
				ParseImageCode parseImageCode = new ParseImageCode();
				// Failures on single images are logged inside saveImageToPath and do not change
				// the true result.
				parseImageCode.saveImageToPath(dynamicsArray);
				return true;
			}

			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
