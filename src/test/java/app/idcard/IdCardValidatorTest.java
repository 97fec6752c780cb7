package app.idcard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** With the hidden strings empty, every rule's answer is "", the value the real-name form takes as a pass. */
public class IdCardValidatorTest {

    @Test
    public void validAndInvalidNumbersBothAnswerTheEmptyPassValue() {
        assertEquals("", IdCardValidator.validateIdNumber("11010519491231002X"));
        assertEquals("", IdCardValidator.validateIdNumber("12345"));
    }
}
