/*
 * Validates a 15- or 18-character identity number and returns a message string for the first check
 * that fails. validateIdNumber turns the input into a body string and then runs its checks in
 * order: the body pattern via isValidBody, the date format via isValidBirthDate, age and
 * future-date limits, month and day ranges, a region prefix looked up in the table from
 * getRegionCodes, and finally a weighted mod-11 check character. Patterns, weights, check
 * characters, region entries and messages are all produced at run time by the two decoder classes.
 */
package app.idcard;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardValidator {

	/**
	 * 地区编码表，键为身份证号码的前两位
	 */
	public static Hashtable getRegionCodes() {
		// A new table is built and filled on every call, so each caller gets its own instance; if
		// a key repeats, only the value put last is kept.
		Hashtable hashtable = new Hashtable();
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 165), XorDecoder.decodeXor(new byte[]{}, 179));
		hashtable.put(StringDecoder.decode(new byte[]{}, 54), XorDecoder.decodeXor(new byte[]{}, 80));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 101), XorDecoder.decodeXor(new byte[]{}, 236));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 207));
		hashtable.put(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 21));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 168));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 67));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 172), XorDecoder.decodeXor(new byte[]{}, 103));
		hashtable.put(StringDecoder.decode(new byte[]{}, 24), XorDecoder.decodeXor(new byte[]{}, 27));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 85), XorDecoder.decodeXor(new byte[]{}, 79));
		hashtable.put(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 31));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 112), XorDecoder.decodeXor(new byte[]{}, 212));
		hashtable.put(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 121));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 89));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 11));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 28));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 191));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 224), XorDecoder.decodeXor(new byte[]{}, 91));
		hashtable.put(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 105));
		hashtable.put(StringDecoder.decode(new byte[]{}, 10), XorDecoder.decodeXor(new byte[]{}, 50));
		hashtable.put(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 29));
		hashtable.put(StringDecoder.decode(new byte[]{}, 242), XorDecoder.decodeXor(new byte[]{}, 212));
		hashtable.put(StringDecoder.decode(new byte[]{}, 229), XorDecoder.decodeXor(new byte[]{}, 140));
		hashtable.put(StringDecoder.decode(new byte[]{}, 47), XorDecoder.decodeXor(new byte[]{}, 105));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 104), XorDecoder.decodeXor(new byte[]{}, 77));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 84), XorDecoder.decodeXor(new byte[]{}, 35));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 202), XorDecoder.decodeXor(new byte[]{}, 254));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 251));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 236));
		hashtable.put(StringDecoder.decode(new byte[]{}, 62), XorDecoder.decodeXor(new byte[]{}, 30));
		hashtable.put(XorDecoder.decodeXor(new byte[]{}, 210), XorDecoder.decodeXor(new byte[]{}, 25));
		hashtable.put(StringDecoder.decode(new byte[]{}, 201), XorDecoder.decodeXor(new byte[]{}, 238));
		hashtable.put(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 238));
		hashtable.put(StringDecoder.decode(new byte[]{}, 237), XorDecoder.decodeXor(new byte[]{}, 103));
		hashtable.put(StringDecoder.decode(new byte[]{}, 161), XorDecoder.decodeXor(new byte[]{}, 230));

		return hashtable;
	}

	public static boolean isValidBirthDate(String birthday) {
		// The pattern is compiled on each call, and matches() requires the whole string to fit,
		// not just a prefix.
		Pattern pattern = Pattern.compile(XorDecoder.decodeXor(new byte[]{}, 108));
		Matcher m = pattern.matcher(birthday);
		if (m.matches()) {
			return true;
		}
		return false;
	}

	public static boolean isValidBody(String body) {
		// This uses the same whole-string match as isValidBirthDate; validateIdNumber calls it on
		// the body before any substring or digit parsing.
		Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 120));
		Matcher m = pattern.matcher(body);
		if (m.matches()) {
			return true;
		}
		return false;
	}

	/**
	 * 校验15位或18位的身份证号码，15位号码先补全为17位本体码再校验
	 *
	 * @param Id
	 * @return 校验结果
	 */
	public static String validateIdNumber(String Id) {

		// Ai holds the body being checked; near the end the computed check character is appended
		// to it for comparison with the input.
		String Ai = "";
		// ================ 前17位各位的加权因子 ================
		String[] Wi = { StringDecoder.decode(new byte[]{}, 161),
				StringDecoder.decode(new byte[]{}, 219),
				XorDecoder.decodeXor(new byte[]{}, 10),
				StringDecoder.decode(new byte[]{}, 23),
				StringDecoder.decode(new byte[]{}, 9),
				StringDecoder.decode(new byte[]{}, 224),
				XorDecoder.decodeXor(new byte[]{}, 23),
				XorDecoder.decodeXor(new byte[]{}, 233),
				StringDecoder.decode(new byte[]{}, 126),
				StringDecoder.decode(new byte[]{}, 188),
				XorDecoder.decodeXor(new byte[]{}, 75),
				StringDecoder.decode(new byte[]{}, 159),
				StringDecoder.decode(new byte[]{}, 17),
				XorDecoder.decodeXor(new byte[]{}, 235),
				XorDecoder.decodeXor(new byte[]{}, 246),
				XorDecoder.decodeXor(new byte[]{}, 210),
				StringDecoder.decode(new byte[]{}, 124) };
		// 按加权和除以11的余数取校验码
		String verifyCode[] = { StringDecoder.decode(new byte[]{}, 149),
				  StringDecoder.decode(new byte[]{}, 121),
				  StringDecoder.decode(new byte[]{}, 66),
				  StringDecoder.decode(new byte[]{}, 163),
				  XorDecoder.decodeXor(new byte[]{}, 181),
				  StringDecoder.decode(new byte[]{}, 181),
				  StringDecoder.decode(new byte[]{}, 200),
				  XorDecoder.decodeXor(new byte[]{}, 73),
				  XorDecoder.decodeXor(new byte[]{}, 14),
				  StringDecoder.decode(new byte[]{}, 231),
				  StringDecoder.decode(new byte[]{}, 170) };

		// Wi needs 17 entries that Integer.parseInt accepts, one per body position, and verifyCode
		// has 11 entries, so each remainder from 0 to 10 has one. Any exception in this block,
		// including a NullPointerException for a null Id or a ParseException from the date, is
		// printed, and control then reaches the final return.
		try {
			// Only lengths 15 and 18 go on; any other length, including an empty string, returns
			// at once.
			if (Id.length() != 15 && Id.length() != 18) {
				return StringDecoder.decode(new byte[]{}, 69);
			}
			// An 18-character number drops its last character, which is recomputed and compared at
			// the end.
			if (Id.length() == 18) {
				Ai = Id.substring(0, 17);
			} else if (Id.length() == 15) {
				// A 15-character number gets a decoded infix inserted after its first six
				// characters, followed by its remaining nine.
				Ai = Id.substring(0, 6) + XorDecoder.decodeXor(new byte[]{}, 80) + Id.substring(6, 15);
			}
			if (!isValidBody(Ai)) {
				return StringDecoder.decode(new byte[]{}, 35);
			}

			// Year, month and day are read at the fixed body offsets 6 to 10, 10 to 12 and 12 to
			// 14.
			String strYear = Ai.substring(6, 10);// 年份
			String strMonth = Ai.substring(10, 12);// 月份
			String strDay = Ai.substring(12, 14);// 日

			// The date parts are joined with decoded separators and must match the birth-date
			// pattern as a whole string.
			if (!isValidBirthDate(strYear + XorDecoder.decodeXor(new byte[]{}, 130) + strMonth + StringDecoder.decode(new byte[]{}, 27) + strDay)) {
				return StringDecoder.decode(new byte[]{}, 70);
			}
			GregorianCalendar gc = new GregorianCalendar();
			SimpleDateFormat dateFormat = new SimpleDateFormat(XorDecoder.decodeXor(new byte[]{}, 37));

			// The current year minus the birth year must not exceed 150, so a difference of 151
			// fails and 150 passes. A parsed birth date later than now gives a negative
			// millisecond difference and also fails.
			if ((gc.get(Calendar.YEAR) - Integer.parseInt(strYear)) > 150
					|| (gc.getTime().getTime() - dateFormat.parse(strYear + StringDecoder.decode(new byte[]{}, 153) + strMonth + XorDecoder.decodeXor(new byte[]{}, 118) + strDay).getTime()) < 0) {
				return StringDecoder.decode(new byte[]{}, 181);
			}
			// Month and day are range-checked as numbers after the pattern check, so 00 and 13
			// fail here, and days are limited to 1 through 31 without regard to the month.
			if (Integer.parseInt(strMonth) > 12 || Integer.parseInt(strMonth) == 0) {
				return XorDecoder.decodeXor(new byte[]{}, 240);
			}
			if (Integer.parseInt(strDay) > 31 || Integer.parseInt(strDay) == 0) {
				return XorDecoder.decodeXor(new byte[]{}, 178);
			}
			// The first two body characters must be a key in the region table; the table's values
			// are not used here.
			Hashtable regionCodes = getRegionCodes();
			if (regionCodes.get(Ai.substring(0, 2)) == null) {
				return XorDecoder.decodeXor(new byte[]{}, 33);
			}
			// Each body digit is multiplied by its weight and the products are summed. For
			// example, a sum of 100 gives 100 % 11 = 1, which selects verifyCode[1]. A non-digit
			// character makes parseInt throw, and the catch absorbs it.
			int TotalmulAiWi = 0;
			for (int i = 0; i < 17; i++) {
				TotalmulAiWi = TotalmulAiWi
						+ Integer.parseInt(String.valueOf(Ai.charAt(i)))
						* Integer.parseInt(Wi[i]);
			}
			int modValue = TotalmulAiWi % 11;
			String strVerifyCode = verifyCode[modValue];
			Ai = Ai + strVerifyCode;

			// Only 18-character input is compared, using case-sensitive equals, against the body
			// plus the computed check character; 15-character input skips this comparison.
			if (Id.length() == 18) {
				if (!Ai.equals(Id)) {
					return StringDecoder.decode(new byte[]{}, 148);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached both when every check passes and after a caught exception, so both cases
		// return this same string.
		return XorDecoder.decodeXor(new byte[]{}, 216);
	}

}
