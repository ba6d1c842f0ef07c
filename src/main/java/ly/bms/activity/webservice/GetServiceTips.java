/*
 * Pulls new tips from the Tips SOAP operation and inserts them into the local Tips table through
 * Sqlite_opt. getTips sends the stored "tipsMaxID" as StrMaxID. A positive code in the first
 * response property means the second property holds JSON whose "NewTableList" array goes to
 * syncServicesTipsToLocal. Only when that returns true does the code become the new tipsMaxID, so
 * after a failed sync the next call sends the old ID again. The preferences and editor are created
 * once per instance and reused on every call.
 */
package ly.bms.activity.webservice;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.nordafen.sqlite_library.Sqlite_opt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetServiceTips {
	
	private final String NAMESPACE = "http://www.service.example/";
	private final String URL = System.getProperty("lybms.server", "http://203.0.113.10:9443") + "/GetZSYInfo.asmx";
	private final String METHOD_NAME = "Tips";
	private final String SOAP_ACTION = "http://www.service.example/Tips";
	
	private SharedPreferences uiState;
	private SharedPreferences.Editor editor;
	private Sqlite_opt sqlite;
	
	int maxID;
	
	public GetServiceTips(Context c, Sqlite_opt sqlite) {
		uiState = c.getSharedPreferences("lybms_config", Context.MODE_PRIVATE);
		editor = uiState.edit();
		this.sqlite = sqlite;
	}
	
	public boolean getTips() {
		
		// 301 is the value sent when no ID has been stored yet.
		int maxID = uiState.getInt("tipsMaxID", 301);
		System.out.println("maxID-->" + maxID);
		
		String webdata;
		try {
			
			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
			
			rpc.addProperty("StrMaxID", maxID);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			
			envelope.bodyOut = rpc;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(rpc);
			
			HttpTransportSE transport = new HttpTransportSE(URL);
			transport.debug = true;
			transport.call(SOAP_ACTION, envelope);
			
			SoapObject result = (SoapObject) envelope.getResponse();
			
			int code = Integer.parseInt(result.getProperty(0).toString());
			System.out.println("code-->" + code);
			
			if (code > 0) {
				
				this.maxID = code;
				webdata = result.getProperty(1).toString();
				
				JSONObject json = new JSONObject(webdata);
				JSONArray tipsArray = json.getJSONArray("NewTableList");
				boolean flag = syncServicesTipsToLocal(tipsArray);
				if (flag) {
					editor.putInt("tipsMaxID", this.maxID);
					// commit writes the preference synchronously before getTips reports success;
					// its return value is not checked.
					editor.commit();
					return true;
				}
			}
			
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Inserts one Tips row per array element, mapping TipsTypeID to TypeID and Time to
	 * PublishDate. An empty array inserts nothing and returns true. If a later element throws, the
	 * rows inserted before it stay in the table and false is returned.
	 */
	public boolean syncServicesTipsToLocal(JSONArray dataArray) {
		try {
			ContentValues values = new ContentValues();
			for (int i = 0; i < dataArray.length(); i++) {
				values
						.put("Title", dataArray.getJSONObject(i).getString("Title"));
				values.put("Content", dataArray.getJSONObject(i).getString(
						"Content").replace("\n", "\n　　"));
				values.put("TypeID", dataArray.getJSONObject(i).getString(
						"TipsTypeID"));
				values.put("PublishDate", dataArray.getJSONObject(i).getString(
						"Time"));
				// Each value goes through escapeSql and is wrapped in single quotes, so the title
				// It's becomes 'It''s' in the statement. Every line break in Content is followed
				// by two full-width spaces, which indents each following line.
				sqlite.opt("INSERT INTO Tips (Title, Content,TypeID,PublishDate) VALUES ('"
						+ escapeSql(dataArray.getJSONObject(i).getString("Title"))
						+ "', '"
						+ escapeSql(dataArray.getJSONObject(i).getString("Content").replace("\n","\n　　"))
						+ "','"
						+ escapeSql(dataArray.getJSONObject(i).getString("TipsTypeID"))
						+ "','"
						+ escapeSql(dataArray.getJSONObject(i).getString("Time")) + "')");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// Doubles single quotes so a value cannot end the SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
	
}
