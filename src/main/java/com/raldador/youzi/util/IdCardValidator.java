/*
 * Validates resident ID numbers by recomputing a weighted-sum, mod 11 check character. An
 * 18-character number has its first 17 digits multiplied by WEIGHTS, summed, and mapped to one
 * expected character; the last character must match it, ignoring case. A 15-digit number is first
 * expanded to 18 by inserting the "19" century and adding a computed check character.
 */
package com.raldador.youzi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 身份校验的工具类
 */
public class IdCardValidator {

	//姓名格式,中间点用于处理少数民族姓名
	public static String NAME_REGEX = "^[\u4e00-\u9fa5]+(\u00b7[\u4e00-\u9fa5]+)*$";

	//身份证格式
	public static String ID_CARD_REGEX =
			"^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

	//手机号码
	public static String PHONE_REGEX = "^1[0-9]{10}$";

	/**
	 * One weight for each of the first 17 digits, matched by position.
	 */
	private int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

	/**
	 * Throws NumberFormatException on any non-digit, so callers check isNumeric first.
	 */
	public int[] toIntArray(char[] array) throws NumberFormatException {
		int[] intArr = new int[array.length];

		int j = 0;
		for (char c : array) {
			intArr[j++] = Integer.parseInt(String.valueOf(c));
		}

		return intArr;
	}

	public String convert15To18(String idNumber) {
		// Any length other than 15 returns null.
		if (idNumber.length() != 15) {
			return null;
		}
		String sixteen = null;
		if (isNumeric(idNumber)) {
			//获取出生年月日
			String birthday = idNumber.substring(6, 12);
			Date birthDate = null;
			try {
				birthDate = new SimpleDateFormat("yyMMdd").parse(birthday);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar cday = Calendar.getInstance();
			cday.setTime(birthDate);
			// The century is always taken as 19.
			String year = "19" + idNumber.substring(6, 8);

			// 6 + 4 + 7 gives 17 digits, so the check character brings it to 18.
			sixteen = idNumber.substring(0, 6) + year + idNumber.substring(8);
			char[] cs = sixteen.toCharArray();

			if (cs != null) {
				int[] iW = new int[sixteen.length()];

				String checksum = checksumChar(weightedSum(toIntArray(cs)));
				if (checksum == null) {
					return null;
				}
				sixteen = sixteen + checksum;
			}
		}

		return sixteen;
	}

	public String checksumChar(int weightedSum) {
		// For example, 17 ones sum the weights to 100, and 100 % 11 = 1 gives "0". Remainder 2
		// gives a lowercase "x".
		int res = weightedSum % 11;

		String checkSumChar = null;
		switch (res) {
			case 0:
				checkSumChar = "1";
				break;
			case 1:
				checkSumChar = "0";
				break;
			case 2:
				checkSumChar = "x";
				break;
			case 3:
				checkSumChar = "9";
				break;
			case 4:
				checkSumChar = "8";
				break;
			case 5:
				checkSumChar = "7";
				break;
			case 6:
				checkSumChar = "6";
				break;
			case 7:
				checkSumChar = "5";
				break;
			case 8:
				checkSumChar = "4";
				break;
			case 9:
				checkSumChar = "3";
				break;
			case 10:
				checkSumChar = "2";
				break;
		}

		return checkSumChar;
	}


	public int weightedSum(int[] idcard) {
		// A length mismatch returns 0, which checksumChar maps to "1".
		if (WEIGHTS.length != idcard.length) {
			return 0;
		}
		int weightedSum = 0;

		for (int i = 0; i < idcard.length; i++) {
			// Only the i == j pair adds, so the result is the sum of idcard[i] * WEIGHTS[i].
			for (int j = 0; j < WEIGHTS.length; j++) {
				if (i == j) {
					weightedSum = weightedSum + idcard[i] * WEIGHTS[j];
				}
			}
		}

		return weightedSum;
	}


	public boolean isNumeric(String numberStr) {
		boolean isNumeric = false;
		if ((numberStr != null) && (!"".equals(numberStr))) {
			// Null or empty input returns false.
			isNumeric = numberStr.matches("^[0-9]*$");
		}

		return isNumeric;
	}

	public boolean isValidEighteenDigitId(String idNumber) {
		if (idNumber.length() != 18) {
			return false;
		}

		String eighteen = idNumber.substring(0, 17);
		String checkSumChar = idNumber.substring(17, 18);

		if (isNumeric(eighteen)) {
			char[] cs = eighteen.toCharArray();
			if (cs != null) {
				int[] iids = new int[eighteen.length()];

				String checksum = checksumChar(weightedSum(toIntArray(cs)));
				if (checksum == null) {
					return false;
				}
				// equalsIgnoreCase accepts either "X" or "x" as the final character.
				if (!checkSumChar.equalsIgnoreCase(checksum)) {
					return false;
				}
			}
			return true;
		}

		return false;
	}

	public boolean isVaildIDCard(String name, String idCard) {
		String eighteen = idCard;
		// Other lengths pass through unchanged, and isValidEighteenDigitId rejects any length but
		// 18.
		if (idCard.length() == 15) {
			eighteen = convert15To18(idCard);
		}
		// 15位号码无法转换时视为无效
		if (eighteen == null) {
			return false;
		}

		return isValidEighteenDigitId(eighteen);
	}
}
