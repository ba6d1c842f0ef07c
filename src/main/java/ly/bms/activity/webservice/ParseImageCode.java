/*
 * Decodes Base64 image data from JSON items and writes each image as a file in a fixed directory.
 * saveImageToPath catches errors per item, so one bad entry does not stop the rest.
 */
package ly.bms.activity.webservice;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

public class ParseImageCode {

	final String imageFilePath = "data/data/ly.bms.activity/image";

	public void saveImageToPath(JSONArray json) {

		for (int i = 0; i < json.length(); i++) {
			try {
				JSONObject item = json.getJSONObject(i);
				// Only the last path segment is kept, so ".../pics/a.jpg" gives "a.jpg". split
				// drops trailing empty strings, so "x/b/" gives "b".
				String[] urlParts = item.getString("ImgUrl").split("/");
				String imageStrCode = item.getString("ImgBinary");
				
				parseImage(urlParts[urlParts.length - 1], imageStrCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean parseImage(String fileName,String imageStrCode) {
		
		try {
			byte[] buffer = Base64.decode(imageStrCode);

			File destDir = new File(imageFilePath);
			if (!destDir.exists()) {
				// mkdir creates only the last directory. Its result is unchecked, so a failure
				// shows up when the stream is opened.
				destDir.mkdir();
			}
			// An existing file with the same name is overwritten.
			FileOutputStream fos = new FileOutputStream(new File(destDir,fileName));
			fos.write(buffer);
			fos.flush();
			fos.close();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}

}
