/*
 * Draws a gridded board of circuit components and the wires between them. The wires are found each
 * time the board paints, by JavaBeans introspection, not read from a stored list. Adding a
 * component subscribes the board to each Terminal property whose name starts with "output", so a
 * value change there triggers a repaint. Each paint pairs every "input" Terminal of every child
 * with every "output" Terminal of every child. It draws a line wherever both return the same
 * object and places the end points by terminal counts and index digits.
 */
package Digital;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

import javax.swing.JPanel;

/**
 * Children keep their own locations; terminal properties are read fresh on each paint, so a
 * connection made through a setter is drawn at the next repaint.
 */
public class CircuitBoard extends JPanel implements PropertyChangeListener {

    public CircuitBoard() {
        // setPreferredSize serves the layout manager of an enclosing container, while setSize
        // gives the panel 800 by 600 pixels even where nothing lays it out.
        setPreferredSize(new Dimension(800, 600));
        setSize(800, 600);
    }

    /**
     * Registered only on output terminals in add; the repaint redraws every wire, so wire colours
     * follow the new values.
     */
    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        // redraw the wires if any of my circuits change values
        repaint();
    }

    @Override
    public Component add(Component component) {
        try {
            // Any exception in this scan, such as a failed introspection or a getter returning
            // null, ends the scan for this component, yet the component is still added below.
            BeanInfo beanInfo = Introspector.getBeanInfo(component.getClass());
            for (PropertyDescriptor prop : beanInfo.getPropertyDescriptors()) {
                Class propType = prop.getPropertyType();
                if (propType != null && Terminal.class.isAssignableFrom(propType)) {
                    // A wire is drawn only where an input returns the same object as an output, so
                    // listening on outputs covers the colour of every drawn wire between added
                    // components.
                    if (prop.getName().startsWith("output")) {
                        Terminal output = (Terminal) prop.getReadMethod().invoke(component);
                        output.addPropertyChangeListener(this);
                    }
                }
            }
        } catch (Exception ex) {
            // swallow, doesn't matter much if it fails
        }
        // redraw the wires after adding more components
        repaint();
        // repaint only queues a paint, so when it runs the component added here is already a child
        // and its wires are drawn.
        return super.add(component);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g); 
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // paint background grid
        g2.setStroke(new BasicStroke(1.0f));

        // fine grid lines
        g2.setColor(new Color(220, 220, 220));
        // Fine grid every 5 pixels; lines end at width-1 and height-1, the last pixel inside the
        // panel.
        for (int x=0; x<getWidth(); x+=5) {
            g2.drawLine(x, 0, x, getHeight()-1);
        }
        for (int y=0; y<getHeight(); y+=5) {
            g2.drawLine(0, y, getWidth()-1, y);
        }

        // large thin lines
        g2.setColor(new Color(200, 200, 200));
        // Coarser lines every 25 pixels, drawn after the fine ones so the darker gray lies over
        // them.
        for (int x=0; x<getWidth(); x+=25) {
            g2.drawLine(x, 0, x, getHeight()-1);
        }
        for (int y=0; y<getHeight(); y+=25) {
            g2.drawLine(0, y, getWidth()-1, y);
        }

        // paint all the wires
        g2.setColor(Color.BLACK);
        // The 2-pixel stroke set on g2 also applies to wires drawn through g, since both refer to
        // the same Graphics object.
        g2.setStroke(new BasicStroke(2.0f));
        // Each paint introspects every child as a destination and, for each non-null input, every
        // child again as a source, so the work grows with the square of the child count.
        for (Component inputComponent : this.getComponents()) {
            try {
                BeanInfo inputInfo = Introspector.getBeanInfo(inputComponent.getClass());
                for (PropertyDescriptor inputProp : inputInfo.getPropertyDescriptors()) {
                    Class propType = inputProp.getPropertyType();
                    if (propType != null && Terminal.class.isAssignableFrom(propType)) {
                        if (inputProp.getName().startsWith("input")) {
                            // Strips the five letters of "input", so the property "input2" gives
                            // "2", the index that selects the end-point offset.
                            String inputNum = inputProp.getName().substring(5);
                            Terminal input = (Terminal) inputProp.getReadMethod().invoke(inputComponent);
                            if (input != null) {
                                for (Component outputComponent : this.getComponents()) {
                                    try {
                                        BeanInfo outputInfo = Introspector.getBeanInfo(outputComponent.getClass());
                                        for (PropertyDescriptor outputProp : outputInfo.getPropertyDescriptors()) {
                                            Class outputPropType = outputProp.getPropertyType();
                                            if (outputPropType != null && Terminal.class.isAssignableFrom(outputPropType)) {
                                                if (outputProp.getName().startsWith("output")) {
                                                    // Strips "output", so "output1" gives "1".
                                                    String outputNum = outputProp.getName().substring(6);
                                                    Terminal output = (Terminal) outputProp.getReadMethod().invoke(outputComponent);
                                                    // Reference equality: a wire exists only where the
                                                    // input getter returns the very object some output
                                                    // getter returns, outputs of the same component
                                                    // included.
                                                    if (input == output) {
                                                        // find the input and output locations on each component
                                                        // to determine where to draw the line (hack)

                                                        // find the number of inputs into this component
                                                        int inputs = 0;
                                                        // Counts the destination's input-named Terminal
                                                        // properties; for DecimalOutput, with getInput0 to
                                                        // getInput3, inputs is 4.
                                                        for (PropertyDescriptor inputCountProp : inputInfo.getPropertyDescriptors()) {
                                                            Class inputCountPropType = inputCountProp.getPropertyType();
                                                            if (inputCountPropType != null && Terminal.class.isAssignableFrom(inputCountPropType)) {
                                                                if (inputCountProp.getName().startsWith("input")) {
                                                                    inputs++;
                                                                }
                                                            }
                                                        }

                                                        // find the number of outputs from the source component
                                                        int outputs = 0;
                                                        // Counts the source's output-named Terminal
                                                        // properties the same way; the count selects which
                                                        // offset branch applies below.
                                                        for (PropertyDescriptor outputCountProp : outputInfo.getPropertyDescriptors()) {
                                                            Class outputCountPropType = outputCountProp.getPropertyType();
                                                            if (outputCountPropType != null && Terminal.class.isAssignableFrom(outputCountPropType)) {
                                                                if (outputCountProp.getName().startsWith("output")) {
                                                                    outputs++;
                                                                }
                                                            }
                                                        }

                                                        // compute the input and output X,Y coordinates
                                                        Point dest = inputComponent.getLocation();
                                                        // Both points start at the top-left corners; a count
                                                        // or index with no matching branch leaves the point
                                                        // there, for example a source with three outputs.
                                                        Point src = outputComponent.getLocation();

                                                        // find offsets for the src point
                                                        if (outputs == 1) {
                                                            // Single output: right edge, vertical middle; a
                                                            // source at (100, 50) sized 40 by 30 gives (140,
                                                            // 65).
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + outputComponent.getHeight()/2);
                                                        } else if ((outputs == 2) && (outputNum.equals("0"))) {
                                                            // Several outputs sit on the right edge at fixed
                                                            // offsets from the top chosen by count and index,
                                                            // e.g. four outputs and index 2 give y + 27.
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 9);
                                                        } else if ((outputs == 2) && (outputNum.equals("1"))) {
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 19);
                                                        } else if ((outputs == 4) && (outputNum.equals("0"))) {
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 7);
                                                        } else if ((outputs == 4) && (outputNum.equals("1"))) {
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 16);
                                                        } else if ((outputs == 4) && (outputNum.equals("2"))) {
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 27);
                                                        } else if ((outputs == 4) && (outputNum.equals("3"))) {
                                                            src = new Point(src.x + outputComponent.getWidth(), src.y + 37);
                                                        }

                                                        // find offsets for the dest point
                                                        if (inputs == 1) {
                                                            // Inputs sit on the left edge, a lone input at
                                                            // mid-height, otherwise at a fixed offset by count
                                                            // and index, so input2 of a DecimalOutput at (200,
                                                            // 100) lands at (200, 127).
                                                            dest = new Point(dest.x, dest.y + inputComponent.getHeight()/2);
                                                        } else if ((inputs == 2) && (inputNum.equals("0"))) {
                                                            dest = new Point(dest.x, dest.y + 4);
                                                        } else if ((inputs == 2) && (inputNum.equals("1"))) {
                                                            dest = new Point(dest.x, dest.y + 14);
                                                        } else if ((inputs == 3) && (inputNum.equals("0"))) {
                                                            dest = new Point(dest.x, dest.y + 4);
                                                        } else if ((inputs == 3) && (inputNum.equals("1"))) {
                                                            dest = new Point(dest.x, dest.y + 14);
                                                        } else if ((inputs == 3) && (inputNum.equals("2"))) {
                                                            dest = new Point(dest.x, dest.y + 25);
                                                        } else if ((inputs == 4) && (inputNum.equals("0"))) {
                                                            dest = new Point(dest.x, dest.y + 7);
                                                        } else if ((inputs == 4) && (inputNum.equals("1"))) {
                                                            dest = new Point(dest.x, dest.y + 16);
                                                        } else if ((inputs == 4) && (inputNum.equals("2"))) {
                                                            dest = new Point(dest.x, dest.y + 27);
                                                        } else if ((inputs == 4) && (inputNum.equals("3"))) {
                                                            dest = new Point(dest.x, dest.y + 37);
                                                        }

                                                        // now draw a line from the src to the dest point
                                                        if (input.getValue()) {
                                                            g.setColor(Color.red);
                                                        } else {
                                                            g.setColor(Color.black);
                                                        }
                                                        g.drawLine(src.x, src.y, dest.x, dest.y);
                                                        
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                            // Reached when introspecting or reading an output
                                            // property of this candidate source throws; the red
                                            // box marks it, black is restored and the next
                                            // candidate is tried.
                                            g2.setColor(Color.RED);
                                            g.drawRect(outputComponent.getX()-2, outputComponent.getY()-2, outputComponent.getWidth()+4, outputComponent.getHeight()+4);
                                            g2.setColor(Color.BLACK);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when introspecting this child or reading one of its inputs throws; its
                // remaining inputs are skipped and a yellow box marks it.
                g2.setColor(Color.YELLOW);
                g.drawRect(inputComponent.getX()-2, inputComponent.getY()-2, inputComponent.getWidth()+4, inputComponent.getHeight()+4);
                g2.setColor(Color.BLACK);
            }
        }
    }




}
