/*
 * Checks that DecimalInput's spinner, its first child component, drives four output terminals with
 * the chosen number's binary digits, least significant on output0, and stops at fifteen.
 */
package Digital;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JSpinner;

import org.junit.Test;

public class DecimalInputTest {

    @Test
    public void SpinnerValueDrivesFourOutputBitsUpToFifteen() {
        DecimalInput input = new DecimalInput();
        JSpinner spinner = (JSpinner) input.getComponent(0);

        // 6 is 0110 in binary, so only outputs 1 and 2 go high.
        spinner.setValue(6);
        assertArrayEquals(new boolean[] {false, true, true, false}, Bits(input));

        spinner.setValue(15);
        assertArrayEquals(new boolean[] {true, true, true, true}, Bits(input));
        // A null next value means fifteen is the spinner's upper bound.
        assertNull(spinner.getNextValue());
        assertEquals(15, spinner.getValue());
    }

    private static boolean[] Bits(DecimalInput input) {
        return new boolean[] {input.getOutput0().getValue(), input.getOutput1().getValue(),
            input.getOutput2().getValue(), input.getOutput3().getValue()};
    }

}
