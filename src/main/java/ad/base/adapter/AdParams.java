/*
 * Holds ad network settings as a string map and reads them through one null-safe lookup; several
 * accessors only delegate, so getSource and getAppId return the same entry.
 */
package ad.base.adapter;

import app.core.util.JsonUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import java.util.HashMap;

public class AdParams 
{
	public HashMap<String, String> values = null;

	public AdParams() { }
	
	public AdParams(HashMap<String, String> params) {
		values = params;
	}
	
	/**
	 * Falls back to an empty string both when the map is unset and when the key is absent, so the
	 * result is never null.
	 */
	public String getString(String key) {
		String value = null;

		if (values != null) {
			value = values.get(key);
		}

		if (value == null) {
			value = "";
		}

		return value;
	}

	public String getValue1() {
		return getString(XorDecoder.decodeXor(new byte[]{}, 213));
	}

	public String getAdapterName() {
		return getString(XorDecoder.decodeXor(new byte[]{}, 2));
	}

	public String getValue3() {
		return getString(XorDecoder.decodeXor(new byte[]{}, 34));
	}

	/** The network's app id (the value its SDK is started with). */
	public String getAppId() {
		return getValue3();
	}

	public String getSource() {
		return getAppId();
	}

	/** The network's app key. */
	public String getAppKey() {
		return getValue1();
	}

	/**
	 * Adopts the parsed map only if it contains the required key; otherwise the previous values
	 * stay and false is returned.
	 */
	public boolean loadFromJson(String jsonStr)
	{
		HashMap<String, String> m = JsonUtils.parseToMap(jsonStr);
		String key = StringDecoder.decode(new byte[]{}, 72);
		if(m.containsKey(key))
		{
			values = m;
			return true;
		}
		return false;
	}
}
