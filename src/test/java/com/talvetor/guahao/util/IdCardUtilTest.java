package com.talvetor.guahao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class IdCardUtilTest {

    @Test
    public void genderComesFromThe17thDigitOr15DigitLastDigit() {
        assertEquals(1, IdCardUtil.getGender("310101199001011234"));
        assertEquals(2, IdCardUtil.getGender("310101199001011244"));
        assertEquals(1, IdCardUtil.getGender("310101900101123"));
        assertEquals(0, IdCardUtil.getGender("12345"));
    }

    @Test
    public void ageCountsWholeYearsFromTheBirthDate() throws ParseException {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(birth.getTime());
        assertEquals(30, IdCardUtil.getAge("310101" + date + "1234"));
        birth.add(Calendar.DAY_OF_MONTH, 1);
        date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(birth.getTime());
        assertEquals(29, IdCardUtil.getAge("310101" + date + "1234"));
        birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -40);
        date = new SimpleDateFormat("yyMMdd", Locale.CHINA).format(birth.getTime());
        assertEquals(40, IdCardUtil.getAge("310101" + date + "123"));
    }

    @Test
    public void badNumbersRaiseParseException() {
        for (String bad : new String[] {"3101011990", "310101199013451234", "31010119900a011234"}) {
            try {
                IdCardUtil.getAge(bad);
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }
}
