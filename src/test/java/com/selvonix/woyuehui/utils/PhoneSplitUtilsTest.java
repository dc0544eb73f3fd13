package com.selvonix.woyuehui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's number, as the order form takes it from the phone book, becomes a plain 11-digit mobile number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSplitUtilsTest {
    @Test
    public void contactNumberLosesCountryCodeAndSeparators() {
        assertEquals("13912345678", PhoneSplitUtils.phoneSplitUtils("+86 139-1234_5678"));
        assertEquals("86", PhoneSplitUtils.phoneSplitUtils("86"));
    }
}
