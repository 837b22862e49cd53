/*
 * Wires a DecimalInput to DecimalOutputs and reads the text each output holds, checking that it
 * follows the wired bits and that an unwired input counts as a zero bit.
 */
package Digital;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JSpinner;

import org.junit.Test;

public class DecimalOutputTest {

    @Test
    public void ShowsTheWiredInputsNumberWithUnconnectedInputsAsZero() throws Exception {
        DecimalInput input = new DecimalInput();
        JSpinner spinner = (JSpinner) input.getComponent(0);
        DecimalOutput output = new DecimalOutput();
        output.setInput0(input.getOutput0());
        output.setInput1(input.getOutput1());
        output.setInput2(input.getOutput2());
        output.setInput3(input.getOutput3());

        // 13 is 1101 in binary, so the wires carry 1, 0, 1, 1 from output0 up, giving "13".
        spinner.setValue(13);
        assertEquals("13", ShownText(output));

        // input3 left unconnected: the bit 8 of 13 is lost
        DecimalOutput partial = new DecimalOutput();
        partial.setInput0(input.getOutput0());
        partial.setInput1(input.getOutput1());
        partial.setInput2(input.getOutput2());
        assertEquals("5", ShownText(partial));
    }

    // the text that paintComponent draws
    private static String ShownText(DecimalOutput output) throws Exception {
        // The text sits in a private String field named value, so it is read by reflection;
        // renaming that field breaks this test.
        Field value = DecimalOutput.class.getDeclaredField("value");
        value.setAccessible(true);
        return (String) value.get(output);
    }

}
