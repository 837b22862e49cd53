package Digital;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Shows four input terminals as one decimal digit from 0 to 15, with input0 as the lowest bit.
 */
public class DecimalOutput extends JPanel implements PropertyChangeListener {

    // inputs are either connected to outputs from other circuits or null
    private Terminal input0;
    private Terminal input1;
    private Terminal input2;
    private Terminal input3;
    private Image image;

    public DecimalOutput() {
        URL url = getClass().getResource("images/Output.gif");
        image = new ImageIcon(url).getImage();
        setSize(image.getWidth(null), image.getHeight(null));
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.drawImage(image, 0, 0, null);

        // also paint the decimal value
        Font font = new Font("Arial", Font.BOLD, 16);
        g.setFont(font);
        // value is the text worked out by RecomputeOutputs, not a boolean.
        g.drawString(value, 25, 30);
    }

    /**
     * Fired by any connected input terminal; the displayed value is recomputed and then repainted.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        RecomputeOutputs();
        repaint();
    }

    private boolean getValue(Terminal input) {
        if (input != null) {
            return input.getValue();
        } else {
            return false;
        }
    }


    public Terminal getInput0() {
        return input0;
    }

    public Terminal getInput1() {
        return input1;
    }

    public Terminal getInput2() {
        return input2;
    }

    public Terminal getInput3() {
        return input3;
    }

    private Integer ToInteger(Boolean b) {
        if (b) {
            return 1;
        }

        return 0;
    }

    private String value = "0";

    // update value; unconnected inputs count as 0
    protected void RecomputeOutputs() {

        Integer b0, b1, b2, b3;
        b0 = ToInteger(getValue(input0));
        b1 = ToInteger(getValue(input1));
        b2 = ToInteger(getValue(input2));
        b3 = ToInteger(getValue(input3));

        // Example: input0 and input2 true, the rest false, gives 1 + 4 = 5.
        Integer v = (b3 << 3) + (b2 << 2) + (b1 << 1) + (b0 << 0);

        value = Integer.toString(v);
    }

    /**
     * Attaching listens on the new terminal but does not detach from the old one, so replacing a
     * terminal leaves the earlier listener registered.
     */
    public void setInput0(Terminal input0) {
        this.input0 = input0;
        // add myself as a property change listener to the terminal
        if (input0 != null) {
            input0.addPropertyChangeListener(this);
        }
        RecomputeOutputs();
    }

    public void setInput1(Terminal input1) {
        this.input1 = input1;
        // add myself as a property change listener to the terminal
        if (input1 != null) {
            input1.addPropertyChangeListener(this);
        }
        RecomputeOutputs();
    }

    public void setInput2(Terminal input2) {
        this.input2 = input2;
        // add myself as a property change listener to the terminal
        if (input2 != null) {
            input2.addPropertyChangeListener(this);
        }
        RecomputeOutputs();
    }

    public void setInput3(Terminal input3) {
        this.input3 = input3;
        // add myself as a property change listener to the terminal
        if (input3 != null) {
            input3.addPropertyChangeListener(this);
        }
        RecomputeOutputs();
    }

}
