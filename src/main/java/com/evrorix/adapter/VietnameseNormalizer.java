/*
 * Groups a connectivity check, a null-or-empty test and accent stripping for Vietnamese text.
 * removeAccents lowercases its input, then looks up each character outside a to z in accentChars
 * and maps the found index to a plain letter by fixed ranges. Those ranges depend on the order and
 * lengths of the arrays built in the constructor.
 */
package com.evrorix.adapter;

import android.content.Context;
import android.net.ConnectivityManager;

public final class VietnameseNormalizer {
	private char aAccents[];
	private char eAccents[];
	private char iAccents[];
	private char oAccents[];
	private char uAccents[];
	private char yAccents[];
	private char dStrokeSpace[];
	private char accentTable[][];
	/**
	 * The seven arrays joined in order, 68 characters: a 0 to 16, e 17 to 27, i 28 to 32, o 33 to
	 * 49, u 50 to 60, y 61 to 65, đ 66 and space 67.
	 */
	private String accentChars;

	public VietnameseNormalizer() {
		aAccents = new char[]{'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ'};
		eAccents = new char[]{'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ'};
		iAccents = new char[]{'ì', 'í', 'ị', 'ỉ', 'ĩ'};
		oAccents = new char[]{'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'};
		uAccents = new char[]{'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ',};
		yAccents = new char[]{'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'};
		dStrokeSpace = new char[]{'đ', ' '};
		accentTable = new char[][]{aAccents, eAccents, iAccents, oAccents, uAccents, yAccents, dStrokeSpace};
		accentChars = String.valueOf(aAccents) + String.valueOf(eAccents)
					+ String.valueOf(iAccents) + String.valueOf(oAccents)
					+ String.valueOf(uAccents) + String.valueOf(yAccents)
					+ String.valueOf(dStrokeSpace);
	}
	
	/**
	 * True when either the mobile or the Wi-Fi network reports connected or connecting; false if
	 * there is no ConnectivityManager or neither type is up.
	 */
	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
        	boolean is3g = false;
        	if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
        	    is3g = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        	boolean isWifi = false;
        	if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
        	    isWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        	if (is3g || isWifi) {
        		return true;
        	}else{
        		return false;
        	}
        }else{
        	return false;
        }
    }
	
	/**
	 * A string of only spaces counts as non-empty here.
	 */
	public static boolean isNullOrEmpty(String str){
		if (str == null || str.equals("")){
			return true;
		}else{
			return false;
		}
	}

	public final String removeAccents(String str) {
		str = str.toLowerCase();
		char ch;
		char result;
		int index;
		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);
			result = ch;
			if (ch < 'a' || ch > 'z') {
				if (ch == ' ') {
					result = ' ';
				} else {
					// When ch is absent the loop ends with index 68, the length, which falls
					// through to the unchanged branch.
					for (index = 0; index < accentChars.length()
							&& accentChars.charAt(index) != ch; index++)
						;
					// Example: 'ế' sits at position 2 of eAccents, so its index is 17 + 2 = 19,
					// inside 17 to 27, and it becomes 'e'.
					if (index >= 0 && index <= 67) {
						if (index == 66) {
							result = 'd';
						} else if (index >= 0 && index <= 16) {
							result = 'a';
						} else if (index >= 17 && index <= 27) {
							result = 'e';
						} else if (index >= 28 && index <= 32) {
							result = 'i';
						} else if (index >= 33 && index <= 49) {
							result = 'o';
						} else if (index >= 50 && index <= 60) {
							result = 'u';
						} else if (index >= 61 && index <= 65) {
							result = 'y';
						} else {
							result = ch;
						}
					} else {
						result = ch;
					}
				}
				// String.replace swaps every occurrence at once, so later copies of ch are already
				// plain when the loop reaches them; the length never changes, so i stays aligned.
				if (ch != ' ')
					str = str.replace(ch, result);
			}
		}

		return str;
	}

}
