package Digital;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A plain signal wire: holds one boolean and tells its listeners when it changes.
 */
public class TestTerminal implements Terminal {

    private boolean value;
    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    public TestTerminal() {
    }

    public boolean getValue() {
        return value;
    }

    // listeners are told only when the value really changes
    public void setValue(boolean value) {
        // The old value has to be read before the overwrite, or the event would carry two equal
        // values.
        boolean oldValue = this.value;
        this.value = value;
        // PropertyChangeSupport fires nothing when the old and new values are equal.
        support.firePropertyChange("value", oldValue, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

}
