package com.talvetor.guahao.util;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void feeDateAndWeekdayTexts() {
        assertEquals("¥7.50", FormatUtil.formatFee(7.5));
        assertEquals("12.00元", FormatUtil.format(12));
        assertEquals("2013-05-20", FormatUtil.formatTime(new GregorianCalendar(2013, 4, 20).getTime()));
        assertEquals("2013-05-20", FormatUtil.format(new GregorianCalendar(2013, 4, 20).getTime()));
        assertEquals("周一", FormatUtil.formatWeekday(new GregorianCalendar(2013, 4, 20).getTime()));
        assertEquals("周日", FormatUtil.formatWeekday(new GregorianCalendar(2013, 4, 26).getTime()));
        assertEquals("", FormatUtil.format((java.util.Date) null));
    }
}
