/*
 * Checks IdCardValidator on 18-character ids, which must have the right length and a matching last
 * check character (upper or lower case X included), and on widening a 15-digit id into the
 * 18-character form.
 */
package com.raldador.youzi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Identity verification rests on this rule: length, digits and the ISO 7064 check character. */
public class IdCardValidatorTest {

    private final IdCardValidator validator = new IdCardValidator();

    @Test
    public void acceptsValidIdsAndRejectsWrongCheckDigitOrLength() {
        // The name is passed but the outcome here turns on the number alone.
        assertTrue(validator.isVaildIDCard("张三", "11010519491231002X"));
        assertTrue(validator.isVaildIDCard("张三", "11010519491231002x"));
        // The same first 17 digits with a different last character are refused.
        assertFalse(validator.isVaildIDCard("张三", "110105194912310021"));
        // Sixteen characters are refused by length.
        assertFalse(validator.isVaildIDCard("张三", "1101051949123100"));
    }

    @Test
    public void fifteenDigitIdsAreBornInThe1900s() {
        // 15-digit numbers were issued to people born in the 1900s: "30" is 1930, not 2030.
        assertEquals("110105193001010013", validator.convert15To18("110105300101001"));
    }
}
