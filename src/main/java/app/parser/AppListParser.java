/*
 * Parses a JSON array string into MoreAppItem objects, reading five string keys from each element;
 * getStringOrEmpty gives an empty string for a missing key or a null object.
 */
package app.parser;

import com.evrorix.model.MoreAppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppListParser {
	private static String getStringOrEmpty(String key, JSONObject object) throws JSONException {
		String out = "";
		if(object!=null){
			if(object.has(key)){
				out = object.getString(key);
			}
		}
		return out;
	}

	public static ArrayList parseApps(String data){
		ArrayList apps = new ArrayList();
		try {
			JSONArray items = new JSONArray(data);
			for (int j = 0; j < items.length(); j++) {
				JSONObject item = items.getJSONObject(j);
				MoreAppItem i = new MoreAppItem();
				i.name = getStringOrEmpty("name", item);
				i.description = getStringOrEmpty("description", item);
				i.link = getStringOrEmpty("link", item);
				i.imageUrl = getStringOrEmpty("icon", item);
				i.packageName = getStringOrEmpty("packageName", item);
				apps.add(i);
			}
		} catch (Exception e) {
			// Errors are only printed; elements added before the failure stay in the list, so the
			// result may be partial or empty but is never null.
			e.printStackTrace();
		}
		return apps;
	}
}
