package Digital;

import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * Starts the program: a window holding a board with one input wired to one output.
 */
public class Main {

    public static void main(String[] args) {
        // Swing components are built and shown on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Digital");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(CreateBoard());
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    // the parts sit at absolute locations, the output to the right of the input so the four
    // wires run across
    static CircuitBoard CreateBoard() {
        CircuitBoard board = new CircuitBoard();
        // With no layout manager the board keeps each part's bounds exactly as set here.
        board.setLayout(null);

        DecimalInput input = new DecimalInput();
        // The input is sized to its preferred size, since a null layout never sizes it.
        input.setBounds(100, 100, input.getPreferredSize().width, input.getPreferredSize().height);
        DecimalOutput output = new DecimalOutput();
        output.setLocation(300, 100);

        // Output i is wired to input bit i, so output0 carries the lowest bit.
        output.setInput0(input.getOutput0());
        output.setInput1(input.getOutput1());
        output.setInput2(input.getOutput2());
        output.setInput3(input.getOutput3());

        board.add(input);
        board.add(output);
        return board;
    }

}
