/*
 * Checks OtpExtractor.extract, which takes a sender, a message body and a boolean and returns a
 * DetectionResult or null, on sample texts: a keyword before the code, a code split into digit
 * groups, a payment amount beside a code, a tracking number, and a trailing line that binds a code
 * to a domain.
 */
package app.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OtpExtractorTest {
    @Test
    public void keywordMakesACodeStrongAndAPlainCodeWordDoesNot() {
        DetectionResult otp = OtpExtractor.extract("Bank", "Your verification code is 482913", true);
        assertEquals("482913", otp.code);
        assertTrue(otp.strong);
        // The same plain "code is" text gives a result that is not strong when the third argument
        // is false, and null when it is true, so that argument decides whether weak matches come
        // back at all.
        assertFalse(OtpExtractor.extract("Bank", "Your code is 4821", false).strong);
        assertNull(OtpExtractor.extract("Bank", "Your code is 4821", true));
    }

    @Test
    public void splitCodeIsJoined() {
        assertEquals("123456", OtpExtractor.extract(null, "Your OTP is 123 456", false).code);
    }

    @Test
    public void amountsAndTrackingNumbersAreNotCodes() {
        DetectionResult payment = OtpExtractor.extract(null, "Approve payment of $4500 with code 7391", false);
        assertEquals("7391", payment.code);
        assertTrue(payment.payment);
        assertNull(OtpExtractor.extract(null, "Tracking code 48213977 for your parcel", false));
    }

    @Test
    public void domainBoundLineReturnsAStrongCodeWithItsDomain() {
        DetectionResult bound = OtpExtractor.extract("Messages", "123456 is your number.\n\n@Example.com #123456", true);
        assertEquals("123456", bound.code);
        assertEquals("example.com", bound.domain);
        assertTrue(bound.strong);
    }
}
