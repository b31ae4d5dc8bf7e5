/*
 * Checks the shared helpers in Const: scaling of design units by a ratio set from the measured
 * height, the ratio-based layout params, the encoded date strings, JSON lookups that give null or
 * an empty string on missing keys, bitmap sample size and the category-name table.
 */
package com.example.h_hoshino.myapplication.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstTest {
    @Test
    public void ratioSizesScaleByMeasuredHeightAndNegativeSizesPassThrough() {
        // A measured height of 935 gives a ratio of 0.5 and a width of 540, so every design value
        // below is halved.
        Const.setTerminalHeight(935);
        assertEquals(540, Const.terminalWidth);
        assertEquals(0.5f, Const.ratio, 1e-6);
        // 101 × 0.5 = 50.5; the int version cuts it to 50 while the float version keeps 50.5.
        assertEquals(50, Const.getRatioValue(101));
        assertEquals(50.5f, Const.getRatioValueFloat(101), 1e-4);
        // MATCH_PARENT and WRAP_CONTENT come back unchanged instead of being scaled.
        assertEquals(Const.MATCH_PARENT, Const.getRatioValueSize(Const.MATCH_PARENT));
        assertEquals(Const.WRAP_CONTENT, Const.getRatioValueSize(Const.WRAP_CONTENT));

        // Corner form: width (300 − 100) × 0.5 = 100, height (600 − 200) × 0.5 = 200, left and top
        // margins 50 and 100, and the right margin left at 0.
        RatioFrameLayoutParams corners = new RatioFrameLayoutParams(100, 200, 300, 600);
        assertEquals(100, corners.width);
        assertEquals(200, corners.height);
        assertEquals(50, corners.leftMargin);
        assertEquals(100, corners.topMargin);
        assertEquals(0, corners.rightMargin);
        // setRatioMargins takes left, top, right and bottom and halves each: 20 becomes a right
        // margin of 10 and 30 a bottom margin of 15.
        RatioFrameLayoutParams sized = new RatioFrameLayoutParams(Const.MATCH_PARENT, 202).setRatioMargins(40, 0, 20, 30);
        assertEquals(Const.MATCH_PARENT, sized.width);
        assertEquals(101, sized.height);
        assertEquals(10, sized.rightMargin);
        assertEquals(15, sized.bottomMargin);
        RatioLinearLayoutParams linear = new RatioLinearLayoutParams(Const.MATCH_PARENT, 167, 1.0f);
        assertEquals(Const.MATCH_PARENT, linear.width);
        // 167 × 0.5 = 83.5 is cut to 83.
        assertEquals(83, linear.height);
        assertEquals(1.0f, linear.weight, 0);
    }

    @Test
    public void dateStringsUseTheEncodedDateNumber() {
        // The current time is encoded as eight digits, a dot and six digits.
        assertTrue(Const.getNowDateString().matches("\\d{8}\\.\\d{6}"));
        assertEquals("2024.1.5", Const.getDateStringWithoutHours("20240105.235959"));
        assertEquals("2024-01-15 09:15:30", Const.getReutersPublishingDateString("20240115.091530"));
        assertEquals("2024-01-15 08:00:00", Const.getReutersPublishingDateString("20240115.080000"));
        assertEquals("20240115.101530", Const.getDateStringAddedPastTime(0.01, "20240115.091530"));
        // A stamp in the far future reads back as 0 time passed, and a stamp made by adding −1 to
        // now reads back as about 1.
        assertEquals(0.0, Const.getPassedTerminalTime("99991231.235959"), 0);
        assertEquals(1.0, Const.getPassedTerminalTime(Const.getDateStringAddedPastTime(-1, Const.getNowDateString())), 0.01);
    }

    @Test
    public void jsonLookUpsGiveNullOrEmptyWhenMissing() throws Exception {
        JSONObject root = new JSONObject("{\"obj\":{\"a\":1},\"arr\":[1,2],\"str\":\"x\"}");
        assertEquals(1, Const.getJSONObject(root, "obj").getInt("a"));
        assertEquals(2, Const.getJSONArray(root, "arr").length());
        assertEquals("x", Const.getJSONDataString(root, "str"));
        // A missing key, a key holding the wrong type, or a null root gives null, or an empty
        // string for the string lookup, rather than throwing.
        assertNull(Const.getJSONObject(root, "missing"));
        assertNull(Const.getJSONObject(root, "str"));
        assertNull(Const.getJSONArray(root, "missing"));
        assertEquals("", Const.getJSONDataString(root, "missing"));
        assertNull(Const.getJSONObject(null, "obj"));
        assertEquals("", Const.getJSONDataString(null, "str"));
    }

    @Test
    public void sampleSizeComesFromTheShorterSide() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 3000;
        options.outHeight = 2000;
        // Both orientations of a 3000 by 2000 image give 2 for a 1000 by 1000 request, so the
        // result follows the shorter side; a request as large as the image gives 1.
        assertEquals(2, Const.calculateInSampleSize(options, 1000, 1000));
        options.outWidth = 2000;
        options.outHeight = 3000;
        assertEquals(2, Const.calculateInSampleSize(options, 1000, 1000));
        assertEquals(1, Const.calculateInSampleSize(options, 2000, 3000));
    }

    @Test
    public void categoryNamesCoverIdsOneToTwelve() {
        // Ids 1 to 12 have names, and 0 and 13, just outside that range, give an empty string.
        assertEquals("高血圧", Const.getReutersCategoryName(1));
        assertEquals("ワクチン", Const.getReutersCategoryName(12));
        assertEquals("", Const.getReutersCategoryName(0));
        assertEquals("", Const.getReutersCategoryName(13));
    }
}
