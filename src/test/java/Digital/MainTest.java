/*
 * Paints the board from Main.CreateBoard into an off-screen image and checks pixel colours: each
 * wire follows its bit, and a child whose input getter throws is framed in yellow while the paint
 * still completes.
 */
package Digital;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JSpinner;

import org.junit.Test;

public class MainTest {

    @Test
    public void BoardDrawsHighWiresRedAndLowWiresBlack() {
        CircuitBoard board = Main.CreateBoard();
        DecimalInput input = (DecimalInput) board.getComponent(0);
        DecimalOutput output = (DecimalOutput) board.getComponent(1);
        ((JSpinner) input.getComponent(0)).setValue(6);

        BufferedImage image = Paint(board);
        // Samples halfway between the input's right edge and the output's left edge, where all
        // four wires cross.
        int x = (input.getX() + input.getWidth() + output.getX()) / 2;
        int[] pins = {7, 16, 27, 37};
        // 6 sets bits 1 and 2, so only the middle two wires should be red.
        Color[] expected = {Color.BLACK, Color.RED, Color.RED, Color.BLACK};
        for (int i = 0; i < 4; i++) {
            assertEquals("wire " + i, expected[i].getRGB(), image.getRGB(x, output.getY() + pins[i]));
        }
    }

    // a component whose input getter fails
    public static class Broken extends JComponent {
        public Terminal getInput0() {
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void ComponentWhoseTerminalGetterFailsIsBoxedInYellow() {
        CircuitBoard board = Main.CreateBoard();
        Broken broken = new Broken();
        broken.setBounds(400, 300, 20, 20);
        board.add(broken);

        BufferedImage image = Paint(board);
        // Two pixels left of the component, halfway down its 20 pixel height, should land on the
        // yellow frame.
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(broken.getX() - 2, broken.getY() + 10));
    }

    private static BufferedImage Paint(CircuitBoard board) {
        // The image matches the board's size, so test coordinates are board coordinates.
        BufferedImage image = new BufferedImage(board.getWidth(), board.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        board.paint(g);
        g.dispose();
        return image;
    }

}
