package com.talvetor.guahao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads gender and age from a resident ID card number. An 18-digit number holds the birth date
 * as yyyyMMdd at positions 7-14 and the gender in its 17th digit; a 15-digit number holds it as
 * yyMMdd (1900s) at positions 7-12 and the gender in its last digit. An odd gender digit means
 * male.
 */
public class IdCardUtil {

    private static final int MALE = 1;
    private static final int FEMALE = 2;
    private static final int UNKNOWN = 0;

    /**
     * 1 for male, 2 for female, and 0 when the number has neither length or no gender digit. The
     * codes match OrderInfo.getGender(), where 3 accepts either.
     */
    public static int getGender(String idCard) {
        if (idCard == null) {
            return UNKNOWN;
        }
        String number = idCard.trim();
        char digit;
        if (number.length() == 18) {
            digit = number.charAt(16);
        } else if (number.length() == 15) {
            digit = number.charAt(14);
        } else {
            return UNKNOWN;
        }
        if (digit < '0' || digit > '9') {
            return UNKNOWN;
        }
        return (digit - '0') % 2 == 1 ? MALE : FEMALE;
    }

    /**
     * Age in whole years today; the year is counted once the birthday has been reached.
     *
     * @throws ParseException if the number is not 15 or 18 characters long, or holds no valid
     *                        birth date, or one in the future
     */
    public static int getAge(String idCard) throws ParseException {
        if (idCard == null) {
            throw new ParseException("No ID card number", 0);
        }
        String number = idCard.trim();
        String birthText;
        if (number.length() == 18) {
            birthText = number.substring(6, 14);
        } else if (number.length() == 15) {
            birthText = "19" + number.substring(6, 12);
        } else {
            throw new ParseException("ID card number must have 15 or 18 characters: " + number, 0);
        }
        for (int i = 0; i < birthText.length(); i++) {
            if (!Character.isDigit(birthText.charAt(i))) {
                throw new ParseException("Birth date is not numeric: " + birthText, 6);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthDate = format.parse(birthText);

        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        if (birth.after(today)) {
            throw new ParseException("Birth date is in the future: " + birthText, 6);
        }
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
