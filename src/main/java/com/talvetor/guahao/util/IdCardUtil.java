/*
 * Both methods trim the number and accept only 18 or 15 characters. getGender returns 0 for bad
 * input, while getAge throws ParseException.
 */
package com.talvetor.guahao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Gender and age from a resident ID card number: 18 digits, or 15 with a 1900s birth date.
 */
public class IdCardUtil {

    /** 1 for male (odd gender digit), 2 for female, 0 if unknown; OrderInfo.getGender() 3 accepts either. */
    public static int getGender(String idCard) {
        String number = idCard == null ? "" : idCard.trim();
        if (number.length() != 18 && number.length() != 15) {
            return 0;
        }
        // The gender digit is the 17th character (index 16) of an 18-character number, or the last
        // one (index 14) of a 15-character number.
        char digit = number.charAt(number.length() == 18 ? 16 : 14);
        if (digit < '0' || digit > '9') {
            return 0;
        }
        // Digit 3 gives 1 and digit 4 gives 2; zero counts as even, so it gives 2.
        return (digit - '0') % 2 == 1 ? 1 : 2;
    }

    /** Age in whole years today; ParseException for a wrong length or no valid past birth date. */
    public static int getAge(String idCard) throws ParseException {
        String number = idCard == null ? "" : idCard.trim();
        String birthText;
        if (number.length() == 18) {
            birthText = number.substring(6, 14);
        } else if (number.length() == 15) {
            // Characters 6 to 11 hold yyMMdd, so prefixing 19 gives the same eight-digit yyyyMMdd
            // form as the 18-character case.
            birthText = "19" + number.substring(6, 12);
        } else {
            throw new ParseException("ID card number must have 15 or 18 characters: " + number, 0);
        }
        // Non-digits are rejected before parsing, with error offset 6, where the birth date starts
        // in the number.
        for (char c : birthText.toCharArray()) {
            if (!Character.isDigit(c)) {
                throw new ParseException("Birth date is not numeric: " + birthText, 6);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient, so month 13 or the 30th of February throws ParseException instead of
        // rolling over.
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        birth.setTime(format.parse(birthText));
        Calendar today = Calendar.getInstance();
        // The parsed birth time is midnight, so a birth date of today is not after now and gives
        // age 0.
        if (birth.after(today)) {
            throw new ParseException("Birth date is in the future: " + birthText, 6);
        }
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Not yet counted before this year's birthday.
        if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            // Worked case: today 5 March gives 2*100+5 = 205, and a 1 June birthday gives 5*100+1
            // = 501. Since 205 < 501, one year comes off.
            age--;
        }
        return age;
    }
}
